/*
 * Holds a fixed table of named int constants, one per color entry, that other code reads by name;
 * there are no methods and no mutable state, so there is no call order to respect. Every field is
 * a static final int with a literal initializer, which makes each one a compile-time constant: the
 * Java compiler copies the number into any class that uses it, so a changed value reaches those
 * classes only after they are recompiled. All values lie between 2131034112 and 2131034331, and
 * the fields are listed alphabetically by name rather than by value.
 */
package com.cyrebex.www;

/**
 * Declared final with no constructor, so it cannot be subclassed, but the compiler still supplies
 * an implicit public no-argument constructor; every field is static, so no instance is needed to
 * read any of them.
 */
public final class ColorResources {
    /**
     * Because these fields are constant expressions they can serve as case labels in a switch on
     * an int; the compiler rejects two case labels with equal values, so such a switch stops
     * compiling if two names it lists are ever given the same number.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131034319;
    public static final int abc_background_cache_hint_selector_material_light = 2131034320;
    public static final int abc_color_highlight_material = 2131034321;
    /**
     * Value order does not follow name order: this entry sits between neighbours holding
     * 2131034321 and 2131034322, yet it holds 2131034128, so code must look entries up by name and
     * never by list position or by an offset from a neighbour.
     */
    public static final int abc_input_method_navigation_guard = 2131034128;
    public static final int abc_primary_text_disable_only_material_dark = 2131034322;
    public static final int abc_primary_text_disable_only_material_light = 2131034323;
    public static final int abc_primary_text_material_dark = 2131034324;
    public static final int abc_primary_text_material_light = 2131034325;
    public static final int abc_search_url_text = 2131034326;
    /**
     * The three suffixed entries hold 2131034125 (normal), 2131034127 (pressed) and 2131034126
     * (selected); alphabetical order puts pressed before selected while their numbers run the
     * other way.
     */
    public static final int abc_search_url_text_normal = 2131034125;
    public static final int abc_search_url_text_pressed = 2131034127;
    public static final int abc_search_url_text_selected = 2131034126;
    public static final int abc_secondary_text_material_dark = 2131034327;
    public static final int abc_secondary_text_material_light = 2131034328;
    public static final int about_version_color = 2131034227;
    /**
     * Paired _dark and _light names keep no fixed ordering: here dark is 2131034142 and light
     * 2131034141, while the background pair further down has dark 2131034131 below light
     * 2131034132, so neither member of a pair can be computed from the other by adding or
     * subtracting one.
     */
    public static final int accent_material_dark = 2131034142;
    public static final int accent_material_light = 2131034141;
    public static final int activity_background = 2131034188;
    public static final int activity_bg = 2131034187;
    public static final int agree_blue_color = 2131034246;
    public static final int assist_orange = 2131034286;
    public static final int assist_red = 2131034287;
    public static final int background_color = 2131034223;
    public static final int background_floating_material_dark = 2131034133;
    public static final int background_floating_material_light = 2131034134;
    public static final int background_gray_color = 2131034271;
    public static final int background_material_dark = 2131034131;
    public static final int background_material_light = 2131034132;
    public static final int bg_blue_gray = 2131034291;
    public static final int bg_gray_line = 2131034272;
    public static final int big_gray = 2131034288;
    public static final int black = 2131034195;
    public static final int blue = 2131034199;
    public static final int body_background = 2131034231;
    public static final int brand_gallery_blue = 2131034203;
    public static final int brand_gallery_gray = 2131034202;
    public static final int bright_foreground_disabled_material_dark = 2131034151;
    public static final int bright_foreground_disabled_material_light = 2131034152;
    public static final int bright_foreground_inverse_material_dark = 2131034153;
    public static final int bright_foreground_inverse_material_light = 2131034154;
    public static final int bright_foreground_material_dark = 2131034149;
    public static final int bright_foreground_material_light = 2131034150;
    public static final int btn_hot_gray = 2131034309;
    public static final int btn_lightblue_default = 2131034307;
    public static final int btn_lightblue_pressed = 2131034308;
    public static final int btn_white_solid_press_cl = 2131034279;
    public static final int button_material_dark = 2131034143;
    public static final int button_material_light = 2131034144;
    public static final int classify_search_background_color = 2131034226;
    public static final int commodity_sort_chooce_blue = 2131034213;
    public static final int dark_orange = 2131034191;
    public static final int dark_red = 2131034192;
    /**
     * These nine default_ entries take 2131034310 through 2131034318 one after another in the
     * listed order, one of the few runs where name order and value order agree.
     */
    public static final int default_circle_indicator_fill_color = 2131034310;
    public static final int default_circle_indicator_page_color = 2131034311;
    public static final int default_circle_indicator_stroke_color = 2131034312;
    public static final int default_line_indicator_selected_color = 2131034313;
    public static final int default_line_indicator_unselected_color = 2131034314;
    public static final int default_title_indicator_footer_color = 2131034315;
    public static final int default_title_indicator_selected_color = 2131034316;
    public static final int default_title_indicator_text_color = 2131034317;
    public static final int default_underline_indicator_selected_color = 2131034318;
    public static final int dialog_line_color = 2131034248;
    public static final int dialog_title_color = 2131034228;
    public static final int dim_foreground_disabled_material_dark = 2131034157;
    public static final int dim_foreground_disabled_material_light = 2131034158;
    public static final int dim_foreground_material_dark = 2131034155;
    public static final int dim_foreground_material_light = 2131034156;
    public static final int foreground_material_dark = 2131034129;
    public static final int foreground_material_light = 2131034130;
    public static final int fullnull = 2131034216;
    public static final int gray = 2131034197;
    public static final int greed_background = 2131034186;
    public static final int green = 2131034196;
    public static final int green_for_coupon = 2131034214;
    public static final int help_answer_line_color = 2131034247;
    public static final int highlighted_text_material_dark = 2131034161;
    public static final int highlighted_text_material_light = 2131034162;
    public static final int hint_foreground_material_dark = 2131034159;
    public static final int hint_foreground_material_light = 2131034160;
    public static final int home_blue_color = 2131034278;
    public static final int home_btn_balck_dark = 2131034251;
    public static final int home_btn_balck_dark2 = 2131034252;
    public static final int home_circle_in = 2131034294;
    public static final int home_circle_progress = 2131034293;
    public static final int home_circle_progress_end = 2131034295;
    public static final int home_green = 2131034268;
    public static final int home_green_click = 2131034269;
    public static final int home_hot_color = 2131034270;
    public static final int home_hot_income = 2131034297;
    public static final int home_hot_income_money = 2131034298;
    public static final int home_hot_name = 2131034296;
    public static final int home_indicator_select = 2131034292;
    public static final int home_list_color = 2131034218;
    public static final int home_understand_line_text = 2131034299;
    public static final int home_understand_more = 2131034300;
    public static final int indent_gray = 2131034207;
    public static final int invest_grid_line = 2131034301;
    public static final int item_focused = 2131034189;
    public static final int light_blue = 2131034206;
    public static final int light_gray = 2131034193;
    public static final int login_edit_text = 2131034183;
    public static final int low_gray = 2131034290;
    public static final int main_color = 2131034284;
    /**
     * The blue_grey numbers rise with the suffix (800 is 2131034180, 950 is 2131034182), while the
     * plain grey numbers below fall as the suffix rises, so no rule across the two groups maps a
     * suffix to a value.
     */
    public static final int material_blue_grey_800 = 2131034180;
    public static final int material_blue_grey_900 = 2131034181;
    public static final int material_blue_grey_950 = 2131034182;
    public static final int material_deep_teal_200 = 2131034178;
    public static final int material_deep_teal_500 = 2131034179;
    /**
     * For the grey entries, 50 is 2131034177, 100 is 2131034176 and 900 is 2131034171; string
     * sorting also places 50 after 300, so neither list order nor suffix gives a usable index.
     */
    public static final int material_grey_100 = 2131034176;
    public static final int material_grey_300 = 2131034175;
    public static final int material_grey_50 = 2131034177;
    public static final int material_grey_600 = 2131034174;
    public static final int material_grey_800 = 2131034173;
    public static final int material_grey_850 = 2131034172;
    public static final int material_grey_900 = 2131034171;
    public static final int member_background_color = 2131034260;
    public static final int member_btn_black_light = 2131034250;
    public static final int member_text_blue_color = 2131034240;
    public static final int menu_background_color = 2131034224;
    public static final int menu_textcolor = 2131034217;
    public static final int mid_gray = 2131034289;
    public static final int mid_gray_color = 2131034304;
    public static final int nearly_color = 2131034285;
    public static final int nearly_white_bg = 2131034303;
    public static final int new_tips_blue = 2131034276;
    public static final int new_tips_gray = 2131034277;
    public static final int note_gray = 2131034205;
    public static final int orange = 2131034198;
    public static final int packet_btn_text_color = 2131034261;
    public static final int packet_change_amount_color = 2131034266;
    public static final int packet_change_input_pwd_tips_color = 2131034267;
    public static final int packet_change_text_green_color = 2131034265;
    public static final int packet_change_tips_color = 2131034264;
    public static final int packet_gift_notes_text_color = 2131034263;
    public static final int packet_topbar_background = 2131034262;
    public static final int pink = 2131034209;
    public static final int primary_dark_material_dark = 2131034137;
    public static final int primary_dark_material_light = 2131034138;
    public static final int primary_material_dark = 2131034135;
    public static final int primary_material_light = 2131034136;
    /**
     * Here the dark and light values are two apart (2131034165 and 2131034163), and the disabled
     * pair below uses 2131034169 and 2131034167, so the gap between a _dark entry and its _light
     * partner varies from pair to pair.
     */
    public static final int primary_text_default_material_dark = 2131034165;
    public static final int primary_text_default_material_light = 2131034163;
    public static final int primary_text_disabled_material_dark = 2131034169;
    public static final int primary_text_disabled_material_light = 2131034167;
    public static final int pro_detail_balck = 2131034282;
    public static final int pro_detail_orange = 2131034283;
    public static final int pro_list_gray = 2131034281;
    public static final int pro_list_lightblue = 2131034280;
    public static final int product_detail_yellow = 2131034275;
    public static final int productlist_title_gray = 2131034212;
    public static final int recharge_pressed_color = 2131034306;
    public static final int red = 2131034200;
    public static final int ripple_material_dark = 2131034139;
    public static final int ripple_material_light = 2131034140;
    public static final int search_item_focused = 2131034190;
    public static final int secondary_text_default_material_dark = 2131034166;
    public static final int secondary_text_default_material_light = 2131034164;
    public static final int secondary_text_disabled_material_dark = 2131034170;
    public static final int secondary_text_disabled_material_light = 2131034168;
    public static final int shopping_conpan = 2131034225;
    public static final int shopping_indent_address_gray = 2131034211;
    public static final int simiple_button_color = 2131034229;
    public static final int spikeare_nodata_text_color = 2131034222;
    public static final int spikeare_spik_color = 2131034220;
    public static final int spikeare_text_gray = 2131034219;
    public static final int spikeare_time_blue = 2131034215;
    public static final int spikearedetail_productname_color = 2131034221;
    public static final int status_text = 2131034230;
    public static final int study_bg = 2131034302;
    public static final int switch_thumb_disabled_material_dark = 2131034147;
    public static final int switch_thumb_disabled_material_light = 2131034148;
    /**
     * switch_thumb_material_dark and _light sit at 2131034329 and 2131034330, far from the
     * switch_thumb_normal pair at 2131034145 and 2131034146, so entries that share a name stem are
     * not grouped by value either.
     */
    public static final int switch_thumb_material_dark = 2131034329;
    public static final int switch_thumb_material_light = 2131034330;
    public static final int switch_thumb_normal_material_dark = 2131034145;
    public static final int switch_thumb_normal_material_light = 2131034146;
    public static final int tab_text_down_color = 2131034235;
    public static final int tab_text_on_color = 2131034236;
    public static final int text_blue_color = 2131034259;
    public static final int text_code_color = 2131034242;
    public static final int text_dark_orange_color = 2131034258;
    public static final int text_gray_color = 2131034237;
    public static final int text_green_color = 2131034256;
    public static final int text_green_qian = 2131034233;
    public static final int text_green_shen = 2131034234;
    public static final int text_hint_color = 2131034241;
    public static final int text_orange_color = 2131034257;
    public static final int text_red_color = 2131034239;
    public static final int text_register_tip_color = 2131034243;
    public static final int title_bk = 2131034249;
    public static final int title_gray = 2131034204;
    public static final int topbar_background_color = 2131034244;
    public static final int topbar_background_color_green = 2131034273;
    public static final int topbar_bg = 2131034184;
    public static final int topbar_left_pressed = 2131034245;
    public static final int tra_detail_red = 2131034274;
    public static final int transparence_bg = 2131034208;
    public static final int transparent = 2131034232;
    public static final int transparent_gray = 2131034201;
    /**
     * This group of same-prefix entries holds the lowest values in the table; the minimum,
     * 2131034112, sits on the comments_bg entry, not on the first name of the group.
     */
    public static final int umeng_socialize_color_group = 2131034113;
    public static final int umeng_socialize_comments_bg = 2131034112;
    public static final int umeng_socialize_divider = 2131034116;
    public static final int umeng_socialize_edit_bg = 2131034123;
    public static final int umeng_socialize_grid_divider_line = 2131034124;
    public static final int umeng_socialize_list_item_bgcolor = 2131034115;
    public static final int umeng_socialize_list_item_textcolor = 2131034114;
    public static final int umeng_socialize_text_friends_list = 2131034119;
    public static final int umeng_socialize_text_share_content = 2131034120;
    public static final int umeng_socialize_text_time = 2131034117;
    public static final int umeng_socialize_text_title = 2131034118;
    public static final int umeng_socialize_text_ucenter = 2131034122;
    public static final int umeng_socialize_ucenter_bg = 2131034121;
    public static final int user_info_bg = 2131034185;
    public static final int vpi__background_holo_light = 2131034253;
    public static final int vpi__bright_foreground_disabled_holo_dark = 2131034255;
    public static final int vpi__bright_foreground_holo_dark = 2131034254;
    /**
     * This entry holds 2131034331, the largest value in the table and the upper end of the range
     * stated above.
     */
    public static final int vpi__dark_theme = 2131034331;
    public static final int white = 2131034194;
    public static final int withdraw_pressed_color = 2131034305;
    public static final int xml_backgroud_color = 2131034238;
    /**
     * As the alphabetically last name, this entry holds 2131034210, near the middle of the range,
     * so the last field listed is not the largest value.
     */
    public static final int yellow = 2131034210;
}
