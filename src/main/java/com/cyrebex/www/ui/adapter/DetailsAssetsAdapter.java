/*
 * Renders asset details, one assets_detail_item row per DetailsAssetsBean: subject, formatted
 * money, yield, quantity, a transfer button and an optional coupon row. getView fills the plain
 * fields, then calls bindTransferButton and bindTicketRow. Those two reset the button's background
 * and listener and the coupon views' visibility on each call, so recycled rows follow the current
 * item. Clicks go back by position to the hosting AssetsDetailActivity through the two inner
 * listener classes, which act only when the adapter's context is that activity.
 */
package com.cyrebex.www.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.bean.DetailsAssetsBean;
import com.cyrebex.www.constants.TransferState;
import com.cyrebex.www.ui.activity.AssetsDetailActivity;
import com.cyrebex.www.utils.StringUtils;
import com.cyrebex.www.utils.TimeUtils;

import java.util.List;

public class DetailsAssetsAdapter extends BaseAdapter {

    private List<DetailsAssetsBean> beans;
    private LayoutInflater inflater;
    Context context;

    public DetailsAssetsAdapter(Context context,List<DetailsAssetsBean> beans) {
        super();
        this.context = context;
        this.beans = beans;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
    /** 绑定转让按钮的视图状态 */
    private void bindTransferButton(DetailsAssetsBean bean,int position,DetailsAssetsHolder holder) {
        // TransferState combines the bean's enable flag and market value into one state. Its name
        // becomes the button label, and isTransferable decides the background and whether a click
        // does anything.
        int state = TransferState.resolveTransferState(bean.getEnable_transfer(), bean.getTransfer_market());
        holder.transferView.setText(TransferState.getTransferStatusName(state));
        if(!TransferState.isTransferable(state)) {
            holder.transferView.setBackgroundResource(R.drawable.btn_dgray_bg_default);// 添加背景
            // Clearing the listener matters because a recycled row may still hold a
            // TransferClickListener for an earlier, transferable item.
            holder.transferView.setOnClickListener(null);
        }
        else {
            holder.transferView.setBackgroundResource(R.drawable.btn_green_bg_selector);
            holder.transferView.setOnClickListener(new TransferClickListener(position));
        }
    }
    
    /** 绑定券那行的视图 */
    private void bindTicketRow(DetailsAssetsBean bean, int position,DetailsAssetsHolder holder) {
        // Both coupon views start hidden on every bind, so a recycled row only shows what the
        // current bean asks for.
        holder.ticketLayout.setVisibility(View.GONE);
        holder.ticketUseView.setVisibility(View.GONE);
        // The use button appears only when enable_user_roll is exactly 1. Its listener is replaced
        // on each bind, so the stored position matches this row.
        if(bean.getEnable_user_roll() == 1) {
            holder.ticketUseView.setVisibility(View.VISIBLE);
            holder.ticketUseView.setOnClickListener(new TicketUseClickListener(position));
        }
        // A non-null current coupon shows its expiry after the validity label, and its yearly rate
        // with a percent sign: rate 2.5 displays as "2.5%".
        if(bean.getCurrent_roll() != null) {
            holder.ticketLayout.setVisibility(View.VISIBLE);
            holder.ticketDateView.setText("有效期至：" + TimeUtils.formatDate(bean.getCurrent_roll().getExpire_time()));
            holder.ticketIncomeView.setText(bean.getCurrent_roll().getYear_rate() + "%");
        }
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        DetailsAssetsBean bean = beans.get(position);
        DetailsAssetsHolder holder;
        if(convertView == null){
            holder = new DetailsAssetsHolder();
            convertView = inflater.inflate(R.layout.assets_detail_item, parent, false);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.priceView = (TextView) convertView.findViewById(R.id.tv_price);
            holder.incomeView = (TextView) convertView.findViewById(R.id.tv_income);
            holder.numView = (TextView) convertView.findViewById(R.id.tv_num);
            holder.transferView = (TextView) convertView.findViewById(R.id.tv_translate);
            holder.ticketDateView = (TextView) convertView.findViewById(R.id.tv_ticket_date);
            holder.ticketIncomeView = (TextView) convertView.findViewById(R.id.tv_ticket_income);
            holder.ticketUseView = (TextView) convertView.findViewById(R.id.tv_ticket_use);
            holder.ticketLayout = (LinearLayout) convertView.findViewById(R.id.llt_ticket);
            convertView.setTag(holder);
        } else {
            holder = (DetailsAssetsHolder) convertView.getTag();
        }
        holder.nameView.setText(bean.getSubject());
        holder.priceView.setText(StringUtils.formatMoney(bean.getMoney()));
        // yhsy is shown as given with "%" appended; unlike money, it gets no number formatting.
        holder.incomeView.setText(bean.getYhsy() + "%");
        holder.numView.setText(bean.getQuantity());
        bindTransferButton(bean,position,holder);
        bindTicketRow(bean,position,holder);
        return convertView;
    }
    
    /**
     * Captures the row position at bind time and asks AssetsDetailActivity to handle the transfer
     * for it through onOrderClick. With any other context the click does nothing.
     */
    class TransferClickListener implements android.view.View.OnClickListener {

        private final int position;
        
        public TransferClickListener(int position) {
            this.position = position;
        }
        
        @Override
        public void onClick(View v) {
            if(context instanceof AssetsDetailActivity) {
                ((AssetsDetailActivity)context).onOrderClick(position);
            }
        }
    }
    
    /**
     * Follows the same pattern as TransferClickListener, calling openTicketSelect on
     * AssetsDetailActivity with the row's position.
     */
    class TicketUseClickListener implements android.view.View.OnClickListener {

        private final int position;
        
        TicketUseClickListener(int position) {
            this.position = position;
        }
        
        @Override
        public void onClick(View v) {
            if(context instanceof AssetsDetailActivity) {
                ((AssetsDetailActivity)context).openTicketSelect(position);
            }
        }
    }
}
