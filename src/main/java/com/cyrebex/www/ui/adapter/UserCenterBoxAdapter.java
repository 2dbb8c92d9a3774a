/*
 * Fills the user center box list, one item_mine_list row per UserCenterBean.BoxEntity, with views
 * cached in a UserCenterBoxHolder. getView binds the icon and name in bindHolder, then sets the
 * divider's visibility from the row's position.
 */
package com.cyrebex.www.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.cyrebex.www.R;
import com.cyrebex.www.bean.UserCenterBean;
import com.cyrebex.www.utils.BitmapUtils;

import java.util.List;

public class UserCenterBoxAdapter extends BaseAdapter {

    private List<UserCenterBean.BoxEntity> beans;
    private LayoutInflater inflater;
    private Context context;

    public UserCenterBoxAdapter(Context context, List<UserCenterBean.BoxEntity> beans) {
        super();
        this.context = context;
        this.beans = beans;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        UserCenterBean.BoxEntity bean = beans.get(position);
        UserCenterBoxHolder holder;
        if(convertView == null){
            holder = new UserCenterBoxHolder();
            convertView = inflater.inflate(R.layout.item_mine_list, parent, false);
            holder.iconView = (ImageView) convertView.findViewById(R.id.iv_item_mine_icon);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_item_mine_name);
            holder.lineView = (ImageView) convertView.findViewById(R.id.iv_item_mine_line);
            convertView.setTag(holder);
        } else {
            holder = (UserCenterBoxHolder) convertView.getTag();
        }
        bindHolder(holder,bean);
        // 最后一项不显示分割线
        if(beans.size() == position+1){
            holder.lineView.setVisibility(View.INVISIBLE);
        }else{
            holder.lineView.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
    
    private void bindHolder(UserCenterBoxHolder holder,UserCenterBean.BoxEntity bean) {
        // Every bind starts a load through ImageLoader, passing ic_mine_list_default as the first
        // drawable option and 0 for the other two.
        ImageLoader.getInstance().displayImage(bean.getIcon(), holder.iconView, BitmapUtils.buildImageOptions(R.drawable.ic_mine_list_default, 0, 0, true, true));
        holder.nameView.setText(bean.getName());
       
    }
}
