/*
 * Full-screen popup that shows share targets from custom_board and is anchored at the bottom of
 * the activity's decor view. Each platform button calls the social SDK's postShare with a new
 * ShareResultListener, which reports the result and closes the popup. The backdrop and the cancel
 * button dismiss directly. dismiss clears the listeners held by the SDK config before closing.
 */
package com.cyrebex.www.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.cyrebex.www.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

public class SharePopupWindow extends PopupWindow implements
        View.OnClickListener {

    private UMSocialService shareService;
    /**
     * Package-visible so that ShareResultListener can toast on it and check whether it is
     * finishing.
     */
    Activity activity;

    public SharePopupWindow(Activity activity) {
        super(activity);
        shareService = UMServiceFactory.getUMSocialService("com.umeng.share");
        this.activity = activity;
        initView(activity);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.custom_board, null);
        view.findViewById(R.id.wechat).setOnClickListener(this);
        view.findViewById(R.id.wechat_circle).setOnClickListener(this);
        view.findViewById(R.id.qq).setOnClickListener(this);
        view.findViewById(R.id.qzone).setOnClickListener(this);
        view.findViewById(R.id.view_bg).setOnClickListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A focusable popup with a non-null background can be dismissed with the back key and by
        // outside touches.
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setTouchable(true);
    }

    private void share(SHARE_MEDIA platform) {
        // Each share attempt gets its own result listener, which is bound to this popup.
        shareService.postShare(activity, platform, new ShareResultListener(this));
    }

    public void show() {
        // Needs the activity's window to be attached. The offsets are 0 from the bottom edge.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void dismiss() {
        // Clears the listeners on the shared service config before closing.
        shareService.getConfig().cleanListeners();
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        // There is no default case, so clicks on other ids are ignored.
        switch (v.getId()) {
            case R.id.wechat_circle:
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.wechat:
                share(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.qq:
                share(SHARE_MEDIA.QQ);
                break;
            case R.id.qzone:
                share(SHARE_MEDIA.QZONE);
                break;
            case R.id.btn_cancel:
            case R.id.view_bg:
                dismiss();
                break;
        }
    }


}
