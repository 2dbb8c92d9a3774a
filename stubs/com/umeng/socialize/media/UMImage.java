/*
 * Stand-in for the Umeng social share SDK's UMImage (com.umeng.socialize, not served by any
 * registry): the image of a share, given by its URL. Only the members this project calls.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "UMImage[" + url + "]";
    }
}
