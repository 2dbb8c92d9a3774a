/*
 * Builds reward rows for a ListView from a list of AgentRewardBean, reusing each row's views
 * through an AgentRewardViewHolder stored as the row tag. getView inflates a row only when no
 * recycled view is given, then bindView fills it from the bean at that position. The showFriend
 * flag, fixed at construction, decides for every row whether the friend label and name are shown.
 */
package com.cyrebex.www.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.bean.AgentRewardBean;
import com.cyrebex.www.utils.StringUtils;
import com.cyrebex.www.utils.TimeUtils;

import java.util.List;

/**
 * 邀请好友二级页面adapter
 *
 */
public class AgentRewardAdapter extends BaseAdapter {

	private List<AgentRewardBean> data;
	
	private LayoutInflater inflater;
	
	/**
	 * Set once in the constructor and applied to all rows alike; there is no setter.
	 */
	private boolean showFriend;

	public AgentRewardAdapter(Context context, List<AgentRewardBean> data,
			boolean showFriend) {
		this.data = data;
		this.showFriend = showFriend;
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
		// Every position reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AgentRewardViewHolder holder = null;
		if (convertView == null) {
			holder = new AgentRewardViewHolder(this);
			// Inflated against parent with attach false, so the row gets the list's layout params
			// while the ListView adds it itself.
			convertView = inflater.inflate(R.layout.list_agent_rewards_item, parent, false);
			holder.labelText = (TextView) convertView.findViewById(R.id.tv_label_user);
			holder.userText = (TextView) convertView.findViewById(R.id.tv_user);
			holder.moneyText = (TextView) convertView.findViewById(R.id.tv_money);
			holder.dateText = (TextView) convertView.findViewById(R.id.tv_date);
			holder.fromText = (TextView) convertView.findViewById(R.id.tv_from);
			// Stored as the tag so a recycled row skips the five findViewById lookups.
			convertView.setTag(holder);
		} else {
			holder = (AgentRewardViewHolder) convertView.getTag();
		}
		AgentRewardBean bean = data.get(position);
		bindView(holder, bean);
		return convertView;
	}

	private void bindView(AgentRewardViewHolder holder, AgentRewardBean bean) {
		// Both branches set visibility because a recycled row keeps whatever state its last bind
		// left.
		if (!showFriend) {
			holder.labelText.setVisibility(View.GONE);
			holder.userText.setVisibility(View.GONE);
		} else {
			holder.labelText.setVisibility(View.VISIBLE);
			holder.userText.setVisibility(View.VISIBLE);
			holder.userText.setText(bean.getFriend_name());
		}
		// Concatenating with an empty string turns whatever getMoney returns into a String before
		// StringUtils.formatAmount formats it.
		holder.moneyText.setText(StringUtils.formatAmount(bean.getMoney() + ""));
		holder.dateText.setText(TimeUtils.formatDate(bean.getCreatetime()));
		holder.fromText.setText(bean.getCat_name());
	}

}
