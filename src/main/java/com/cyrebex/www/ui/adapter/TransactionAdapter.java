/*
 * Lists business records, one row per TransactionManagementBean, with order id, price, income
 * percentage, quantity, amount, status, and optional pay and cancel buttons. Pay goes straight to
 * BusinessRecordActivity through PayClickListener. Cancel first opens a dialog via confirmCancel,
 * whose CancelConfirmListener then calls the activity. context is package-private so those
 * listeners can reach it.
 */
package com.cyrebex.www.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.bean.TransactionManagementBean;
import com.cyrebex.www.ui.dialog.CommonDialog;
import com.cyrebex.www.utils.SpanUtils;
import com.cyrebex.www.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class TransactionAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<TransactionManagementBean> items;
	Context context;

	public TransactionAdapter(Context context, List<TransactionManagementBean> list) {
		this.context = context;
		this.items = list;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {

		TransactionViewHolder holder;
		TransactionManagementBean bean = items.get(position);
		if (convertView == null) {
			holder = new TransactionViewHolder(this);
			convertView = inflater.inflate(R.layout.business_record_item, parent, false);
			holder.orderIdView = (TextView) convertView.findViewById(R.id.tv_id);
			holder.priceView = (TextView) convertView.findViewById(R.id.tv_price);
			holder.incomeView = (TextView) convertView.findViewById(R.id.tv_income);
			holder.numView = (TextView) convertView.findViewById(R.id.tv_num);
			holder.countView = (TextView) convertView.findViewById(R.id.tv_count);
			holder.statusView = (TextView) convertView.findViewById(R.id.status_tv);
			holder.cancelView = (TextView) convertView.findViewById(R.id.cancel_tv);
            holder.payView = (TextView) convertView.findViewById(R.id.pay_tv);
			convertView.setTag(holder);
		} else {
			holder = (TransactionViewHolder) convertView.getTag();
		}
		// Binding errors are caught and sent to MobclickAgent with the message, the position, the
		// list size and whether the bean was null, so one bad record does not stop the list from
		// rendering.
		try {
			holder.orderIdView.setText(bean.getOrder_id());
            holder.priceView.setText(StringUtils.formatMoney(bean.getPrice()));
            holder.incomeView.setText(bean.getYhsy() + "%");
            holder.numView.setText(bean.getOld_num());
            holder.countView.setText(StringUtils.formatMoney(bean.getMoney()));
			// Only the exact status "未付款" is tinted red; other statuses are shown as given.
			if ("未付款".equals(bean.getZt())) {
				holder.statusView.setText(SpanUtils.highlightColor(context,
						"未付款", "未付款", R.color.text_red_color));
			} else {
				holder.statusView.setText(bean.getZt());
			}
            // Each button shows only when its flag is exactly "1"; otherwise it is GONE and takes
            // no space.
            holder.payView.setVisibility("1".equals(bean.getEnable_pay()) ? View.VISIBLE : View.GONE);
			holder.cancelView.setVisibility("1".equals(bean.getEnable_cancle()) ? View.VISIBLE : View.GONE);
		} catch (Exception e) {
			MobclickAgent.reportError(context, "android:" + e.getMessage()+"position:"+position+",list.size:"+items.size()+",bean:"+(bean==null) );
		}

        // Listeners are set outside the try, so they are bound even when binding failed. They are
        // replaced on every bind, so a recycled row acts on its current position.
        holder.payView.setOnClickListener(new PayClickListener(this,position));
		holder.cancelView.setOnClickListener(new CancelClickListener(this,position));

		return convertView;
	}

    /**
     * Builds a CommonDialog asking whether to cancel the order, with '否' and '是' as its two labels
     * and a CancelConfirmListener that carries the position.
     */
    final void confirmCancel(int position) {
        new CommonDialog(context, null, "确定取消订单？",
                "否", "是", null, new CancelConfirmListener(this,position)).show();
    }

}
