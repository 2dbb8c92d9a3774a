/*
 * Holds named int constants for dimension entries, read by name from other code; like the color
 * table it has no methods and no state. Each field is a compile-time constant, so its number is
 * copied into the classes that use it, and a new value takes effect there only after they are
 * recompiled. The values lie between 2131165184 and 2131165343 and are listed alphabetically by
 * name, not by value.
 */
package com.cyrebex.www;

/**
 * Final with only static fields, so it is never subclassed and needs no instance; the implicit
 * public no-argument constructor is the only one.
 */
public final class DimenResources {
    /**
     * content_inset holds 2131165230 while default_height, listed after it, holds 2131165229, so
     * even adjacent names can run against their numbers.
     */
    public static final int abc_action_bar_content_inset_material = 2131165230;
    public static final int abc_action_bar_default_height_material = 2131165229;
    /**
     * padding_end sorts before padding_start but carries the higher value (2131165232 against
     * 2131165231), and the overflow pair below repeats this with 2131165238 and 2131165237.
     */
    public static final int abc_action_bar_default_padding_end_material = 2131165232;
    public static final int abc_action_bar_default_padding_start_material = 2131165231;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165233;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165238;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165237;
    public static final int abc_action_bar_progress_bar_size = 2131165195;
    public static final int abc_action_bar_stacked_max_height = 2131165194;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165193;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165235;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165234;
    public static final int abc_action_button_min_height_material = 2131165241;
    public static final int abc_action_button_min_width_material = 2131165240;
    public static final int abc_action_button_min_width_overflow_material = 2131165239;
    public static final int abc_alert_dialog_button_bar_height = 2131165219;
    public static final int abc_button_inset_horizontal_material = 2131165207;
    public static final int abc_button_inset_vertical_material = 2131165206;
    public static final int abc_button_padding_horizontal_material = 2131165209;
    public static final int abc_button_padding_vertical_material = 2131165208;
    public static final int abc_config_prefDialogWidth = 2131165192;
    public static final int abc_control_corner_material = 2131165212;
    public static final int abc_control_inset_material = 2131165210;
    public static final int abc_control_padding_material = 2131165211;
    public static final int abc_dialog_fixed_height_major = 2131165204;
    public static final int abc_dialog_fixed_height_minor = 2131165205;
    public static final int abc_dialog_fixed_width_major = 2131165202;
    public static final int abc_dialog_fixed_width_minor = 2131165203;
    public static final int abc_dialog_list_padding_vertical_material = 2131165220;
    public static final int abc_dialog_min_width_major = 2131165222;
    public static final int abc_dialog_min_width_minor = 2131165223;
    public static final int abc_dialog_padding_material = 2131165217;
    public static final int abc_dialog_padding_top_material = 2131165218;
    /**
     * The same disabled_alpha dark and light stem appears again without the prefix further down at
     * 2131165188 and 2131165187, far from 2131165259 and 2131165258 here; the two pairs are
     * separate entries, and one cannot replace the other.
     */
    public static final int abc_disabled_alpha_material_dark = 2131165259;
    public static final int abc_disabled_alpha_material_light = 2131165258;
    public static final int abc_dropdownitem_icon_width = 2131165201;
    public static final int abc_dropdownitem_text_padding_left = 2131165199;
    public static final int abc_dropdownitem_text_padding_right = 2131165200;
    public static final int abc_edit_text_inset_bottom_material = 2131165215;
    public static final int abc_edit_text_inset_horizontal_material = 2131165213;
    public static final int abc_edit_text_inset_top_material = 2131165214;
    public static final int abc_floating_window_z = 2131165257;
    public static final int abc_list_item_padding_horizontal_material = 2131165236;
    public static final int abc_panel_menu_list_width = 2131165196;
    public static final int abc_search_view_preferred_width = 2131165198;
    public static final int abc_search_view_text_min_width = 2131165197;
    public static final int abc_seekbar_track_background_height_material = 2131165260;
    public static final int abc_seekbar_track_progress_height_material = 2131165261;
    public static final int abc_select_dialog_padding_start_material = 2131165221;
    public static final int abc_switch_padding = 2131165216;
    public static final int abc_text_size_body_1_material = 2131165251;
    public static final int abc_text_size_body_2_material = 2131165250;
    public static final int abc_text_size_button_material = 2131165253;
    public static final int abc_text_size_caption_material = 2131165252;
    /**
     * Within the display sizes the number falls as the digit rises: display_1 is 2131165245 and
     * display_4 is 2131165242; body_1 (2131165251) and body_2 (2131165250) follow the same
     * pattern.
     */
    public static final int abc_text_size_display_1_material = 2131165245;
    public static final int abc_text_size_display_2_material = 2131165244;
    public static final int abc_text_size_display_3_material = 2131165243;
    public static final int abc_text_size_display_4_material = 2131165242;
    public static final int abc_text_size_headline_material = 2131165246;
    public static final int abc_text_size_large_material = 2131165254;
    public static final int abc_text_size_medium_material = 2131165255;
    public static final int abc_text_size_menu_material = 2131165249;
    public static final int abc_text_size_small_material = 2131165256;
    public static final int abc_text_size_subhead_material = 2131165248;
    public static final int abc_text_size_subtitle_material_toolbar = 2131165228;
    public static final int abc_text_size_title_material = 2131165247;
    public static final int abc_text_size_title_material_toolbar = 2131165227;
    public static final int activity_horizontal_margin = 2131165262;
    public static final int activity_vertical_margin = 2131165263;
    public static final int agent_iv_activity_height = 2131165321;
    /**
     * Holds 2131165184, the smallest value in the table and the lower end of the range stated
     * above.
     */
    public static final int alphabet_size = 2131165184;
    public static final int btn_common_height = 2131165330;
    public static final int common_padding = 2131165278;
    /**
     * The thirteen default_ entries from here through top_padding use 2131165331 to 2131165343,
     * each value once, the top block of the table's range; within the group line_width
     * (2131165333) is below gap_width (2131165334) although it is listed after it.
     */
    public static final int default_circle_indicator_radius = 2131165331;
    public static final int default_circle_indicator_stroke_width = 2131165332;
    public static final int default_line_indicator_gap_width = 2131165334;
    public static final int default_line_indicator_line_width = 2131165333;
    public static final int default_line_indicator_stroke_width = 2131165335;
    public static final int default_title_indicator_clip_padding = 2131165336;
    public static final int default_title_indicator_footer_indicator_height = 2131165338;
    public static final int default_title_indicator_footer_indicator_underline_padding = 2131165339;
    public static final int default_title_indicator_footer_line_height = 2131165337;
    public static final int default_title_indicator_footer_padding = 2131165340;
    public static final int default_title_indicator_text_size = 2131165341;
    public static final int default_title_indicator_title_padding = 2131165342;
    public static final int default_title_indicator_top_padding = 2131165343;
    public static final int dialog_line_height = 2131165301;
    public static final int disabled_alpha_material_dark = 2131165188;
    public static final int disabled_alpha_material_light = 2131165187;
    public static final int header_footer_left_right_padding = 2131165267;
    public static final int header_footer_top_bottom_padding = 2131165268;
    public static final int highlight_alpha_material_colored = 2131165191;
    public static final int highlight_alpha_material_dark = 2131165190;
    public static final int highlight_alpha_material_light = 2131165189;
    public static final int home_logo_margin = 2131165302;
    public static final int home_safe_margin = 2131165320;
    public static final int hq_detail_left_padding = 2131165319;
    public static final int icon_pad = 2131165279;
    public static final int indicator_corner_radius = 2131165265;
    public static final int indicator_internal_padding = 2131165266;
    public static final int indicator_right_padding = 2131165264;
    public static final int item_prolist_name_size = 2131165326;
    public static final int item_prolist_other_size = 2131165328;
    public static final int item_prolist_percent_padding = 2131165329;
    public static final int item_prolist_profit_size = 2131165327;
    public static final int login_btn_height = 2131165282;
    public static final int login_et_height = 2131165283;
    public static final int login_pwd_height = 2131165280;
    public static final int login_user_height = 2131165281;
    public static final int maingallery_height = 2131165293;
    public static final int member_function_padding = 2131165324;
    public static final int member_layout_marginLeft = 2131165291;
    public static final int member_layout_padding = 2131165292;
    public static final int new_edit_height = 2131165325;
    public static final int new_pro_item_right = 2131165305;
    public static final int new_pro_item_spacing = 2131165304;
    /**
     * The height entry is listed first but holds the higher value, 2131165225 against 2131165224
     * for width.
     */
    public static final int notification_large_icon_height = 2131165225;
    public static final int notification_large_icon_width = 2131165224;
    public static final int notification_subtext_size = 2131165226;
    public static final int order_llt_height = 2131165284;
    public static final int order_text_marginLeft = 2131165285;
    public static final int packet_amount_text_size = 2131165316;
    public static final int packet_btn_between_padding = 2131165309;
    public static final int packet_btn_height = 2131165310;
    public static final int packet_btn_margin_top = 2131165308;
    public static final int packet_btn_padding = 2131165311;
    public static final int packet_btn_send_packet_margin_top = 2131165313;
    public static final int packet_btn_text_size = 2131165312;
    public static final int packet_change_amount_text_size = 2131165317;
    public static final int packet_change_pwd_amount_text_size = 2131165318;
    public static final int packet_gift_icon_padding_top = 2131165315;
    public static final int packet_icon_padding_top = 2131165307;
    public static final int packet_packet_margin_top = 2131165314;
    public static final int pro_detail_interest_size = 2131165306;
    public static final int pro_title_left = 2131165299;
    public static final int qualifications_imgv_height = 2131165290;
    /**
     * These values rise in the order small, small_x, nomal, nomal_x, mid, mid_x, big, big_x,
     * big_xx, from 2131165269 to 2131165277, while the alphabetical listing starts with big, so
     * list order and numeric order disagree.
     */
    public static final int text_size_big = 2131165275;
    public static final int text_size_big_x = 2131165276;
    public static final int text_size_big_xx = 2131165277;
    public static final int text_size_mid = 2131165273;
    public static final int text_size_mid_x = 2131165274;
    public static final int text_size_nomal = 2131165271;
    public static final int text_size_nomal_x = 2131165272;
    public static final int text_size_small = 2131165269;
    public static final int text_size_small_x = 2131165270;
    public static final int ticket_llt_income_margin_left = 2131165323;
    public static final int ticket_select_cb_margin_left = 2131165322;
    public static final int topBar_left_marginBottom = 2131165286;
    public static final int topBr_left_marginLeft = 2131165287;
    public static final int topBr_left_marginRight = 2131165288;
    public static final int topBr_left_marginTop = 2131165289;
    public static final int tra_item_texrsize_big = 2131165294;
    public static final int tra_item_texrsize_middle = 2131165295;
    public static final int tra_item_texrsize_small = 2131165296;
    public static final int tra_left_margin_img = 2131165297;
    public static final int tra_left_margin_layout = 2131165298;
    public static final int tra_name_maxwidth = 2131165300;
    public static final int transfer_btn_margin_top = 2131165303;
    /**
     * The last two entries hold 2131165185 and 2131165186, just above the table's minimum, so the
     * end of the list is not the end of the range.
     */
    public static final int umeng_socialize_pad_window_height = 2131165185;
    public static final int umeng_socialize_pad_window_width = 2131165186;
}
