/*
 * Lists bound bank cards, one list_bind_banks_item row per BindBankBean, with views cached in a
 * BindBankHolder tag. Each row shows the bank name and the card's last digits, and marks the
 * default card. The cash-card flag shows the withdraw label and the tip, and also hides the
 * divider.
 */
package com.cyrebex.www.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.bean.BindBankBean;
import com.cyrebex.www.utils.StringUtils;

import java.util.List;

public class BindBankAdapter extends BaseAdapter {

	private List<BindBankBean> beans;
	private LayoutInflater inflater;
	private Context context;

	public BindBankAdapter(Context context, List<BindBankBean> beans) {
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
		BindBankBean bean = beans.get(position);
		BindBankHolder holder;
		if (convertView == null) {
			holder = new BindBankHolder();
			convertView = inflater.inflate(R.layout.list_bind_banks_item,parent, false);
			holder.bankNameView = (TextView) convertView.findViewById(R.id.tv_bank_name);
			holder.cardView = (TextView) convertView.findViewById(R.id.tv_bank_num);
			holder.withdrawView = (TextView) convertView.findViewById(R.id.tv_with_draw);
			holder.defaultCheck = (CheckedTextView) convertView.findViewById(R.id.ctv_default);
			holder.tipsView = (TextView) convertView.findViewById(R.id.tv_tips);
			holder.lineView = (View) convertView.findViewById(R.id.line);
			convertView.setTag(holder);
		} else {
			holder = (BindBankHolder) convertView.getTag();
		}
		holder.bankNameView.setText(bean.getBank_name());
		// Takes at most the last four characters of the card. For "6222001234", length 10 gives
		// position1 4, and substring(6, 10) gives "尾号1234". A card of three or fewer characters is
		// shown whole.
		int position1=bean.getCard().length()>3?4:bean.getCard().length();
		holder.cardView.setText("尾号"+bean.getCard().substring((bean.getCard().length()-position1), bean.getCard().length()));
		holder.tipsView.setVisibility(StringUtils.isTrue(bean.getCash_card())?View.VISIBLE:View.GONE);
		holder.withdrawView.setVisibility(StringUtils.isTrue(bean.getCash_card())?View.VISIBLE:View.GONE);
		// The divider is hidden under a cash card and under the last row, so no line trails the
		// end of the list.
		holder.lineView.setVisibility(StringUtils.isTrue(bean.getCash_card())||position==beans.size()-1?View.GONE:View.VISIBLE);
		holder.defaultCheck.setChecked(StringUtils.isTrue(bean.getIs_default()));
		return convertView;
	}

}
