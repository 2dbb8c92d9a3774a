/*
 * Holds two text views for one row and the AgentFriendAdapter passed at construction.
 */
package com.cyrebex.www.ui.adapter;

import android.widget.TextView;

/**
 * 邀请好友二级页面viewholder
 *
 */
class TextPairViewHolder {
	public TextView firstText;
	public TextView secondText;

	final AgentFriendAdapter adapter;

	TextPairViewHolder(AgentFriendAdapter adapter) {
		this.adapter = adapter;
	}
}
