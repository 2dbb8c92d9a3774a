/*
 * Shows TransactionManagementBean orders as rows with id, price, annual rate, quantity, total and
 * status. Unpaid orders also get pay and cancel buttons. Both actions go back to the hosting
 * BusinessRecordActivity with the row position: pay goes there directly, and cancel goes there
 * after a CommonDialog prompt. The context given to the constructor is therefore expected to be
 * that activity.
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
import com.cyrebex.www.ui.activity.BusinessRecordActivity;
import com.cyrebex.www.ui.dialog.ActionCallback;
import com.cyrebex.www.ui.dialog.CommonDialog;
import com.cyrebex.www.utils.StringUtils;
import com.cyrebex.www.utils.SpanUtils;

import java.util.List;

public class OrderListAdapter extends BaseAdapter{
	private LayoutInflater mInflater;
	private List<TransactionManagementBean> list;
	private Context context;
	
	public OrderListAdapter(Context context,List<TransactionManagementBean> list){
		this.context = context;
		this.list = list;
		mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		TransactionManagementBean bean = list.get(position);
		ViewHolder holder = null;
		if(convertView == null){
			holder = new ViewHolder();
			// Passing parent with attachToRoot false keeps the row's own layout parameters while
			// leaving attachment to the list, which adds the row itself.
			convertView = mInflater.inflate(R.layout.business_record_item, parent, false);
			
			holder.tv_id = (TextView)convertView.findViewById(R.id.tv_id);
			holder.tv_price = (TextView)convertView.findViewById(R.id.tv_price);
			holder.tv_income = (TextView)convertView.findViewById(R.id.tv_income);
			holder.tv_num = (TextView)convertView.findViewById(R.id.tv_num);
			holder.tv_count = (TextView)convertView.findViewById(R.id.tv_count);
			holder.tv_status = (TextView)convertView.findViewById(R.id.status_tv);
			holder.tv_canel = (TextView)convertView.findViewById(R.id.cancel_tv);
			holder.tv_pay = (TextView)convertView.findViewById(R.id.pay_tv);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		
		holder.tv_id.setText(bean.getOrder_id());
		holder.tv_price.setText(StringUtils.getPriceText(bean.getPrice()));
		holder.tv_income.setText(bean.getYhsy()+"%");
		holder.tv_num.setText(bean.getOld_num());
		holder.tv_count.setText(StringUtils.getPriceText(bean.getMoney()));
		
		// Only an exact match of the unpaid status string gets the red highlight and shows both
		// buttons. Any other status is set as plain text, and both buttons are hidden.
		if("未付款".equals(bean.getZt())){
			holder.tv_status.setText(SpanUtils.highlight(context, "未付款", "未付款", R.color.text_red_color));
		}else{
			holder.tv_status.setText(bean.getZt());
		}
		
		if("未付款".equals(bean.getZt())){
			holder.tv_pay.setVisibility(View.VISIBLE);
			holder.tv_canel.setVisibility(View.VISIBLE);
		}else{
			holder.tv_pay.setVisibility(View.GONE);
			holder.tv_canel.setVisibility(View.GONE);
		}
		
		// Listeners are replaced on every getView call, so a recycled row acts on its current
		// position, which is captured from the final parameter.
		holder.tv_pay.setOnClickListener(new View.OnClickListener() {
			
			// The cast requires the context to be a BusinessRecordActivity and throws
			// ClassCastException otherwise. payByType receives the list position.
			@Override
			public void onClick(View v) {
				((BusinessRecordActivity) context).payByType(position);
			}
		});
		
		holder.tv_canel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cancelOrder(position);
			}
		});
		
		return convertView;
	}
	
	private void cancelOrder(final int position){
		// The dialog is given a callback that cancels the order at this position. Unlike pay, the
		// callback checks the context type first, so any other host leaves the order untouched.
		CommonDialog dialog = new CommonDialog(context, null,"确定取消订单？", "否","是", null, new ActionCallback() {
			
			@Override
			public void onAction() {
				if(context != null && context instanceof BusinessRecordActivity){
					((BusinessRecordActivity) context).cancelOrder(position);
				}
			}
		});
		dialog.show();
	}
	
	/**
	 * Views cached per row at inflation and reused when the row is recycled.
	 */
	class ViewHolder {
		public TextView tv_id;// 订单编号
		public TextView tv_price;// 单价
		public TextView tv_income;// 年化收益
		public TextView tv_num;
		public TextView tv_count;
		public TextView tv_status;
		public TextView tv_canel;// 取消订单
		public TextView tv_pay;// 付款
	}
}
