/*
 * Shows a list of AssetsShowBean entries as three kinds of rows: plain name and sum rows, total
 * rows and title rows. Each bean's type string is turned into an int with StringUtils.toInt. That
 * number both drives getItemViewType and picks the branch in getView. Each branch inflates its own
 * layout and holder, and the view-type split keeps recycled rows matched to the holder class they
 * were built with.
 */
package com.cyrebex.www.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.bean.AssetsShowBean;
import com.cyrebex.www.utils.StringUtils;

import java.util.List;

public class AssetsShowAdapter extends BaseAdapter {

    /**
     * These values must match the type strings carried by the beans. At 0, 1 and 2 they also fall
     * inside 0 to getViewTypeCount() minus one, as the adapter contract requires.
     */
    private final int TYPE_NORMAL = 0;
    private final int TYPE_TOTAL = 1;
    private final int TYPE_TITLE = 2;
    private List<AssetsShowBean> beans;
    private Context context;
    private LayoutInflater inflater;
    
    public AssetsShowAdapter(Context context, List<AssetsShowBean> beans) {
        super();
        this.context = context;
        this.beans = beans;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Three row layouts exist and the widget keeps a separate recycle pool per type, so
     * getItemViewType has to return 0, 1 or 2.
     */
    @Override
    public int getViewTypeCount() {
        return 3;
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
    
    /**
     * Returning the parsed type lets the widget pass getView only convertViews built for the same
     * type, which is what lets each branch cast getTag to its own holder class.
     */
    @Override
    public int getItemViewType(int position) {
        return StringUtils.toInt(beans.get(position).getType());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The initial TYPE_NORMAL is replaced at once by the parsed bean type. For example, a bean
        // with type "1" goes to the TYPE_TOTAL branch and gets item_assets_total.
        int type = TYPE_NORMAL;
        AssetsShowBean bean = beans.get(position);
        type = StringUtils.toInt(bean.getType());
        switch(type) {
        case TYPE_NORMAL:
        NormalItemHolder normalHolder;
        if(convertView == null){
            normalHolder = new NormalItemHolder();
            convertView = inflater.inflate(R.layout.item_assets_normal, parent, false);
                normalHolder.nameView = (TextView) convertView.findViewById(R.id.tv_assets_normal_name);
                normalHolder.sumView = (TextView) convertView.findViewById(R.id.tv_assets_normal_sum);
            convertView.setTag(normalHolder);
        } else {
            normalHolder = (NormalItemHolder) convertView.getTag();
        }
        bindNormalItem(normalHolder,bean);
        break;
        case TYPE_TOTAL:
            TotalItemHolder totalHolder;
            if(convertView == null){
                totalHolder = new TotalItemHolder();
                convertView = inflater.inflate(R.layout.item_assets_total, parent, false);
                totalHolder.nameView = (TextView) convertView.findViewById(R.id.tv_assets_total_name);
                totalHolder.sumView = (TextView) convertView.findViewById(R.id.tv_assets_total_sum);
                convertView.setTag(totalHolder);
            } else {
                totalHolder = (TotalItemHolder) convertView.getTag();
            }
            bindTotalItem(totalHolder,bean);
            break;
        case TYPE_TITLE:
            TitleItemHolder titleHolder;
            if(convertView == null){
                titleHolder = new TitleItemHolder();
                convertView = inflater.inflate(R.layout.item_assets_title, parent, false);
                titleHolder.titleView = (TextView) convertView.findViewById(R.id.tv_assets_title);
                convertView.setTag(titleHolder);
            } else {
                titleHolder = (TitleItemHolder) convertView.getTag();
            }
            bindTitleItem(titleHolder,bean);
            break;
        }
        return convertView;
    }
    
    /**
     * Normal and total rows format the sum the same way, putting the yuan sign and a space in
     * front: sum 120.50 shows as "¥ 120.50". Only their layouts differ.
     */
    private void bindNormalItem(NormalItemHolder holder,AssetsShowBean bean) {
        holder.nameView.setText(bean.getName());
        holder.sumView.setText("¥ " + bean.getSum());
    }
    
    private void bindTotalItem(TotalItemHolder holder,AssetsShowBean bean) {
        holder.nameView.setText(bean.getName());
        holder.sumView.setText("¥ " + bean.getSum());
    }
    
    private void bindTitleItem(TitleItemHolder holder,AssetsShowBean bean) {
        holder.titleView.setText(bean.getName());
    }
}
