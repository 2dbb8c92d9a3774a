/*
 * Holds a personal-center summary as fourteen string fields with plain getters and setters:
 * incomes, balances, an unread message count, a username and two fields named as URLs. Every field
 * starts as an empty string, so unset values read back as "" rather than null.
 */
package com.cyrebex.www.bean;

/**
 * 个人中心
 */

public class MemberBean extends BaseBean {

	/**
	 * Money amounts and counts are stored as text, so any arithmetic or comparison needs a
	 * conversion that copes with the empty default first.
	 */
	private String yesterday_incoming = "";//昨日收入
	/**
	 * No code here derives one amount from another, so a total and its parts are independent
	 * fields and nothing keeps them consistent when one of them is set.
	 */
	private String total_incoming = "";//总收入
	private String unread_msg_count = "";//未读消息数量
	/**
	 * The URL-named fields are plain strings with no format check.
	 */
	private String ldUrl = "";
	private String yu_e = "";//可用余额
	private String zengjin = "";//增金
	private String username = "";
	private String zi_zongzichan = "";
	private String zj_yitouzijin = "";//已投资金
	private String zj_daifu = "";//待付增金
	private String hongbao = "";//红包
	private String zj_tuijian = "";//推荐增金
	private String sy_tuijian = "";
	private String ep_bill_url = "";

	public String getEp_bill_url() {
		return ep_bill_url;
	}

	public String getHongbao() {
		return hongbao;
	}

	public String getLdUrl() {
		return ldUrl;
	}

	public String getSy_tuijian() {
		return sy_tuijian;
	}

	public String getTotal_incoming() {
		return total_incoming;
	}

	public String getUnread_msg_count() {
		return unread_msg_count;
	}

	public String getUsername() {
		return username;
	}

	public String getYesterday_incoming() {
		return yesterday_incoming;
	}

	public String getYu_e() {
		return yu_e;
	}

	public String getZengjin() {
		return zengjin;
	}

	public String getZi_zongzichan() {
		return zi_zongzichan;
	}

	public String getZj_daifu() {
		return zj_daifu;
	}

	public String getZj_tuijian() {
		return zj_tuijian;
	}

	public String getZj_yitouzijin() {
		return zj_yitouzijin;
	}

	public void setEp_bill_url(String ep_bill_url) {
		this.ep_bill_url = ep_bill_url;
	}

	public void setHongbao(String hongbao) {
		this.hongbao = hongbao;
	}

	public void setLdUrl(String ldUrl) {
		this.ldUrl = ldUrl;
	}

	public void setSy_tuijian(String sy_tuijian) {
		this.sy_tuijian = sy_tuijian;
	}

	public void setTotal_incoming(String total_incoming) {
		this.total_incoming = total_incoming;
	}

	public void setUnread_msg_count(String unread_msg_count) {
		this.unread_msg_count = unread_msg_count;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setYesterday_incoming(String yesterday_incoming) {
		this.yesterday_incoming = yesterday_incoming;
	}

	public void setYu_e(String yu_e) {
		this.yu_e = yu_e;
	}

	public void setZengjin(String zengjin) {
		this.zengjin = zengjin;
	}

	public void setZi_zongzichan(String zi_zongzichan) {
		this.zi_zongzichan = zi_zongzichan;
	}

	public void setZj_daifu(String zj_daifu) {
		this.zj_daifu = zj_daifu;
	}

	public void setZj_tuijian(String zj_tuijian) {
		this.zj_tuijian = zj_tuijian;
	}

	public void setZj_yitouzijin(String zj_yitouzijin) {
		this.zj_yitouzijin = zj_yitouzijin;
	}

}
