/*
 * Supplies a grid with one image cell per URL in imageUrls, in array order; a null array gives an
 * empty grid. Cells are plain ImageViews built in code. Each bind hands the cell and its URL to
 * Universal Image Loader, which fills the cell asynchronously.
 */
package com.cyrebex.www.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cyrebex.www.utils.BitmapUtils;
import com.cyrebex.www.utils.DeviceUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 相关资质图片网格：每一项是一张图片，地址取自以“;”分隔的资质字段
 */
class QualificationAdapter extends BaseAdapter {
    private final Context context;
    private final Activity activity;
    private final String[] imageUrls;

    QualificationAdapter(Context context, Activity activity, String[] imageUrls) {
        this.context = context;
        this.activity = activity;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        return imageUrls == null ? 0 : imageUrls.length;
    }

    @Override
    public Object getItem(int position) {
        return imageUrls[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        // Only a fresh cell gets its layout and scale settings. A recycled cell already carries
        // its 80 dp height and center-crop from when it was first created.
        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    DeviceUtils.dpToPx(activity, 80)));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // This runs on every bind, recycled cells included, so a reused view is pointed at its new
        // URL.
        ImageLoader.getInstance().displayImage(imageUrls[position], imageView,
                BitmapUtils.buildImageOptions(0, 0, 0, true, true));
        return imageView;
    }
}
