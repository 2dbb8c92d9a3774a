/*
 * Holds four text fields describing a transfer, namely time, destination, process and arrival,
 * each empty until set, along with a boolean is_doudi flag.
 */
package com.cyrebex.www.bean;

public class TransferIntroduceBean extends BaseBean {

	private String transfer_time = "", transfer_to = "";
	private String transfer_process = "", transfer_arrival = "";
	/**
	 * A primitive boolean, so it reads false until setIs_doudi(true) is called; there is no
	 * separate unset state.
	 */
	private boolean is_doudi;

	public String getTransfer_arrival() {
		return transfer_arrival;
	}

	public String getTransfer_process() {
		return transfer_process;
	}

	public String getTransfer_time() {
		return transfer_time;
	}

	public String getTransfer_to() {
		return transfer_to;
	}

	/**
	 * The getter adds the bean "is" prefix to a field name that already starts with is_, which
	 * gives isIs_doudi.
	 */
	public boolean isIs_doudi() {
		return is_doudi;
	}

	public void setIs_doudi(boolean is_doudi) {
		this.is_doudi = is_doudi;
	}

	public void setTransfer_arrival(String transfer_arrival) {
		this.transfer_arrival = transfer_arrival;
	}

	public void setTransfer_process(String transfer_process) {
		this.transfer_process = transfer_process;
	}

	public void setTransfer_time(String transfer_time) {
		this.transfer_time = transfer_time;
	}

	public void setTransfer_to(String transfer_to) {
		this.transfer_to = transfer_to;
	}

}
