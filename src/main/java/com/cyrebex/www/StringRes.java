/*
 * Gives string-style names distinct int constants. The 134 values fill 0x7f060000 through
 * 0x7f060085, each exactly once, with no gaps. Unlike LayoutRes, the values do not rise with
 * declaration order: fields are listed by name, so each value has to be read from its own line
 * rather than counted. As compile-time constants, they are copied into any class that uses them
 * when that class is compiled.
 */
package com.cyrebex.www;

/**
 * It has the same shape as LayoutRes: final, static constant fields only, and nothing to construct
 * or initialise.
 */
public final class StringRes {
	/**
	 * This field is first by name, yet its value 0x7f06003c is index 60 of the run. The lowest
	 * value, 0x7f060000, belongs to pull_to_refresh_pull_label, which is declared much further
	 * down.
	 */
	public static final int abc_action_bar_home_description=0x7f06003c;
	/**
	 * The home_description pair is not adjacent in value. The up, overflow and collapse
	 * descriptions (0x3d, 0x3e, 0x3f) sit between 0x3c and this 0x40.
	 */
	public static final int abc_action_bar_home_description_format=0x7f060040;
	public static final int abc_action_bar_home_subtitle_description_format=0x7f060041;
	public static final int abc_action_bar_up_description=0x7f06003d;
	public static final int abc_action_menu_overflow_description=0x7f06003e;
	/**
	 * The abc_ fields occupy 0x3b through 0x4e except 0x4c, which belongs to
	 * status_bar_notification_info_overflow. This one holds the lowest of them.
	 */
	public static final int abc_action_mode_done=0x7f06003b;
	public static final int abc_activity_chooser_view_see_all=0x7f060049;
	public static final int abc_activitychooserview_choose_application=0x7f060048;
	public static final int abc_capital_off=0x7f06004e;
	public static final int abc_capital_on=0x7f06004d;
	public static final int abc_search_hint=0x7f060043;
	public static final int abc_searchview_description_clear=0x7f060045;
	public static final int abc_searchview_description_query=0x7f060044;
	public static final int abc_searchview_description_search=0x7f060042;
	public static final int abc_searchview_description_submit=0x7f060046;
	public static final int abc_searchview_description_voice=0x7f060047;
	public static final int abc_shareactionprovider_share_with=0x7f06004b;
	public static final int abc_shareactionprovider_share_with_application=0x7f06004a;
	public static final int abc_toolbar_collapse_description=0x7f06003f;
	public static final int about_content=0x7f06007b;
	public static final int about_web_url=0x7f06007c;
	public static final int action_settings=0x7f060051;
	/**
	 * The agreement_ fields take 0x57 to 0x5a in the order deductions, withhold, packet_explain,
	 * register. agreement_withhold is last by name but second by value (0x58).
	 */
	public static final int agreement_deductions=0x7f060057;
	public static final int agreement_packet_explain=0x7f060059;
	public static final int agreement_register=0x7f06005a;
	public static final int agreement_withhold=0x7f060058;
	/**
	 * The answer_ fields form one unbroken block from 0x5b to 0x78. By value they run guide, safe,
	 * income, transfer, income_extra, packet, other, which is not their order by name.
	 */
	public static final int answer_guide1=0x7f06005b;
	public static final int answer_guide2=0x7f06005c;
	public static final int answer_guide3=0x7f06005d;
	public static final int answer_guide4=0x7f06005e;
	public static final int answer_guide5=0x7f06005f;
	public static final int answer_guide6=0x7f060060;
	/**
	 * answer_income1 through 7 take 0x65 to 0x6b, one value per suffix digit. For example,
	 * answer_income4 is 0x65 + 3 = 0x68.
	 */
	public static final int answer_income1=0x7f060065;
	public static final int answer_income2=0x7f060066;
	public static final int answer_income3=0x7f060067;
	public static final int answer_income4=0x7f060068;
	public static final int answer_income5=0x7f060069;
	public static final int answer_income6=0x7f06006a;
	public static final int answer_income7=0x7f06006b;
	/**
	 * answer_income_extra1 (0x72) comes right after answer_transfer6 (0x71) in value, not after
	 * answer_income7.
	 */
	public static final int answer_income_extra1=0x7f060072;
	public static final int answer_other1=0x7f060077;
	public static final int answer_other2=0x7f060078;
	public static final int answer_packet1=0x7f060073;
	public static final int answer_packet2=0x7f060074;
	public static final int answer_packet3=0x7f060075;
	public static final int answer_packet4=0x7f060076;
	/**
	 * answer_safe1 to 4 fill 0x61 to 0x64, the gap between the last guide value 0x60 and the first
	 * income value 0x65.
	 */
	public static final int answer_safe1=0x7f060061;
	public static final int answer_safe2=0x7f060062;
	public static final int answer_safe3=0x7f060063;
	public static final int answer_safe4=0x7f060064;
	public static final int answer_transfer1=0x7f06006c;
	public static final int answer_transfer2=0x7f06006d;
	public static final int answer_transfer3=0x7f06006e;
	public static final int answer_transfer4=0x7f06006f;
	public static final int answer_transfer5=0x7f060070;
	public static final int answer_transfer6=0x7f060071;
	public static final int app_name=0x7f06004f;
	public static final int gift_num_tips=0x7f060081;
	public static final int gift_price_tips=0x7f060082;
	public static final int hello_world=0x7f060050;
	public static final int order_confirm_pay_tips=0x7f060079;
	public static final int order_packet_type_amount=0x7f060084;
	public static final int order_packet_type_name=0x7f060083;
	public static final int pull_to_load_pull_label=0x7f060055;
	public static final int pull_to_load_release_label=0x7f060056;
	/**
	 * Among the from_bottom labels, release (0x53) comes before refreshing (0x54) by value.
	 * pull_to_load then continues the run at 0x55 and 0x56.
	 */
	public static final int pull_to_refresh_from_bottom_pull_label=0x7f060052;
	public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f060054;
	public static final int pull_to_refresh_from_bottom_release_label=0x7f060053;
	/**
	 * These four labels hold the four lowest values, ordered pull 0x00, release 0x01, refreshing
	 * 0x02, tap 0x03. That order differs from the order in which they are declared.
	 */
	public static final int pull_to_refresh_pull_label=0x7f060000;
	public static final int pull_to_refresh_refreshing_label=0x7f060002;
	public static final int pull_to_refresh_release_label=0x7f060001;
	public static final int pull_to_refresh_tap_label=0x7f060003;
	public static final int recharge_confirm_tips=0x7f06007e;
	public static final int service_phone=0x7f06007d;
	public static final int service_stop_text=0x7f060085;
	public static final int status_bar_notification_info_overflow=0x7f06004c;
	public static final int transfer_delegation_tips=0x7f060080;
	public static final int transfer_tips=0x7f06007f;
	/**
	 * Together with umeng_example_home_btn_plus (0x34), the 55 umeng_ fields fill exactly
	 * 0x7f060004 through 0x7f06003a.
	 */
	public static final int umeng_example_home_btn_plus=0x7f060034;
	public static final int umeng_socialize_back=0x7f060007;
	public static final int umeng_socialize_cancel_btn_str=0x7f060037;
	public static final int umeng_socialize_comment=0x7f060005;
	public static final int umeng_socialize_comment_detail=0x7f060006;
	public static final int umeng_socialize_content_hint=0x7f060036;
	public static final int umeng_socialize_friends=0x7f060009;
	public static final int umeng_socialize_img_des=0x7f060039;
	public static final int umeng_socialize_login=0x7f060014;
	public static final int umeng_socialize_login_qq=0x7f060013;
	public static final int umeng_socialize_msg_hor=0x7f06000f;
	public static final int umeng_socialize_msg_min=0x7f06000e;
	public static final int umeng_socialize_msg_sec=0x7f06000d;
	public static final int umeng_socialize_near_At=0x7f060008;
	public static final int umeng_socialize_network_break_alert=0x7f060004;
	public static final int umeng_socialize_send=0x7f06000a;
	public static final int umeng_socialize_send_btn_str=0x7f060038;
	public static final int umeng_socialize_share=0x7f06003a;
	public static final int umeng_socialize_share_content=0x7f060012;
	public static final int umeng_socialize_text_add_custom_platform=0x7f060033;
	public static final int umeng_socialize_text_authorize=0x7f060016;
	public static final int umeng_socialize_text_choose_account=0x7f060015;
	public static final int umeng_socialize_text_comment_hint=0x7f06001a;
	public static final int umeng_socialize_text_douban_key=0x7f060030;
	public static final int umeng_socialize_text_friend_list=0x7f06001b;
	public static final int umeng_socialize_text_loading_message=0x7f06002a;
	public static final int umeng_socialize_text_login_fail=0x7f060019;
	public static final int umeng_socialize_text_qq_key=0x7f06002d;
	public static final int umeng_socialize_text_qq_zone_key=0x7f06002e;
	public static final int umeng_socialize_text_renren_key=0x7f06002f;
	public static final int umeng_socialize_text_sina_key=0x7f06002c;
	public static final int umeng_socialize_text_tencent_key=0x7f06002b;
	public static final int umeng_socialize_text_tencent_no_connection=0x7f06001d;
	public static final int umeng_socialize_text_tencent_no_install=0x7f060020;
	public static final int umeng_socialize_text_tencent_oauth_login_fail=0x7f06001e;
	public static final int umeng_socialize_text_tencent_version_no_match=0x7f06001f;
	public static final int umeng_socialize_text_ucenter=0x7f060018;
	public static final int umeng_socialize_text_unauthorize=0x7f060017;
	public static final int umeng_socialize_text_visitor=0x7f06001c;
	public static final int umeng_socialize_text_waitting=0x7f060021;
	public static final int umeng_socialize_text_waitting_message=0x7f060029;
	public static final int umeng_socialize_text_waitting_qq=0x7f060026;
	public static final int umeng_socialize_text_waitting_qzone=0x7f060027;
	public static final int umeng_socialize_text_waitting_redirect=0x7f060028;
	public static final int umeng_socialize_text_waitting_share=0x7f060035;
	public static final int umeng_socialize_text_waitting_weixin=0x7f060022;
	public static final int umeng_socialize_text_waitting_weixin_circle=0x7f060023;
	public static final int umeng_socialize_text_waitting_yixin=0x7f060024;
	public static final int umeng_socialize_text_waitting_yixin_circle=0x7f060025;
	public static final int umeng_socialize_text_weixin_circle_key=0x7f060032;
	public static final int umeng_socialize_text_weixin_key=0x7f060031;
	public static final int umeng_socialize_tip_blacklist=0x7f06000b;
	public static final int umeng_socialize_tip_loginfailed=0x7f06000c;
	public static final int umeng_socialize_ucenter_login_title_guide=0x7f060010;
	public static final int umeng_socialize_ucenter_login_title_platform=0x7f060011;
	/**
	 * withdraw_tips is last by name but holds 0x7a. The highest value is service_stop_text's
	 * 0x7f060085, so 0x7f060086 is the next unused one. A duplicate literal would compile, but the
	 * two names could not then both be case labels in one switch.
	 */
	public static final int withdraw_tips=0x7f06007a;
}
