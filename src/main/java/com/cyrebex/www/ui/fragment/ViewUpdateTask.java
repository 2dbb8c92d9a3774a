/*
 * Sets envirProImage's visibility from the cached account's hongbao value.
 */
package com.cyrebex.www.ui.fragment;

import android.text.TextUtils;
import android.view.View;

/**
 * 账户数据显示后执行：有 hongbao 时才显示环保账单入口（点击时 openEnvelopeBill 也只在此时打开）
 */
class ViewUpdateTask implements Runnable {
    final MemberFragment fragment;

    ViewUpdateTask(MemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Does nothing when the view is not built or no account is cached, as after logout.
        if (fragment.envirProImage == null || fragment.memberBean == null) {
            return;
        }
        // A null or empty hongbao counts as absent.
        boolean show = !TextUtils.isEmpty(fragment.memberBean.getHongbao());
        fragment.envirProImage.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
