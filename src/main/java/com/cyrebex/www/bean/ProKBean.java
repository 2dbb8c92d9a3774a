/*
 * Groups a list of ProSvBean under a string key k; sv has no initializer, so getSv returns null
 * until setSv is called.
 */
package com.cyrebex.www.bean;

import java.util.List;

public class ProKBean extends BaseBean {
	private String k = "";
	private List<ProSvBean> sv;

	public String getK() {
		return k;
	}

	public List<ProSvBean> getSv() {
		return sv;
	}

	public void setK(String k) {
		this.k = k;
	}

	public void setSv(List<ProSvBean> sv) {
		this.sv = sv;
	}

}
