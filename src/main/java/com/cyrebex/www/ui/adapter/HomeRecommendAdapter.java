/*
 * Backs the home page product list. Each HomeRecommendBean becomes a home_product_item row whose
 * views are cached in a HomeProductHolder. getView only handles inflation and recycling, and
 * bindHolder fills the row from the bean at that position. bindHolder styles profit and lock
 * period through SpanUtils suffix spans and drives a progress bar from the sell percentage.
 */
package com.cyrebex.www.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.bean.HomeRecommendBean;
import com.cyrebex.www.utils.SpanUtils;

import java.util.List;

/**
 * 首页产品列表适配器
 * 
 *
 */
public class HomeRecommendAdapter extends BaseAdapter{
    private Context context;
    private LayoutInflater inflater;
    private List<HomeRecommendBean> beans;

    public HomeRecommendAdapter(Context context,List<HomeRecommendBean> beans){
        this.context=context;
        this.inflater=(LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.beans=beans;
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    /**
     * Returns null for any position; the beans are only reachable through the list passed to the
     * constructor.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomeProductHolder holder;
        if (convertView == null) {
            holder = new HomeProductHolder();
            convertView = inflater.inflate(R.layout.home_product_item, null);
            holder.nameView  = (TextView) convertView.findViewById(R.id.home_pro_name_tv);              // 活期宝名称
            holder.fixProfitView = (TextView) convertView.findViewById(R.id.home_pro_fix_profit_tv);    // 固定收益
            holder.progressBar = (ProgressBar) convertView.findViewById(R.id.home_pro_pb);              // 标的认购进度条
            holder.progressText = (TextView) convertView.findViewById(R.id.home_pro_pb_tv);             // 标的认购进度条下方的文案
            holder.sdqView = (TextView) convertView.findViewById(R.id.home_pro_sdq_tv);                 // 锁定期
            holder.priceView = (TextView) convertView.findViewById(R.id.home_pro_price_tv);             // 起投金额
            holder.buyNumView = (TextView) convertView.findViewById(R.id.home_pro_buy_num_tv);          // 购买人数
            convertView.setTag(holder);
        }else{
            holder = (HomeProductHolder) convertView.getTag();
        }
        bindHolder(position,holder);
        return convertView;
    }

    /**
     * 绑定视图
     */
    private void bindHolder(int position,HomeProductHolder holder){
        holder.nameView.setText(beans.get(position).getSubject());
        // An Is_float_profit of "1" shows a range built from min and max profit: 6 and 8 give
        // "6~8%". Any other value, null included, shows only min profit, such as "6%". In both
        // cases "%" is passed as the suffix to style.
        if("1".equals(beans.get(position).getIs_float_profit())){
            holder.fixProfitView.setText(SpanUtils.buildSuffixSpan(context, null, beans.get(position).getMin_profit() + "~" + beans.get(position).getMax_profit() + "%",
                    "%", 15));//浮动收益
        }else{
            holder.fixProfitView.setText(SpanUtils.buildSuffixSpan(context, null, beans.get(position).getMin_profit() + "%",
                    "%", 15));
        }
        // sell_percent is a string: "45.6" parses to 45.6 and rounds to progress 46, while the
        // label keeps "45.6%". A null or non-numeric value throws and is logged, and the bar and
        // label are left as they were.
        try {
            int percentage = (int) Math.round(Double.valueOf(beans.get(position).getSell_percent()));

            holder.progressBar.setProgress(percentage);
            holder.progressText.setText(beans.get(position).getSell_percent() + "%");
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        // Lock days get the day unit appended and styled as a suffix, so 30 becomes "30天".
        holder.sdqView.setText(SpanUtils.buildSuffixSpan(context, null, beans.get(position).getLock_day() + "天",
                "天", 15));
        holder.priceView.setText("起投金额" + ":" + beans.get(position).getPrice() + "元");
        holder.buyNumView.setText("已购人数" + ":" + beans.get(position).getShopper_num() + "人");
    }
}
