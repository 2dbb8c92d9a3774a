/*
 * Caches the five text views of one reward row, plus the AgentRewardAdapter passed in when the row
 * was first inflated.
 */
package com.cyrebex.www.ui.adapter;

import android.widget.TextView;

/**
 * 邀请好友二级页面viewholder
 *
 */
class AgentRewardViewHolder {
	public TextView labelText;
	public TextView userText;
	public TextView moneyText;
	public TextView dateText;
	public TextView fromText;

	final AgentRewardAdapter adapter;

	AgentRewardViewHolder(AgentRewardAdapter adapter) {
		this.adapter = adapter;
	}
}
