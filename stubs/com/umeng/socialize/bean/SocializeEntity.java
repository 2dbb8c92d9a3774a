/*
 * Stand-in for the Umeng social share SDK's SocializeEntity (com.umeng.socialize, not served by
 * any registry): the share target passed to SnsPostListener.onComplete. This project reads none of
 * its members.
 */
package com.umeng.socialize.bean;

public class SocializeEntity {

    private final String descriptor;

    public SocializeEntity(String descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public String toString() {
        return "SocializeEntity[" + descriptor + "]";
    }
}
