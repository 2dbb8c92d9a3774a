/*
 * Tracks a list of red packets and the positions selected in it, and computes the selected total
 * on demand. getPositions creates an empty list on first use so callers can add to it directly,
 * and getAmount totals the prices at those positions.
 */
package com.cyrebex.www.bean;

import com.cyrebex.www.utils.ArithUtils;
import com.cyrebex.www.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderPacketsBean extends BaseBean {

	private String multi_able = "";
	private String title = "";
	private double amount;
	private List<Integer> positions;
	private List<RedListBean> list;

	// Sum of the prices of the red packets at the selected positions
	public double getAmount() {
		// The field is reset first because it persists between calls; without the reset, each call
		// would build on the previous result, and any value from setAmount is overwritten here as
		// well.
		amount = 0.00;
		if (positions == null || positions.size() == 0) {
			return amount;
		} else {
			// Each position indexes list, so list must be set and every position must be in range;
			// positions [0, 0] fold the price at index 0 in twice.
			for (int position : positions) {
				amount = ArithUtils.add2(amount, StringUtils.toDouble(list.get(position).getPrice()));
			}
		}
		return amount;
	}

	public List<RedListBean> getList() {
		return list;
	}

	public String getMulti_able() {
		return multi_able;
	}

	public List<Integer> getPositions() {
		// The list is created lazily, so a caller can add selections without setting one first,
		// and after setPositions(null) the next call makes a fresh empty list.
		if (positions == null) {
			positions = new ArrayList<>();
		}
		return positions;
	}

	public String getTitle() {
		return title;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public void setList(List<RedListBean> list) {
		this.list = list;
	}

	public void setMulti_able(String multi_able) {
		this.multi_able = multi_able;
	}

	public void setPositions(List<Integer> positions) {
		this.positions = positions;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
