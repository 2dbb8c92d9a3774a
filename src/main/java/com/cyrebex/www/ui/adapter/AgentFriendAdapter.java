/*
 * Lists agent friends, one row per AgentFriendBean, showing the username and a reward amount
 * prefixed with '+ ¥'. Rows are recycled through a TextPairViewHolder kept in the view's tag.
 */
package com.cyrebex.www.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyrebex.www.R;
import com.cyrebex.www.bean.AgentFriendBean;
import com.cyrebex.www.utils.SpanUtils;
import com.cyrebex.www.utils.StringUtils;

import java.util.List;

public class AgentFriendAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<AgentFriendBean> items;
	private Context context;
 
	public AgentFriendAdapter(Context context, List<AgentFriendBean> list) {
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

	/**
	 * Every row reports id 0, so ids cannot tell rows apart.
	 */
	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		TextPairViewHolder holder;
		AgentFriendBean bean = items.get(position);
		// Only a new row inflates the layout and looks up its views; a recycled row reuses the
		// holder from its tag.
		if (convertView == null) {
			holder = new TextPairViewHolder(this);
			convertView = inflater.inflate(R.layout.list_agent_friends_item, parent,
					false);
			holder.firstText = (TextView) convertView.findViewById(R.id.tv_user);
			holder.secondText = (TextView) convertView.findViewById(R.id.tv_money);
			convertView.setTag(holder);
		} else {
			holder = (TextPairViewHolder) convertView.getTag();
		}
		holder.firstText.setText(bean.getUsername());
		// Turns the reward into a string and formats it with StringUtils.formatMoney. The '+ ¥'
		// prefix and size 16 go to SpanUtils.highlightSize.
		holder.secondText.setText(SpanUtils.highlightSize(context, null, "+ ¥ "
						+ StringUtils.formatMoney(bean.getReward_money() + ""), "+ ¥", 16));
		return convertView;
	}

 
}
