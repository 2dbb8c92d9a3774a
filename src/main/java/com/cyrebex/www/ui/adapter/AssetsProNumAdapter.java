/*
 * Feeds a list of AssetsProNumBean items to a list widget, inflating one
 * item_assets_statistics_content row per entry and caching its two TextViews in an
 * AssetsProNumHolder kept as the row's tag. getView reuses a recycled row when one is passed in,
 * then hands the holder and the bean at that position to bindHolder.
 */
package com.cyrebex.www.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.bean.AssetsProNumBean;

import java.util.List;

public class AssetsProNumAdapter extends BaseAdapter {

    private List<AssetsProNumBean> beans;
    private Context context;
    private LayoutInflater inflater;
    
    
    /**
     * The list is kept by reference, so getCount and getView always read its current contents;
     * changes to it appear after notifyDataSetChanged.
     */
    public AssetsProNumAdapter(Context context, List<AssetsProNumBean> beans) {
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
        AssetsProNumBean bean = beans.get(position);
        AssetsProNumHolder holder;
        // A null convertView means no recycled row is available, so a new one is inflated and its
        // views are looked up once; otherwise the holder stored in the tag is reused.
        if(convertView == null){
            holder = new AssetsProNumHolder();
            convertView = inflater.inflate(R.layout.item_assets_statistics_content, parent, false);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_assets_item_pro_name);
            holder.numView = (TextView) convertView.findViewById(R.id.tv_assets_item_pro_no);
            convertView.setTag(holder);
        } else {
            holder = (AssetsProNumHolder) convertView.getTag();
        }
        bindHolder(holder,bean);
        return convertView;
    }
    
    private void bindHolder(AssetsProNumHolder holder,AssetsProNumBean bean) {
    }
    
    
    
}
