/*
 * SDK callback for one share attempt started from SharePopupWindow. On completion it shows a toast
 * for the result and dismisses the popup, but only while the activity is still present and not
 * finishing.
 */
package com.cyrebex.www.ui.dialog;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

class ShareResultListener implements SnsPostListener {
    final SharePopupWindow popup;

    ShareResultListener(SharePopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
        // 分享结果回调处理
        if (popup.activity != null && !popup.activity.isFinishing()) {
            // Code 200 shows the success toast, 40000 shows nothing, and every other code shows
            // the failure toast. All of these cases then dismiss the popup.
            switch (eCode) {
                case 200:
                    Toast.makeText(popup.activity, "分享成功", Toast.LENGTH_SHORT).show();
                    break;
                case 40000:

                    break;
                default:
                    Toast.makeText(popup.activity, "分享失败",Toast.LENGTH_SHORT).show();
            }
            // Any exception from dismiss is printed and swallowed.
            try {
                popup.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onStart() {
    }
}
