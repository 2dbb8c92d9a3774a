/*
 * Gives each layout-style name its own int constant, and does nothing beyond holding those values.
 * All 215 fields share the upper half 0x7f03. Their lower half counts up by one per declared line,
 * from 0x0000 on the first field to 0x00d6 on the last, so no two names share a value. Each field
 * is a compile-time constant, so any class that reads one gets the number written into its own
 * code when it is compiled, and reading it does not initialise this class.
 */
package com.cyrebex.www;

/**
 * Declared final, so it cannot be subclassed. No constructor is declared, so Java supplies a
 * public no-argument one, but every member is static and an instance would hold nothing. Because
 * the fields are constant variables, they can serve as case labels in a switch. Renaming a field
 * leaves its value unchanged. Changing a literal reaches other classes only once they are
 * recompiled, because they hold their own copy of the number.
 */
public final class LayoutRes {
	/**
	 * The first field sets the base, and every field's value is 0x7f030000 plus its position
	 * counted from zero. A value can therefore be checked by counting fields rather than by
	 * searching. The top byte 0x7f leaves the sign bit clear, so every value here is a positive
	 * int.
	 */
	public static final int abc_action_bar_title_item = 0x7f030000;
	public static final int abc_action_bar_up_container = 0x7f030001;
	public static final int abc_action_bar_view_list_nav_layout = 0x7f030002;
	public static final int abc_action_menu_item_layout = 0x7f030003;
	public static final int abc_action_menu_layout = 0x7f030004;
	public static final int abc_action_mode_bar = 0x7f030005;
	public static final int abc_action_mode_close_item_material = 0x7f030006;
	public static final int abc_activity_chooser_view = 0x7f030007;
	public static final int abc_activity_chooser_view_list_item = 0x7f030008;
	public static final int abc_alert_dialog_button_bar_material = 0x7f030009;
	public static final int abc_alert_dialog_material = 0x7f03000a;
	public static final int abc_dialog_title_material = 0x7f03000b;
	public static final int abc_expanded_menu_layout = 0x7f03000c;
	public static final int abc_list_menu_item_checkbox = 0x7f03000d;
	public static final int abc_list_menu_item_icon = 0x7f03000e;
	public static final int abc_list_menu_item_layout = 0x7f03000f;
	public static final int abc_list_menu_item_radio = 0x7f030010;
	public static final int abc_popup_menu_item_layout = 0x7f030011;
	public static final int abc_screen_content_include = 0x7f030012;
	public static final int abc_screen_simple = 0x7f030013;
	public static final int abc_screen_simple_overlay_action_mode = 0x7f030014;
	public static final int abc_screen_toolbar = 0x7f030015;
	public static final int abc_search_dropdown_item_icons_2line = 0x7f030016;
	public static final int abc_search_view = 0x7f030017;
	public static final int abc_select_dialog_material = 0x7f030018;
	/**
	 * Worked example of the position rule: activity_about is the 26th field, so its index is 25,
	 * which is 0x19 in hex, giving 0x7f030019.
	 */
	public static final int activity_about = 0x7f030019;
	public static final int activity_account_and_security = 0x7f03001a;
	public static final int activity_accumulative_profit = 0x7f03001b;
	public static final int activity_agent = 0x7f03001c;
	public static final int activity_agent_friends = 0x7f03001d;
	public static final int activity_agent_rewards = 0x7f03001e;
	public static final int activity_agreement = 0x7f03001f;
	public static final int activity_assets_statistics = 0x7f030020;
	public static final int activity_bank_binded_list = 0x7f030021;
	public static final int activity_bind_bank = 0x7f030022;
	public static final int activity_bind_phone = 0x7f030023;
	public static final int activity_bind_result = 0x7f030024;
	public static final int activity_common_web = 0x7f030025;
	public static final int activity_feedback = 0x7f030026;
	public static final int activity_help = 0x7f030027;
	public static final int activity_help_answer = 0x7f030028;
	public static final int activity_help_questions = 0x7f030029;
	public static final int activity_identify = 0x7f03002a;
	public static final int activity_identify_code = 0x7f03002b;
	public static final int activity_login_by_name = 0x7f03002c;
	public static final int activity_login_or_register = 0x7f03002d;
	/**
	 * activity_main sits at index 46, which is 0x2e, hence 0x7f03002e. Sharing the word main with
	 * IdRes.main does not make the two equal, because their values differ in the second byte (0x03
	 * against 0x0d).
	 */
	public static final int activity_main = 0x7f03002e;
	public static final int activity_modify_pwd = 0x7f03002f;
	public static final int activity_more = 0x7f030030;
	public static final int activity_news = 0x7f030031;
	public static final int activity_news2 = 0x7f030032;
	public static final int activity_news_center = 0x7f030033;
	public static final int activity_newsdetail = 0x7f030034;
	public static final int activity_order_confirm = 0x7f030035;
	public static final int activity_order_confirm_new = 0x7f030036;
	public static final int activity_pay_pwd = 0x7f030037;
	public static final int activity_pay_pwd_input = 0x7f030038;
	public static final int activity_pay_success_new_user = 0x7f030039;
	public static final int activity_product_detail = 0x7f03003a;
	public static final int activity_product_list = 0x7f03003b;
	public static final int activity_pwd_login_modify = 0x7f03003c;
	public static final int activity_pwd_manage = 0x7f03003d;
	public static final int activity_pwd_reset_input_new = 0x7f03003e;
	public static final int activity_pwd_reset_phone = 0x7f03003f;
	public static final int activity_recharge = 0x7f030040;
	public static final int activity_recharge_confirm = 0x7f030041;
	public static final int activity_register = 0x7f030042;
	public static final int activity_safety_manage = 0x7f030043;
	public static final int activity_share_change = 0x7f030044;
	public static final int activity_share_change_pwd = 0x7f030045;
	public static final int activity_share_gift = 0x7f030046;
	public static final int activity_share_packet_to_platform = 0x7f030047;
	public static final int activity_share_packets = 0x7f030048;
	public static final int activity_start = 0x7f030049;
	public static final int activity_ticket_list = 0x7f03004a;
	public static final int activity_ticket_select_list = 0x7f03004b;
	public static final int activity_tra_transfer_list = 0x7f03004c;
	public static final int activity_transfer = 0x7f03004d;
	public static final int activity_transfer_delegation = 0x7f03004e;
	public static final int activity_verify_info = 0x7f03004f;
	public static final int activity_withdraw = 0x7f030050;
	public static final int activity_withdraw_detail = 0x7f030051;
	public static final int activity_yesterday_profit = 0x7f030052;
	public static final int assets_detail_item = 0x7f030053;
	public static final int assets_detail_layout = 0x7f030054;
	public static final int bank_infor_layout = 0x7f030055;
	public static final int bank_list = 0x7f030056;
	public static final int business_record_item = 0x7f030057;
	public static final int business_record_layout = 0x7f030058;
	/**
	 * common_dialog is at index 89, which is 0x59, so its value is 0x7f030059. This agrees with
	 * counting from the base on the first field.
	 */
	public static final int common_dialog = 0x7f030059;
	public static final int custom_board = 0x7f03005a;
	public static final int custom_dialog = 0x7f03005b;
	public static final int dialog_agent_code = 0x7f03005c;
	public static final int dialog_agent_note = 0x7f03005d;
	public static final int dialog_study = 0x7f03005e;
	public static final int download_dialog = 0x7f03005f;
	public static final int fragment_assets = 0x7f030060;
	public static final int fragment_funds = 0x7f030061;
	public static final int fragment_home = 0x7f030062;
	public static final int fragment_hot = 0x7f030063;
	public static final int fragment_invest = 0x7f030064;
	public static final int fragment_main = 0x7f030065;
	public static final int fragment_mine = 0x7f030066;
	public static final int fragment_more = 0x7f030067;
	public static final int fragment_new_user = 0x7f030068;
	public static final int fragment_security = 0x7f030069;
	public static final int fragment_ticket_list = 0x7f03006a;
	public static final int fragment_understand = 0x7f03006b;
	public static final int fragment_wealth_investment = 0x7f03006c;
	public static final int guide_fragment = 0x7f03006d;
	public static final int guide_layout = 0x7f03006e;
	public static final int home_fixed_item = 0x7f03006f;
	public static final int home_float_item = 0x7f030070;
	public static final int home_fragment_layout = 0x7f030071;
	public static final int home_function_item = 0x7f030072;
	public static final int home_hot_item = 0x7f030073;
	public static final int home_item = 0x7f030074;
	public static final int home_product_item = 0x7f030075;
	public static final int home_safe_item = 0x7f030076;
	/**
	 * item_assets_normal is at index 119, which is 0x77, giving 0x7f030077. The item_ fields that
	 * follow keep stepping by one.
	 */
	public static final int item_assets_normal = 0x7f030077;
	public static final int item_assets_statistics_content = 0x7f030078;
	public static final int item_assets_title = 0x7f030079;
	public static final int item_assets_total = 0x7f03007a;
	public static final int item_invest = 0x7f03007b;
	public static final int item_mine_list = 0x7f03007c;
	public static final int item_news_center_list = 0x7f03007d;
	public static final int item_product_detail = 0x7f03007e;
	public static final int item_product_list = 0x7f03007f;
	public static final int item_wealth_investment_content = 0x7f030080;
	public static final int item_wealth_investment_header = 0x7f030081;
	public static final int item_wealth_product_content = 0x7f030082;
	public static final int layer_share_change_no_bind = 0x7f030083;
	public static final int layout_num_adjust = 0x7f030084;
	public static final int layout_prodetail_bottom = 0x7f030085;
	public static final int layout_prodetail_top = 0x7f030086;
	public static final int layout_pwd_visible = 0x7f030087;
	public static final int layout_pwd_visible_new = 0x7f030088;
	public static final int layout_service_stop = 0x7f030089;
	public static final int layout_sms_code = 0x7f03008a;
	public static final int layout_sort = 0x7f03008b;
	/**
	 * Short names follow the same rule: line is at index 140, which is 0x8c, so its value is
	 * 0x7f03008c.
	 */
	public static final int line = 0x7f03008c;
	public static final int line_no_margin = 0x7f03008d;
	public static final int list_agent_friends_item = 0x7f03008e;
	public static final int list_agent_rewards_item = 0x7f03008f;
	public static final int list_bind_bank_item = 0x7f030090;
	public static final int list_bind_banks_item = 0x7f030091;
	public static final int list_order_to_pay_item = 0x7f030092;
	public static final int list_packet_type_item = 0x7f030093;
	public static final int list_questions_item = 0x7f030094;
	public static final int list_red_item = 0x7f030095;
	public static final int list_red_order = 0x7f030096;
	public static final int list_red_order_multiple_item = 0x7f030097;
	public static final int list_red_order_single_item = 0x7f030098;
	public static final int list_ticket_select_item = 0x7f030099;
	public static final int list_tickets_item = 0x7f03009a;
	public static final int list_tra_transfer_item = 0x7f03009b;
	/**
	 * main_tab is at index 156, which is 0x9c, so it holds 0x7f03009c.
	 */
	public static final int main_tab = 0x7f03009c;
	public static final int menu_list_item = 0x7f03009d;
	public static final int menu_type_listv = 0x7f03009e;
	public static final int msg_dialog_set = 0x7f03009f;
	public static final int mywealth_layout = 0x7f0300a0;
	public static final int news_item = 0x7f0300a1;
	public static final int normal_empty = 0x7f0300a2;
	/**
	 * The notification_ fields run from index 163 (0xa3) here to 170 (0xaa) on
	 * notification_template_part_time, one value per line.
	 */
	public static final int notification_media_action = 0x7f0300a3;
	public static final int notification_media_cancel_action = 0x7f0300a4;
	public static final int notification_template_big_media = 0x7f0300a5;
	public static final int notification_template_big_media_narrow = 0x7f0300a6;
	public static final int notification_template_lines = 0x7f0300a7;
	public static final int notification_template_media = 0x7f0300a8;
	public static final int notification_template_part_chronometer = 0x7f0300a9;
	public static final int notification_template_part_time = 0x7f0300aa;
	public static final int order_topay_layout = 0x7f0300ab;
	public static final int pay_pwd_dialog = 0x7f0300ac;
	public static final int pro_center_layout = 0x7f0300ad;
	public static final int pro_screen_layout = 0x7f0300ae;
	public static final int pro_screening1_item = 0x7f0300af;
	public static final int pro_top_type = 0x7f0300b0;
	public static final int pro_type_popupwindow = 0x7f0300b1;
	public static final int prodetail_item = 0x7f0300b2;
	public static final int product_list_item = 0x7f0300b3;
	public static final int pull_to_refresh_header_horizontal = 0x7f0300b4;
	public static final int pull_to_refresh_header_vertical = 0x7f0300b5;
	public static final int qualifications_layout = 0x7f0300b6;
	public static final int redenvelope_open_layout = 0x7f0300b7;
	public static final int result_of_pay_layout = 0x7f0300b8;
	public static final int select_dialog_item_material = 0x7f0300b9;
	public static final int select_dialog_multichoice_material = 0x7f0300ba;
	public static final int select_dialog_singlechoice_material = 0x7f0300bb;
	/**
	 * Although it sits between the select_dialog_ and support_ names, this field still follows the
	 * position rule: index 188 is 0xbc.
	 */
	public static final int cyrebex_listview_layout = 0x7f0300bc;
	public static final int support_simple_spinner_dropdown_item = 0x7f0300bd;
	public static final int system_news_layout = 0x7f0300be;
	public static final int tab_item_view = 0x7f0300bf;
	public static final int topbar = 0x7f0300c0;
	public static final int transaction_fragment_layout = 0x7f0300c1;
	/**
	 * The umeng_ fields take indexes 194 (0xc2) through 212 (0xd4) without a gap.
	 */
	public static final int umeng_bak_at_list = 0x7f0300c2;
	public static final int umeng_bak_at_list_item = 0x7f0300c3;
	public static final int umeng_bak_platform_item_simple = 0x7f0300c4;
	public static final int umeng_bak_platform_selector_dialog = 0x7f0300c5;
	public static final int umeng_socialize_at_item = 0x7f0300c6;
	public static final int umeng_socialize_at_overlay = 0x7f0300c7;
	public static final int umeng_socialize_at_view = 0x7f0300c8;
	public static final int umeng_socialize_base_alert_dialog = 0x7f0300c9;
	public static final int umeng_socialize_base_alert_dialog_button = 0x7f0300ca;
	public static final int umeng_socialize_bind_select_dialog = 0x7f0300cb;
	public static final int umeng_socialize_composer_header = 0x7f0300cc;
	public static final int umeng_socialize_failed_load_page = 0x7f0300cd;
	public static final int umeng_socialize_full_alert_dialog = 0x7f0300ce;
	public static final int umeng_socialize_full_alert_dialog_item = 0x7f0300cf;
	public static final int umeng_socialize_full_curtain = 0x7f0300d0;
	public static final int umeng_socialize_oauth_dialog = 0x7f0300d1;
	public static final int umeng_socialize_post_share = 0x7f0300d2;
	public static final int umeng_socialize_shareboard_item = 0x7f0300d3;
	public static final int umeng_socialize_simple_spinner_item = 0x7f0300d4;
	public static final int umeng_socialize_titile_bar = 0x7f0300d5;
	/**
	 * The last field has index 214, which is 0xd6, so 0x7f0300d7 is the next value not yet used. A
	 * literal that repeats an existing value still compiles. The two names would then compare
	 * equal, though, and could not both be case labels in one switch.
	 */
	public static final int view_mine_switch_money = 0x7f0300d6;
}
