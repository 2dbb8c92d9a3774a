/*
 * Lists news entries as news_item rows, caching views in a NewsItemHolder and binding each
 * MyNewsListBean in bindHolder. A row shows the formatted add time, an optional background image
 * loaded by ImageLoader, the title, a marker shown until the entry is read, and the body text. Any
 * exception thrown while binding is passed to the ErrorCallback set through setListener.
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
import com.cyrebex.www.bean.MyNewsListBean;
import com.cyrebex.www.utils.BitmapUtils;
import com.cyrebex.www.utils.TimeUtils;

import java.util.ArrayList;

@Deprecated
public class NewsListAdapter2 extends BaseAdapter {
    private Context context;
    private ArrayList<MyNewsListBean> news;
    private LayoutInflater inflater;
    private ErrorCallback listener;

    public NewsListAdapter2(Context context, ArrayList<MyNewsListBean> news) {
        this.context = context;
        this.news = news;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return news.size();
    }

    @Override
    public Object getItem(int position) {
        return news.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Unlike the other adapters here, the id is the position itself.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewsItemHolder holder;
        if (null == convertView) {
            holder = new NewsItemHolder();
            convertView = inflater.inflate(R.layout.news_item, null);
            holder.timeView = (TextView) convertView.findViewById(R.id.news_time_tv);            // 时间
            holder.bgView = (ImageView) convertView.findViewById(R.id.news_bg_imgv);             // 背景
            holder.nameView = (TextView) convertView.findViewById(R.id.news_name_tv);            // 标题
            holder.iconView = (ImageView) convertView.findViewById(R.id.new_icon);               // 标识
            holder.infoView = (TextView) convertView.findViewById(R.id.news_info_tv);            // 内容
            convertView.setTag(holder);
        } else {
            holder = (NewsItemHolder) convertView.getTag();
        }
        bindHolder(holder, news.get(position));
        return convertView;
    }

    /**
     * 绑定视图
     */
    private void bindHolder(NewsItemHolder holder, MyNewsListBean bean) {
        try {
            // addtime is formatted as year, month and day using the Chinese date unit characters.
            holder.timeView.setText(TimeUtils.formatTimestampWithPattern(bean.getAddtime(), "yyyy年MM月dd日"));
            // 绑定图片
            if ("".equals(bean.getImageUrl())) {
                holder.bgView.setVisibility(View.GONE);
            } else {
                holder.bgView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(bean.getImageUrl(), holder.bgView,
                                BitmapUtils.buildImageOptions(R.drawable.home_banner1_bg_default, 
                                        R.drawable.home_banner1_bg_default, 
                                        R.drawable.home_banner1_bg_default, true, true));
            }
            holder.nameView.setText(bean.getTitle());
            // Any state other than "1", null included, shows the marker.
            if ("1".equals(bean.getState())) {// 1已读
                holder.iconView.setVisibility(View.GONE);
            } else {
                holder.iconView.setVisibility(View.VISIBLE);
            }
            holder.infoView.setText(bean.getName());
        } catch (Exception e) {
            listener.onError();
        }
    }

    public ErrorCallback getListener() {
        return listener;
    }

    public void setListener(ErrorCallback listener) {
        this.listener = listener;
    }
}
