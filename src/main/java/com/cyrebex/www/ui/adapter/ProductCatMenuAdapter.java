/*
 * Shows product categories as item_invest rows, each with a name and a remote icon loaded through
 * ImageLoader, caching both views in a ProductCatHolder stored as the row tag.
 */
package com.cyrebex.www.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.cyrebex.www.R;
import com.cyrebex.www.bean.ProductCatMenuBean;
import com.cyrebex.www.utils.BitmapUtils;

import java.util.List;

public class ProductCatMenuAdapter extends BaseAdapter {

    private List<ProductCatMenuBean> beans;
    private Context context;
    private LayoutInflater inflater;

    public ProductCatMenuAdapter(Context context, List<ProductCatMenuBean> beans) {
        super();
        this.context = context;
        this.beans = beans;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductCatMenuBean bean = beans.get(position);
        ProductCatHolder holder;
        // A new row is inflated against the parent without being attached, so its layout params
        // come from the parent; recycled rows reuse the tagged holder.
        if(convertView == null){
            holder = new ProductCatHolder();
            convertView = inflater.inflate(R.layout.item_invest, parent, false);
            holder.iconView = (ImageView) convertView.findViewById(R.id.iv_invest);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ProductCatHolder) convertView.getTag();
        }
        // TextUtils.isEmpty covers both null and empty strings, so such beans skip the load and
        // the icon view is not touched on this bind.
        if(!TextUtils.isEmpty(bean.getIcon())) {
            ImageLoader.getInstance().displayImage(bean.getIcon(), holder.iconView, BitmapUtils.defaultImageOptions());
        }
        holder.nameView.setText(bean.getName());
        return convertView;
    }

}
