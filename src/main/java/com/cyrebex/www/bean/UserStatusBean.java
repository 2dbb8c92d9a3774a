/*
 * Holds a user's account-status values as seven string fields, each defaulting to "" and exposed
 * only through direct getters and setters. UserStatusRequest compares is_bind_card and
 * is_set_pay_pwd with "1", and passes zsxm and sfzhm to the bind-card dialog.
 */
package com.cyrebex.www.bean;

public class UserStatusBean extends BaseBean {

	/**
	 * The default "" does not equal "1", so a flag that was never set counts as unset in
	 * UserStatusRequest's checks.
	 */
	private String is_set_pay_pwd = "";
	private String is_bind_card = "";
	private String rz_xm = "";
	private String rz_sj ="";
	private String rz_yx = "";
	private String zsxm = "";
	private String sfzhm ="";
	
	public String getIs_bind_card() {
		return is_bind_card;
	}
	public String getIs_set_pay_pwd() {
		return is_set_pay_pwd;
	}
	public String getRz_sj() {
		return rz_sj;
	}
	public String getRz_xm() {
		return rz_xm;
	}
	public String getRz_yx() {
		return rz_yx;
	}
	public String getSfzhm() {
		return sfzhm;
	}
	public String getZsxm() {
		return zsxm;
	}
	public void setIs_bind_card(String is_bind_card) {
		this.is_bind_card = is_bind_card;
	}
	public void setIs_set_pay_pwd(String is_set_pay_pwd) {
		this.is_set_pay_pwd = is_set_pay_pwd;
	}
	public void setRz_sj(String rz_sj) {
		this.rz_sj = rz_sj;
	}
	public void setRz_xm(String rz_xm) {
		this.rz_xm = rz_xm;
	}
	public void setRz_yx(String rz_yx) {
		this.rz_yx = rz_yx;
	}
	public void setSfzhm(String sfzhm) {
		this.sfzhm = sfzhm;
	}
	public void setZsxm(String zsxm) {
		this.zsxm = zsxm;
	}
	
}
