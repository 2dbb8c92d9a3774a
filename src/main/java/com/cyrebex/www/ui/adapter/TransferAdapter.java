/*
 * Lists transfer offers from TraTransferBean items, each with amount, price and count, and marks
 * the row the ListView reports as checked. Colours for selected and normal rows are read once in
 * the constructor. bindView asks the parent ListView for the checked state, so the adapter must be
 * attached to a ListView and depends on that list's choice mode for selection.
 */
package com.cyrebex.www.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.bean.TraTransferBean;
import com.cyrebex.www.utils.StringUtils;

import java.util.List;

/**
 * 转让adapter
 *
 */
public class TransferAdapter extends BaseAdapter{

	private LayoutInflater inflater;

	private List<TraTransferBean> data;
	
	/**
	 * Resolved once from resources, so each bind only picks between two ints.
	 */
	private int selectedColor;
	private int normalColor;
	
	public TransferAdapter(Context context, List<TraTransferBean> data) {
		this.data = data;
		selectedColor = context.getResources().getColor(R.color.red);
		normalColor = context.getResources().getColor(R.color.text_register_tip_color);
		inflater = (LayoutInflater) context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TransferViewHolder holder = null;
		if (convertView == null) {
			holder = new TransferViewHolder(this);
			convertView = inflater.inflate(R.layout.list_tra_transfer_item, parent, false);
			holder.amountText = (TextView) convertView.findViewById(R.id.tv_amount);
			holder.priceText = (TextView) convertView.findViewById(R.id.tv_price);
			holder.numText = (TextView) convertView.findViewById(R.id.tv_num);
			holder.selectImage = (ImageView) convertView.findViewById(R.id.iv_select);
			convertView.setTag(holder);
		} else {
			holder = (TransferViewHolder) convertView.getTag();
		}
		TraTransferBean bean = data.get(position);
		// The parent is cast to ListView; attaching this adapter to any other ViewGroup throws
		// ClassCastException here.
		bindView(position, holder, bean, (ListView) parent);
		return convertView;
	}
	
	private void bindView(int position, TransferViewHolder holder, TraTransferBean bean, ListView listView) {
		// List positions count header views while adapter positions do not, e.g. with one header,
		// adapter position 2 is list position 3.
		boolean isSelected = listView.isItemChecked(listView.getHeaderViewsCount() + position);
		// Text colour and the check image are set in both states, so recycled rows show the
		// current selection.
		int color = isSelected ? selectedColor : normalColor;
		holder.amountText.setTextColor(color);
		holder.priceText.setTextColor(color);
		holder.numText.setTextColor(color);
		holder.amountText.setText(StringUtils.formatAmount(bean.getTransfer_amount()));
		holder.priceText.setText(StringUtils.formatAmount(bean.getTransfer_price()));
		holder.numText.setText(bean.getTransfer_num());
		// INVISIBLE rather than GONE keeps the image's space, so the row layout does not shift
		// when the selection changes.
		holder.selectImage.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
	}

}
