/*
 * Holds an invite screen's data: display and sharing strings, an invite code, and the current
 * user's counts, award amounts, ranking and invited flag. Members are plain getters and setters,
 * so the only behavior comes from the field defaults.
 */
package com.cyrebex.www.bean;

public class InviteInfoBean extends BaseBean {

	/**
	 * The ten String fields from here down start empty, so their getters return "" until a setter
	 * stores something else.
	 */
	private String act_img = "";
	private String act_url = "";
	private String note = "";
	private String share_url = "";
	private String share_img = "";
	private String share_title = "";
	private String share_content = "";
	/**
	 * The platform total is kept as text while the user's own totals below are doubles, so
	 * combining them needs this one converted first.
	 */
	private String platform_total_award_money = "";
	private String qr_img = "";
	private String invite_code = "";
	/**
	 * Unlike the strings above, this field has no initializer and reads back as null until it is
	 * set.
	 */
	private String reap_award_user_num;
	/**
	 * The numeric fields take Java's defaults of 0 and 0.0, so an unset count, amount, ranking or
	 * flag cannot be told apart from a real zero.
	 */
	private int user_invite_friend_count;
	/**
	 * Award money is a double, so sums can carry binary rounding; for example, 0.1 + 0.2 gives
	 * 0.30000000000000004, which needs formatting before it is shown.
	 */
	private double user_total_award_money;
	private double user_current_award_money;
	private int user_ranking;
	private int is_invited;

	public String getAct_img() {
		return act_img;
	}

	public String getAct_url() {
		return act_url;
	}

	public String getInvite_code() {
		return invite_code;
	}

	public int getIs_invited() {
		return is_invited;
	}

	public String getNote() {
		return note;
	}

	public String getPlatform_total_award_money() {
		return platform_total_award_money;
	}

	public String getQr_img() {
		return qr_img;
	}

	public String getReap_award_user_num() {
		return reap_award_user_num;
	}

	public String getShare_content() {
		return share_content;
	}

	public String getShare_img() {
		return share_img;
	}

	public String getShare_title() {
		return share_title;
	}

	public String getShare_url() {
		return share_url;
	}

	public double getUser_current_award_money() {
		return user_current_award_money;
	}

	public int getUser_invite_friend_count() {
		return user_invite_friend_count;
	}

	public int getUser_ranking() {
		return user_ranking;
	}

	public double getUser_total_award_money() {
		return user_total_award_money;
	}

	public void setAct_img(String act_img) {
		this.act_img = act_img;
	}

	public void setAct_url(String act_url) {
		this.act_url = act_url;
	}

	public void setInvite_code(String invite_code) {
		this.invite_code = invite_code;
	}

	public void setIs_invited(int is_invited) {
		this.is_invited = is_invited;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setPlatform_total_award_money(String platform_total_award_money) {
		this.platform_total_award_money = platform_total_award_money;
	}

	public void setQr_img(String qr_img) {
		this.qr_img = qr_img;
	}

	public void setReap_award_user_num(String reap_award_user_num) {
		this.reap_award_user_num = reap_award_user_num;
	}

	public void setShare_content(String share_content) {
		this.share_content = share_content;
	}

	public void setShare_img(String share_img) {
		this.share_img = share_img;
	}

	public void setShare_title(String share_title) {
		this.share_title = share_title;
	}

	public void setShare_url(String share_url) {
		this.share_url = share_url;
	}

	public void setUser_current_award_money(double user_current_award_money) {
		this.user_current_award_money = user_current_award_money;
	}

	public void setUser_invite_friend_count(int user_invite_friend_count) {
		this.user_invite_friend_count = user_invite_friend_count;
	}

	public void setUser_ranking(int user_ranking) {
		this.user_ranking = user_ranking;
	}

	public void setUser_total_award_money(double user_total_award_money) {
		this.user_total_award_money = user_total_award_money;
	}

}
