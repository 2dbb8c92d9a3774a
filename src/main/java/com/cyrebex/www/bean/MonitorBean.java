/*
 * Holds daily and monthly figures for output, tree and CO2 values, plus a show flag and an output
 * status, all as strings with plain getters and setters.
 */
package com.cyrebex.www.bean;

public class MonitorBean extends BaseBean {

	/**
	 * Unlike most beans here, none of these fields has an initializer, so every getter returns
	 * null until its setter runs, and callers must null-check before comparing or parsing.
	 */
	private String day_output;
	private String day_tree_dec;
	private String day_co2_dec;
	private String month_output;
	private String month_tree_dec;
	private String month_co2_dec;
	/**
	 * The show flag is a string rather than a boolean, so any test on it depends on the exact text
	 * the setter received.
	 */
	private String enable_show_output;

	private String output_status;

	public String getDay_co2_dec() {
		return day_co2_dec;
	}

	public String getDay_output() {
		return day_output;
	}

	public String getDay_tree_dec() {
		return day_tree_dec;
	}

	public String getEnable_show_output() {
		return enable_show_output;
	}

	public String getMonth_co2_dec() {
		return month_co2_dec;
	}

	public String getMonth_output() {
		return month_output;
	}

	public String getMonth_tree_dec() {
		return month_tree_dec;
	}

	public String getOutput_status() {
		return output_status;
	}

	public void setDay_co2_dec(String day_co2_dec) {
		this.day_co2_dec = day_co2_dec;
	}

	public void setDay_output(String day_output) {
		this.day_output = day_output;
	}

	public void setDay_tree_dec(String day_tree_dec) {
		this.day_tree_dec = day_tree_dec;
	}

	public void setEnable_show_output(String enable_show_output) {
		this.enable_show_output = enable_show_output;
	}

	public void setMonth_co2_dec(String month_co2_dec) {
		this.month_co2_dec = month_co2_dec;
	}

	public void setMonth_output(String month_output) {
		this.month_output = month_output;
	}

	public void setMonth_tree_dec(String month_tree_dec) {
		this.month_tree_dec = month_tree_dec;
	}

	public void setOutput_status(String output_status) {
		this.output_status = output_status;
	}

}
