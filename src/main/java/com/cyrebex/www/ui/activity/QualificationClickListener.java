/*
 * Handles a tap on a qualification cell. It opens QualificationsActivity with a Bundle under the
 * key "data" that holds show_type "qualifications" and the tapped cell's URL.
 */
package com.cyrebex.www.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

/**
 * 相关资质网格的点击：在资质页面（QualificationsActivity）中打开该项的地址
 */
class QualificationClickListener implements AdapterView.OnItemClickListener {
    final BaseActivity activity;
    final String[] urls;

    QualificationClickListener(BaseActivity activity, String[] urls) {
        this.activity = activity;
        this.urls = urls;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        bundle.putString("show_type", "qualifications");
        // The position indexes urls directly, so this array must match the adapter's order and
        // length.
        bundle.putString("url", urls[position]);
        activity.openActivityWithBundle(QualificationsActivity.class, bundle, "data");
    }
}
