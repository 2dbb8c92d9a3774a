/*
 * Holds a flat table of named int constants, so other code can use a name instead of repeating a
 * raw number such as 2131427526. There are no methods and no mutable state, so no call order
 * applies. Every field is a static final int set from a literal, which makes it a compile-time
 * constant. The compiler copies the value into any class that reads it, so reading a field neither
 * loads nor initializes this class. An edited value reaches other classes only when they are
 * recompiled.
 */
package com.cyrebex.www;

/**
 * Declared final with only static members, so it cannot be extended. Fields are read as
 * ViewIds.name or through a static import, and no instance is needed. Because the values are
 * constant expressions, they can serve as case labels in a switch. If two labels in one switch had
 * equal values, that switch would fail to compile.
 */
public final class ViewIds {
    /**
     * Entries are listed by name, not by value. acti_news_layout is 2131427526, but the next line,
     * action0, is 2131427906, so neighbouring lines say nothing about neighbouring numbers. Moving
     * a line changes no value.
     */
    public static final int acti_news_layout = 2131427526;
    public static final int acti_news_tv = 2131427527;
    public static final int action0 = 2131427906;
    /**
     * Name order and number order can run opposite. action_bar is 2131427410 while
     * action_bar_container is 2131427409, and action_bar_root is lower still at 2131427405. Code
     * that walks these by value meets them in a different order than they appear here.
     */
    public static final int action_bar = 2131427410;
    public static final int action_bar_activity_content = 2131427331;
    public static final int action_bar_container = 2131427409;
    /**
     * action_bar_root (2131427405), action_mode_bar_stub (2131427406), action_mode_bar
     * (2131427407), decor_content_parent (2131427408), action_bar_container (2131427409),
     * action_bar (2131427410) and action_context_bar (2131427411) are consecutive numbers. Their
     * names are scattered across the alphabetical listing.
     */
    public static final int action_bar_root = 2131427405;
    public static final int action_bar_spinner = 2131427330;
    public static final int action_bar_subtitle = 2131427379;
    public static final int action_bar_title = 2131427378;
    public static final int action_context_bar = 2131427411;
    public static final int action_divider = 2131427910;
    public static final int action_menu_divider = 2131427333;
    public static final int action_menu_presenter = 2131427334;
    public static final int action_mode_bar = 2131427407;
    public static final int action_mode_bar_stub = 2131427406;
    public static final int action_mode_close_button = 2131427380;
    /**
     * 2131428066 sits directly above the run from ct_switch_money_visible (2131428058) to
     * tv_mine_account_balance (2131428065). Its name places it near the top of the file, far from
     * those fields.
     */
    public static final int action_settings = 2131428066;
    public static final int activity_chooser_view_content = 2131427381;
    public static final int agree_tv = 2131427557;
    public static final int alertTitle = 2131427393;
    /**
     * always (2131427357), collapseActionView (2131427358), ifRoom (2131427359), never
     * (2131427360) and withText (2131427361) form one consecutive run. Like every field here, each
     * is only an int; this file gives the names no further meaning.
     */
    public static final int always = 2131427357;
    public static final int assets_detail_listview = 2131427649;
    public static final int assets_detail_title = 2131427648;
    /**
     * beginning, end and middle hold 2131427362, 2131427363 and 2131427364. These are consecutive
     * values even though the three names sit far apart in this listing.
     */
    public static final int beginning = 2131427362;
    public static final int both = 2131427365;
    public static final int bottom = 2131427376;
    /**
     * btn_cancel (2131427593) and btn_canel (2131427878) are separate constants with different
     * values. Comparing an id against one never matches the other, so the exact spelling picks the
     * number.
     */
    public static final int btn_cancel = 2131427593;
    public static final int btn_canel = 2131427878;
    public static final int btn_change = 2131427615;
    public static final int btn_code = 2131427486;
    public static final int btn_complete = 2131427505;
    public static final int btn_exit = 2131427443;
    public static final int btn_feedback = 2131427492;
    public static final int btn_gift = 2131427616;
    public static final int btn_income = 2131427567;
    public static final int btn_left = 2131427661;
    public static final int btn_login = 2131427511;
    public static final int btn_login_register = 2131427725;
    public static final int btn_next = 2131427481;
    public static final int btn_packet = 2131427568;
    public static final int btn_progress = 2131427825;
    public static final int btn_register = 2131427595;
    public static final int btn_right = 2131427662;
    public static final int btn_share = 2131427464;
    /**
     * btn_submit (2131427516) directly follows et_new_pwd_confirm (2131427515), et_new_pwd
     * (2131427514), et_old_pwd (2131427513) and tv_login (2131427512) in number. Grouping by
     * prefix, as this listing does, hides that adjacency.
     */
    public static final int btn_submit = 2131427516;
    public static final int btn_sure = 2131427488;
    public static final int busi_reco_listview = 2131427657;
    public static final int buttonPanel = 2131427388;
    public static final int cancel_action = 2131427907;
    /**
     * cancel_tv (2131427655) and cannel_tv (2131427922) are distinct values. A comparison written
     * with one name is false for the other.
     */
    public static final int cancel_tv = 2131427655;
    public static final int cannel_tv = 2131427922;
    public static final int cb_agreement = 2131427591;
    public static final int cb_balance = 2131427552;
    public static final int cb_kuaiqian = 2131427546;
    public static final int cb_packet = 2131427876;
    public static final int cb_ticket = 2131427880;
    public static final int cet = 2131427851;
    public static final int checkbox = 2131427402;
    public static final int chronometer = 2131427913;
    public static final int collapseActionView = 2131427358;
    /**
     * content is 2131427670 and contentPanel is 2131427394. Similar names do not imply related
     * values. Boxed copies of either are outside the -128 to 127 range that Integer.valueOf caches
     * by default, so two Integer objects holding the same id may compare unequal with == and need
     * equals or unboxing.
     */
    public static final int content = 2131427670;
    public static final int contentPanel = 2131427394;
    public static final int ct_switch_money_visible = 2131428058;
    public static final int ctv = 2131427852;
    public static final int ctv_default = 2131427868;
    public static final int custom = 2131427400;
    public static final int customPanel = 2131427399;
    public static final int custom_dialog_ll = 2131427675;
    public static final int custom_dialog_ll2 = 2131427678;
    public static final int decor_content_parent = 2131427408;
    public static final int default_activity_button = 2131427384;
    /**
     * disableHome (2131427345), homeAsUp (2131427346), none (2131427347), showCustom (2131427348),
     * showHome (2131427349), showTitle (2131427350) and useLogo (2131427351) are consecutive. They
     * sit inside the low block of values that starts with home.
     */
    public static final int disableHome = 2131427345;
    public static final int disabled = 2131427366;
    public static final int edit_query = 2131427412;
    public static final int empty_view = 2131427973;
    public static final int end = 2131427363;
    public static final int end_padder = 2131427918;
    /**
     * The et_ constants are not one numeric block. et_user_name is 2131427476, tv_label_user_id is
     * 2131427477, et_user_id is 2131427478, et_bank_num is 2131427479, et_phone is 2131427480 and
     * btn_next is 2131427481. Names with different prefixes interleave inside one span.
     */
    public static final int et_amount = 2131427590;
    public static final int et_bank_num = 2131427479;
    public static final int et_code = 2131427485;
    public static final int et_content = 2131427490;
    public static final int et_date = 2131427634;
    public static final int et_identify = 2131427504;
    public static final int et_message = 2131427604;
    public static final int et_name = 2131427503;
    public static final int et_new_pwd = 2131427514;
    public static final int et_new_pwd_confirm = 2131427515;
    public static final int et_num = 2131427599;
    public static final int et_old_pwd = 2131427513;
    public static final int et_phone = 2131427480;
    public static final int et_price = 2131427624;
    public static final int et_pwd = 2131427566;
    /**
     * et_pwd_new (2131427563), et_pwd_confirm (2131427564) and et_pwd (2131427566) surround
     * tv_pro_name (2131427565). So even fields sharing a prefix need not be adjacent in value.
     */
    public static final int et_pwd_confirm = 2131427564;
    public static final int et_pwd_new = 2131427563;
    public static final int et_referrer = 2131427594;
    public static final int et_user_id = 2131427478;
    public static final int et_user_name = 2131427476;
    public static final int expand_activities_button = 2131427382;
    public static final int expanded_menu = 2131427401;
    public static final int firstTV = 2131427671;
    public static final int fl_inner = 2131427962;
    /**
     * flip (2131427372), rotate (2131427373), triangle (2131427374), underline (2131427375),
     * bottom (2131427376) and top (2131427377) close the low consecutive run. That run starts at
     * home (2131427328).
     */
    public static final int flip = 2131427372;
    public static final int flt_notes = 2131427881;
    public static final int fourthTV = 2131427674;
    public static final int gotopay_btn = 2131427928;
    public static final int gridview = 2131427337;
    public static final int guide1_background_imgv = 2131427765;
    public static final int guide_icon_layout = 2131427768;
    public static final int guide_skip_tv = 2131427767;
    public static final int guide_viewpage = 2131427766;
    public static final int gv_invest = 2131427716;
    public static final int header = 2131428021;
    /**
     * home holds 2131427328 and up holds 2131427329. These values lie close to Integer.MAX_VALUE
     * (2147483647), so adding two ids overflows. Here 2131427328 + 2131427329 = 4262854657, which
     * wraps to -32112639 as an int. Treat the values as labels for == or switch, not as
     * quantities.
     */
    public static final int home = 2131427328;
    public static final int homeAsUp = 2131427346;
    /**
     * The 30 constants from home_fixed_title_tv (2131427769) through home_safe_name_tv
     * (2131427798) fill one consecutive run. Other home_ fields fall outside it:
     * home_main_scrollview is 2131427691, home_main_layout is 2131427692, home_gallery is
     * 2131427693 and home_notice_layout is 2131427696. A prefix therefore does not mark a single
     * numeric range.
     */
    public static final int home_environmental_below = 2131427783;
    public static final int home_environmental_top = 2131427782;
    public static final int home_fixed_icon_imgv = 2131427770;
    public static final int home_fixed_name_tv = 2131427772;
    public static final int home_fixed_profit_icon = 2131427771;
    public static final int home_fixed_remark_tv = 2131427773;
    public static final int home_fixed_right_icon = 2131427775;
    /**
     * home_fixed_title_tv is 2131427769, the start of its group. The other home_fixed_ fields
     * follow through 2131427775, and the home_float_ fields continue at 2131427776 to 2131427779.
     * Within the group, numeric order differs from name order: home_fixed_yhsy_tv is 2131427774,
     * but home_fixed_right_icon is 2131427775.
     */
    public static final int home_fixed_title_tv = 2131427769;
    public static final int home_fixed_yhsy_tv = 2131427774;
    public static final int home_float_imgv = 2131427776;
    public static final int home_float_name_tv = 2131427778;
    public static final int home_float_remark_tv = 2131427779;
    public static final int home_float_yhsy_tv = 2131427777;
    public static final int home_function_imgv = 2131427784;
    public static final int home_gallery = 2131427693;
    public static final int home_hot_remarks_tv = 2131427788;
    public static final int home_hot_sdq_tv = 2131427787;
    public static final int home_hot_yhsy_tv = 2131427785;
    public static final int home_hot_yhsy_type_tv = 2131427786;
    public static final int home_item_imgv = 2131427789;
    public static final int home_main_layout = 2131427692;
    /**
     * home_main_scrollview (2131427691), home_main_layout (2131427692), home_gallery (2131427693),
     * ovalLayout (2131427694), tv_register (2131427695) and the three home_notice_ fields
     * (2131427696 to 2131427698) run consecutively. This listing spreads them over several places.
     */
    public static final int home_main_scrollview = 2131427691;
    public static final int home_notice_imgv = 2131427697;
    public static final int home_notice_layout = 2131427696;
    public static final int home_notice_tv = 2131427698;
    public static final int home_pro_buy_num_tv = 2131427796;
    public static final int home_pro_fix_profit_tv = 2131427791;
    public static final int home_pro_name_tv = 2131427790;
    public static final int home_pro_pb = 2131427792;
    public static final int home_pro_pb_tv = 2131427793;
    public static final int home_pro_price_tv = 2131427795;
    public static final int home_pro_sdq_tv = 2131427794;
    public static final int home_product_lv = 2131427780;
    public static final int home_register_tv = 2131427781;
    public static final int home_safe_icon_imgv = 2131427797;
    public static final int home_safe_name_tv = 2131427798;
    public static final int icon = 2131427386;
    public static final int ifRoom = 2131427359;
    public static final int image = 2131427383;
    public static final int imageview = 2131427976;
    /**
     * imgv_pro_list_sellout (2131427953), item_pro_list_data_layout (2131427954) and
     * item_pro_list_description_tv (2131427961) share one numeric block with the pro_list_ fields.
     * Their names sort elsewhere, so a search by prefix alone misses them.
     */
    public static final int imgv_pro_list_sellout = 2131427953;
    public static final int info = 2131427917;
    public static final int item_pro_list_data_layout = 2131427954;
    public static final int item_pro_list_description_tv = 2131427961;
    /**
     * The iv_ fields are scattered across the whole span. iv_logo is 2131427425, iv_activity is
     * 2131427447 and iv_wealth_learn_more is 2131427831. Nothing in this class groups them by
     * value.
     */
    public static final int iv_activity = 2131427447;
    public static final int iv_activity_icon = 2131427734;
    public static final int iv_add = 2131427841;
    public static final int iv_agile = 2131427753;
    public static final int iv_balance = 2131427549;
    public static final int iv_bankcard_icon = 2131427438;
    public static final int iv_code = 2131427463;
    public static final int iv_cricle = 2131427607;
    public static final int iv_envir = 2131427761;
    public static final int iv_hot = 2131427718;
    public static final int iv_icon = 2131427650;
    public static final int iv_income = 2131427757;
    public static final int iv_invest = 2131427806;
    public static final int iv_item_mine_icon = 2131427807;
    public static final int iv_item_mine_line = 2131427809;
    public static final int iv_line = 2131427626;
    public static final int iv_line_bottom = 2131427885;
    public static final int iv_logo = 2131427425;
    public static final int iv_mine_pro_bell = 2131427730;
    public static final int iv_minus = 2131427838;
    public static final int iv_news_center_right = 2131427814;
    public static final int iv_note = 2131427452;
    public static final int iv_notice = 2131427714;
    public static final int iv_placeholder = 2131427640;
    public static final int iv_rank = 2131427699;
    public static final int iv_safe = 2131427749;
    public static final int iv_select = 2131427620;
    public static final int iv_sold_out = 2131427826;
    public static final int iv_status = 2131427738;
    public static final int iv_study = 2131427682;
    public static final int iv_ticket = 2131427540;
    public static final int iv_wealth_learn_more = 2131427831;
    public static final int iv_wealth_logo = 2131427827;
    public static final int iv_wealth_new = 2131427829;
    public static final int left_btn = 2131427676;
    public static final int left_btn2 = 2131427679;
    public static final int line = 2131427453;
    public static final int line1 = 2131427911;
    public static final int line3 = 2131427915;
    /**
     * listMode (2131427342), normal (2131427343) and tabMode (2131427344) are consecutive. The
     * sort by name places listMode before listView and list_item, so uppercase letters come ahead
     * of the underscore in this ordering.
     */
    public static final int listMode = 2131427342;
    /**
     * listView (2131428007), list_view (2131427972), listview (2131427466) and list_item
     * (2131427385) are four distinct values. Names that differ only by case or by an underscore
     * are separate Java fields, and each compares equal only to its own number.
     */
    public static final int listView = 2131428007;
    public static final int list_item = 2131427385;
    public static final int list_view = 2131427972;
    public static final int listview = 2131427466;
    public static final int ll_title = 2131427835;
    public static final int llt_account_balance = 2131428064;
    public static final int llt_accumulative_profit = 2131428060;
    public static final int llt_adjust = 2131427559;
    public static final int llt_agent = 2131427446;
    public static final int llt_amount = 2131427636;
    public static final int llt_amount_total = 2131427450;
    public static final int llt_bank = 2131427437;
    public static final int llt_btn = 2131427660;
    public static final int llt_circle = 2131427702;
    public static final int llt_code = 2131427461;
    public static final int llt_content = 2131427658;
    public static final int llt_hold_assets = 2131428062;
    public static final int llt_hot = 2131427717;
    public static final int llt_invest = 2131427712;
    public static final int llt_limit = 2131427704;
    public static final int llt_line = 2131427507;
    public static final int llt_load_fail = 2131427744;
    public static final int llt_member_container = 2131427723;
    public static final int llt_message = 2131427603;
    public static final int llt_mine_activity_content = 2131427733;
    public static final int llt_mine_pro_tips = 2131427729;
    public static final int llt_no_msg = 2131427528;
    public static final int llt_notice = 2131427713;
    public static final int llt_num = 2131427597;
    public static final int llt_packet = 2131427537;
    public static final int llt_platform = 2131427663;
    public static final int llt_price = 2131427601;
    public static final int llt_pwd = 2131427637;
    public static final int llt_recharge_withdraw = 2131427726;
    public static final int llt_root = 2131427837;
    public static final int llt_service = 2131427518;
    public static final int llt_success_tips = 2131427639;
    public static final int llt_ticket = 2131427541;
    public static final int llt_tips = 2131427474;
    public static final int llt_title = 2131427811;
    public static final int llt_top = 2131427875;
    public static final int llt_userd = 2131427746;
    public static final int lt_average_profit = 2131427581;
    public static final int lt_prodetal_bottom = 2131427570;
    public static final int lt_prodetal_top = 2131427571;
    public static final int lt_sort_price = 2131427859;
    public static final int lt_sort_time = 2131427856;
    public static final int lt_sort_year = 2131427854;
    /**
     * lv_ fields range from lv_accu_profit_listview at 2131427444 to lv_red at 2131427877. Each
     * value is unrelated to its neighbours in this list.
     */
    public static final int lv_accu_profit_listview = 2131427444;
    public static final int lv_bank = 2131427652;
    public static final int lv_banks = 2131427471;
    public static final int lv_boxlist = 2131427732;
    public static final int lv_help = 2131427502;
    public static final int lv_hot = 2131427720;
    public static final int lv_packet = 2131427544;
    public static final int lv_pay_bill = 2131427927;
    public static final int lv_product_detail = 2131427583;
    public static final int lv_product_list = 2131427585;
    /**
     * lv_red (2131427877) sits between cb_packet (2131427876) and btn_canel (2131427878). Those
     * three are consecutive by number despite different prefixes.
     */
    public static final int lv_red = 2131427877;
    public static final int manualOnly = 2131427367;
    public static final int media_actions = 2131427909;
    public static final int member_recharge_btn = 2131427727;
    public static final int member_scrollView = 2131427722;
    public static final int member_topbar = 2131427721;
    public static final int member_withdrawals_btn = 2131427728;
    public static final int menu_lv = 2131427888;
    public static final int menu_name_tv = 2131427887;
    public static final int middle = 2131427364;
    public static final int msg_btn_change = 2131427889;
    public static final int msg_btn_delete = 2131427890;
    public static final int msg_listview = 2131427975;
    public static final int msg_nodata_layout = 2131427974;
    public static final int msmv_switch_money_view = 2131427724;
    /**
     * multiply (2131427352), screen (2131427353), src_atop (2131427354), src_in (2131427355) and
     * src_over (2131427356) are consecutive. Like the others, each is a plain int here.
     */
    public static final int multiply = 2131427352;
    public static final int myProgressBar = 2131427969;
    /**
     * news_topbar (2131427520) through news_detail_tv (2131427532) form a single run. That run
     * mixes the my_news_, sys_news_, acti_news_ and news_ prefixes with llt_no_msg (2131427528).
     */
    public static final int my_news_tabindicator = 2131427521;
    public static final int my_news_underindicator = 2131427522;
    public static final int my_news_viewpage = 2131427523;
    /**
     * The mywea_ fields fill 2131427891 to 2131427897 without gaps, but not in name order.
     * mywea_yue_tv is the lowest at 2131427891, and mywea_totalmoney_tv is the highest at
     * 2131427897.
     */
    public static final int mywea_investment_tv = 2131427896;
    public static final int mywea_redenvelope_tv = 2131427895;
    public static final int mywea_reward_tv = 2131427893;
    public static final int mywea_totalmoney_tv = 2131427897;
    public static final int mywea_withdrawals_tv = 2131427892;
    public static final int mywea_yue_tv = 2131427891;
    public static final int mywea_zengjin_tv = 2131427894;
    public static final int never = 2131427360;
    public static final int new_icon = 2131427901;
    public static final int new_line = 2131427903;
    public static final int news_bg_imgv = 2131427898;
    public static final int news_detail_tv = 2131427532;
    public static final int news_imgv = 2131427531;
    public static final int news_info_tv = 2131427902;
    public static final int news_name_layout = 2131427899;
    public static final int news_name_tv = 2131427900;
    public static final int news_time_tv = 2131427530;
    public static final int news_title_tv = 2131427529;
    public static final int news_topbar = 2131427520;
    public static final int none = 2131427347;
    public static final int normal = 2131427343;
    public static final int nv_product_detail = 2131427844;
    public static final int open_btn = 2131427971;
    public static final int order_num_tv = 2131427925;
    public static final int order_price_tv = 2131427924;
    public static final int ovalLayout = 2131427694;
    public static final int parentPanel = 2131427390;
    public static final int pay_tv = 2131427654;
    public static final int pb_code = 2131427509;
    public static final int pb_empty_loading = 2131427904;
    public static final int pb_loading = 2131427743;
    public static final int pg_download_progressBar = 2131427684;
    public static final int plt_expire = 2131427576;
    public static final int plt_project = 2131427816;
    /**
     * popu_new_layout (2131427936) through popup_ddc_layout (2131427948) form one consecutive run
     * of 13 values. Each popu_ layout is immediately followed by its matching imgv, for example
     * popu_hq_layout at 2131427938 and popu_hq_imgv at 2131427939.
     */
    public static final int popu_hq_imgv = 2131427939;
    public static final int popu_hq_layout = 2131427938;
    public static final int popu_new_imgv = 2131427937;
    public static final int popu_new_layout = 2131427936;
    public static final int popu_tra_imgv = 2131427941;
    public static final int popu_tra_layout = 2131427940;
    public static final int popup_all_layout = 2131427942;
    public static final int popup_cdz_layout = 2131427946;
    public static final int popup_ddc_layout = 2131427948;
    public static final int popup_jj_layout = 2131427945;
    public static final int popup_mc_layout = 2131427944;
    public static final int popup_mj_layout = 2131427943;
    public static final int popup_my_layout = 2131427947;
    public static final int pro_agree_layout = 2131427556;
    public static final int pro_center_topbar = 2131427929;
    public static final int pro_center_viewpage = 2131427930;
    /**
     * pro_list_name_layout (2131427950) through item_pro_list_description_tv (2131427961) run
     * consecutively. In that run, each pro_list_ num field sits one below its name field:
     * pro_list_nhsy_num_tv is 2131427955 and pro_list_nhsy_name_tv is 2131427956.
     */
    public static final int pro_list_icon_imgv = 2131427951;
    public static final int pro_list_name_layout = 2131427950;
    public static final int pro_list_name_tv = 2131427952;
    public static final int pro_list_nhsy_name_tv = 2131427956;
    public static final int pro_list_nhsy_num_tv = 2131427955;
    public static final int pro_list_price_name_tv = 2131427960;
    public static final int pro_list_price_num_tv = 2131427959;
    public static final int pro_list_time_name_tv = 2131427958;
    public static final int pro_list_time_num_tv = 2131427957;
    public static final int pro_screening_icon = 2131427935;
    public static final int pro_screening_lv = 2131427931;
    public static final int progressBar = 2131427489;
    public static final int progress_bar_parent = 2131428032;
    public static final int progress_circular = 2131427335;
    public static final int progress_horizontal = 2131427336;
    /**
     * pullDownFromTop (2131427368), pullFromEnd (2131427369), pullFromStart (2131427370) and
     * pullUpFromBottom (2131427371) belong to the low block. The pull_to_refresh_ fields that
     * follow live far higher, at 2131427963 and above.
     */
    public static final int pullDownFromTop = 2131427368;
    public static final int pullFromEnd = 2131427369;
    public static final int pullFromStart = 2131427370;
    public static final int pullUpFromBottom = 2131427371;
    /**
     * pull_to_refresh_image (2131427963), pull_to_refresh_progress (2131427964),
     * pull_to_refreshing_image (2131427965), pull_success_image (2131427966), pull_to_refresh_text
     * (2131427967) and pull_to_refresh_sub_text (2131427968) are consecutive. Their name order
     * differs from that numeric order.
     */
    public static final int pull_success_image = 2131427966;
    public static final int pull_to_refresh_image = 2131427963;
    public static final int pull_to_refresh_progress = 2131427964;
    public static final int pull_to_refresh_sub_text = 2131427968;
    public static final int pull_to_refresh_text = 2131427967;
    public static final int pull_to_refreshing_image = 2131427965;
    /**
     * pvl_pwd (2131427508), pvl_pwd_old (2131427562) and pvl_pwd_new (2131427586) share a prefix
     * but sit far apart in value.
     */
    public static final int pvl_pwd = 2131427508;
    public static final int pvl_pwd_new = 2131427586;
    public static final int pvl_pwd_old = 2131427562;
    public static final int qf_webview = 2131427970;
    /**
     * llt_platform (2131427663), share_text (2131427664), qq (2131427665), qzone (2131427666),
     * wechat (2131427667) and wechat_circle (2131427668) are consecutive numbers.
     */
    public static final int qq = 2131427665;
    public static final int qzone = 2131427666;
    public static final int radio = 2131427404;
    public static final int realtabcontent = 2131427886;
    public static final int right_btn = 2131427677;
    public static final int rl_load_fail = 2131427742;
    public static final int rlt_agile = 2131427752;
    public static final int rlt_amount = 2131427629;
    public static final int rlt_balance = 2131427547;
    public static final int rlt_bank = 2131427596;
    public static final int rlt_bind_bank = 2131427472;
    public static final int rlt_code = 2131427457;
    public static final int rlt_download_btn = 2131427686;
    public static final int rlt_envir = 2131427760;
    public static final int rlt_hot = 2131427701;
    public static final int rlt_income = 2131427756;
    public static final int rlt_more = 2131427442;
    public static final int rlt_new_user = 2131427737;
    public static final int rlt_packet_type = 2131427871;
    public static final int rlt_paytype_kuaiqian = 2131427545;
    public static final int rlt_phone = 2131427435;
    public static final int rlt_prodetail_main = 2131427569;
    public static final int rlt_pwd = 2131427440;
    public static final int rlt_pwd_login = 2131427587;
    public static final int rlt_pwd_pay = 2131427588;
    public static final int rlt_real_name = 2131427433;
    public static final int rlt_right = 2131427863;
    public static final int rlt_safe = 2131427748;
    public static final int rlt_status = 2131427883;
    public static final int rlt_ticket = 2131427538;
    public static final int rlt_tips = 2131427627;
    public static final int rlt_user = 2131427448;
    public static final int rlt_user_name = 2131427431;
    public static final int rotate = 2131427373;
    public static final int screen = 2131427353;
    public static final int screening_name_tv = 2131427932;
    public static final int screening_selected_imgv = 2131427933;
    public static final int screening_value1_tv = 2131427934;
    public static final int scrollIndicatorDown = 2131427398;
    public static final int scrollIndicatorUp = 2131427395;
    /**
     * scrollView (2131427396), scrollview (2131427339), member_scrollView (2131427722) and
     * umeng_xp_ScrollView (2131428022) are four different values. Case matters in Java names, so
     * each must be spelled exactly.
     */
    public static final int scrollView = 2131427396;
    public static final int scrollview = 2131427339;
    /**
     * search_bar (2131427413) through search_voice_btn (2131427423) form a consecutive run, with
     * submit_area (2131427421) placed inside it. search_text (2131428006) lies outside that run.
     */
    public static final int search_badge = 2131427414;
    public static final int search_bar = 2131427413;
    public static final int search_button = 2131427415;
    public static final int search_close_btn = 2131427420;
    public static final int search_edit_frame = 2131427416;
    public static final int search_go_btn = 2131427422;
    public static final int search_mag_icon = 2131427417;
    public static final int search_plate = 2131427418;
    public static final int search_src_text = 2131427419;
    public static final int search_text = 2131428006;
    public static final int search_voice_btn = 2131427423;
    public static final int secondTV = 2131427672;
    public static final int section = 2131428004;
    public static final int see_order_tv = 2131427926;
    public static final int select_dialog_listview = 2131427424;
    public static final int share_text = 2131427664;
    public static final int shortcut = 2131427403;
    public static final int showCustom = 2131427348;
    public static final int showHome = 2131427349;
    public static final int showTitle = 2131427350;
    public static final int slideBar = 2131428008;
    public static final int spacer = 2131427389;
    public static final int split_action_bar = 2131427332;
    public static final int src_atop = 2131427354;
    public static final int src_in = 2131427355;
    public static final int src_over = 2131427356;
    public static final int status_bar_latest_event_content = 2131427908;
    public static final int status_tv = 2131427656;
    public static final int submit_area = 2131427421;
    public static final int sv_agent = 2131427445;
    public static final int sv_invest = 2131427711;
    public static final int sys_news_layout = 2131427524;
    public static final int sys_news_tv = 2131427525;
    /**
     * tabMode and tab_indicator share a stem but are 2131427344 and 2131427617. Only the exact
     * name fixes which number is used.
     */
    public static final int tabMode = 2131427344;
    public static final int tab_indicator = 2131427617;
    public static final int text = 2131427916;
    public static final int text2 = 2131427914;
    public static final int textSpacerNoButtons = 2131427397;
    public static final int textview = 2131427977;
    public static final int thirdTV = 2131427673;
    public static final int time = 2131427912;
    public static final int time_prompt = 2131427920;
    public static final int title = 2131427387;
    public static final int title_template = 2131427392;
    public static final int top = 2131427377;
    public static final int topPanel = 2131427391;
    public static final int top_layout = 2131427919;
    public static final int topay_icon = 2131427921;
    public static final int topay_line = 2131427923;
    public static final int topbar = 2131427710;
    /**
     * The twelve topbar_ fields fill 2131427978 to 2131427989. Because name order and number order
     * differ, a range check such as id >= topbar_containsall_relative && id <=
     * topbar_bottom_white_line depends on the numbers, not on the listing. topbar itself is
     * 2131427710, outside that range.
     */
    public static final int topbar_bottom_white_line = 2131427989;
    public static final int topbar_center_image = 2131427986;
    public static final int topbar_center_layout = 2131427983;
    public static final int topbar_center_text = 2131427985;
    public static final int topbar_containsall_relative = 2131427978;
    public static final int topbar_left_button = 2131427981;
    public static final int topbar_left_relative = 2131427980;
    public static final int topbar_left_text = 2131427982;
    public static final int topbar_right_button = 2131427987;
    public static final int topbar_right_relative = 2131427984;
    public static final int topbar_right_text = 2131427988;
    public static final int topbar_toprelative = 2131427979;
    public static final int triangle = 2131427374;
    /**
     * The tv_ block is the largest group by prefix. Its values spread from tv_app_name
     * (2131427426) up to tv_mine_account_balance (2131428065).
     */
    public static final int tv_able_reward = 2131427468;
    public static final int tv_about = 2131427519;
    public static final int tv_account = 2131427602;
    public static final int tv_activity_name = 2131427735;
    public static final int tv_agile_content = 2131427755;
    public static final int tv_agile_title = 2131427754;
    public static final int tv_agreement = 2131427484;
    public static final int tv_amount = 2131427491;
    public static final int tv_amount_able = 2131427635;
    public static final int tv_amount_current = 2131427454;
    public static final int tv_amount_platform = 2131427459;
    public static final int tv_amount_real = 2131427633;
    public static final int tv_amount_total = 2131427451;
    public static final int tv_answer = 2131427501;
    public static final int tv_app_name = 2131427426;
    public static final int tv_assets_item_pro_name = 2131427801;
    public static final int tv_assets_item_pro_no = 2131427802;
    public static final int tv_assets_normal_name = 2131427799;
    public static final int tv_assets_normal_sum = 2131427800;
    public static final int tv_assets_title = 2131427803;
    public static final int tv_assets_total_name = 2131427804;
    public static final int tv_assets_total_sum = 2131427805;
    public static final int tv_average_profit = 2131427582;
    public static final int tv_award_label = 2131427458;
    public static final int tv_award_user_counts = 2131427460;
    public static final int tv_balance = 2131427550;
    public static final int tv_bank = 2131427439;
    public static final int tv_bank_name = 2131427592;
    public static final int tv_bank_num = 2131427651;
    public static final int tv_bind_card = 2131427836;
    public static final int tv_buy = 2131427709;
    public static final int tv_buy_nums = 2131427740;
    public static final int tv_buy_tips = 2131427739;
    public static final int tv_calculation_left = 2131427579;
    public static final int tv_calculation_right = 2131427580;
    public static final int tv_card = 2131427641;
    public static final int tv_change_amount = 2131427455;
    public static final int tv_charge = 2131427551;
    public static final int tv_code = 2131427462;
    public static final int tv_confirm = 2131427561;
    public static final int tv_content = 2131427429;
    public static final int tv_count = 2131427554;
    public static final int tv_date = 2131427535;
    public static final int tv_day = 2131427879;
    public static final int tv_days = 2131427705;
    public static final int tv_default = 2131427867;
    public static final int tv_description = 2131427613;
    public static final int tv_description_label = 2131427612;
    public static final int tv_download_btn_line = 2131427689;
    public static final int tv_download_btn_line_top = 2131427687;
    public static final int tv_download_guide = 2131427683;
    public static final int tv_download_right = 2131427690;
    public static final int tv_downlod_left = 2131427688;
    public static final int tv_empty_text = 2131427905;
    public static final int tv_envir_content = 2131427763;
    public static final int tv_envir_title = 2131427762;
    public static final int tv_expire_date = 2131427608;
    public static final int tv_expire_left = 2131427577;
    public static final int tv_expire_right = 2131427578;
    public static final int tv_fee = 2131427631;
    public static final int tv_feedback = 2131427736;
    public static final int tv_forget = 2131427510;
    public static final int tv_frends_counts = 2131427449;
    public static final int tv_from = 2131427865;
    public static final int tv_guide = 2131427493;
    public static final int tv_header_content = 2131427834;
    public static final int tv_help = 2131427517;
    public static final int tv_hot = 2131427719;
    public static final int tv_hot_name = 2131427703;
    public static final int tv_id = 2131427653;
    public static final int tv_income = 2131427495;
    public static final int tv_income_content = 2131427759;
    public static final int tv_income_extra = 2131427497;
    public static final int tv_income_money = 2131427708;
    public static final int tv_income_tips = 2131427628;
    public static final int tv_income_title = 2131427758;
    public static final int tv_increase_profit = 2131427846;
    public static final int tv_instruction = 2131427638;
    public static final int tv_item_mine_name = 2131427808;
    public static final int tv_item_order_pay_desc = 2131427869;
    public static final int tv_item_order_pay_sum = 2131427870;
    public static final int tv_label = 2131427680;
    public static final int tv_label_amount = 2131427632;
    public static final int tv_label_balance = 2131427548;
    public static final int tv_label_bank = 2131427473;
    public static final int tv_label_fee = 2131427630;
    public static final int tv_label_income = 2131427622;
    public static final int tv_label_price = 2131427625;
    public static final int tv_label_tips = 2131427482;
    public static final int tv_label_understand = 2131427747;
    public static final int tv_label_user = 2131427864;
    public static final int tv_label_user_id = 2131427477;
    public static final int tv_label_user_name = 2131427475;
    public static final int tv_login = 2131427512;
    public static final int tv_max_num = 2131427558;
    public static final int tv_min_money = 2131427706;
    /**
     * tv_mine_gains_yesterday (2131428059), tv_mine_accumulative_profits (2131428061),
     * tv_mine_hold_assets (2131428063) and tv_mine_account_balance (2131428065) alternate by value
     * with llt_accumulative_profit (2131428060), llt_hold_assets (2131428062) and
     * llt_account_balance (2131428064). Each llt_ value sits one below the tv_mine_ field with the
     * matching name.
     */
    public static final int tv_mine_account_balance = 2131428065;
    public static final int tv_mine_accumulative_profits = 2131428061;
    public static final int tv_mine_gains_yesterday = 2131428059;
    public static final int tv_mine_hold_assets = 2131428063;
    public static final int tv_mine_pro_tips = 2131427731;
    public static final int tv_mobile = 2131427506;
    public static final int tv_money = 2131427862;
    public static final int tv_msg_time = 2131427810;
    public static final int tv_name = 2131427533;
    public static final int tv_news_content = 2131427815;
    public static final int tv_news_title = 2131427813;
    public static final int tv_news_type = 2131427812;
    public static final int tv_next = 2131427741;
    public static final int tv_note = 2131427681;
    public static final int tv_notes = 2131427882;
    public static final int tv_notice = 2131427715;
    public static final int tv_num = 2131427465;
    public static final int tv_num_label = 2131427598;
    public static final int tv_num_tips = 2131427609;
    public static final int tv_num_unit = 2131427600;
    public static final int tv_other = 2131427499;
    public static final int tv_packet = 2131427498;
    public static final int tv_packet_amount = 2131427873;
    public static final int tv_packet_name = 2131427872;
    public static final int tv_pay_count = 2131427555;
    public static final int tv_pay_pwd = 2131427589;
    public static final int tv_people_num = 2131427707;
    public static final int tv_phone = 2131427436;
    public static final int tv_price = 2131427534;
    public static final int tv_price_left = 2131427572;
    public static final int tv_price_right = 2131427573;
    public static final int tv_price_tips = 2131427610;
    public static final int tv_pro_activity1 = 2131427820;
    public static final int tv_pro_activity2 = 2131427821;
    public static final int tv_pro_icon = 2131427819;
    public static final int tv_pro_name = 2131427565;
    public static final int tv_prodetail_buy = 2131427845;
    public static final int tv_prodetail_num = 2131427850;
    public static final int tv_prodetail_total_price = 2131427842;
    public static final int tv_prodetail_total_profit = 2131427843;
    public static final int tv_product = 2131427884;
    public static final int tv_profit = 2131427848;
    public static final int tv_profit_month = 2131427643;
    public static final int tv_profit_sign = 2131427847;
    public static final int tv_profit_week = 2131427642;
    public static final int tv_progress = 2131427685;
    public static final int tv_project_left = 2131427817;
    public static final int tv_project_right = 2131427818;
    public static final int tv_pwd_label = 2131427611;
    public static final int tv_pwd_status = 2131427441;
    public static final int tv_question = 2131427500;
    public static final int tv_rank = 2131427456;
    public static final int tv_rates_status = 2131427621;
    public static final int tv_real_name = 2131427434;
    public static final int tv_recharge = 2131427560;
    public static final int tv_register = 2131427695;
    public static final int tv_result = 2131427487;
    public static final int tv_safe = 2131427494;
    public static final int tv_safe_content = 2131427751;
    public static final int tv_safe_title = 2131427750;
    public static final int tv_service_stop = 2131427853;
    public static final int tv_share = 2131427614;
    public static final int tv_sort_price = 2131427860;
    public static final int tv_sort_time = 2131427857;
    public static final int tv_sort_year = 2131427855;
    public static final int tv_status = 2131427874;
    public static final int tv_sub = 2131427623;
    public static final int tv_sum = 2131427536;
    public static final int tv_ticket = 2131427542;
    public static final int tv_ticket_cancel = 2131427543;
    public static final int tv_ticket_date = 2131427645;
    public static final int tv_ticket_income = 2131427644;
    public static final int tv_ticket_num = 2131427539;
    public static final int tv_ticket_use = 2131427647;
    public static final int tv_time_left = 2131427574;
    public static final int tv_time_right = 2131427575;
    public static final int tv_time_with_num = 2131427824;
    public static final int tv_tips = 2131427483;
    public static final int tv_tips1 = 2131427553;
    public static final int tv_tips2 = 2131427606;
    public static final int tv_title = 2131427659;
    public static final int tv_total_amount = 2131427605;
    public static final int tv_total_reward = 2131427467;
    public static final int tv_transfer = 2131427496;
    public static final int tv_translate = 2131427646;
    public static final int tv_unstander = 2131427764;
    public static final int tv_url = 2131427430;
    public static final int tv_user = 2131427861;
    public static final int tv_user_name = 2131427432;
    public static final int tv_user_reward = 2131427469;
    public static final int tv_version = 2131427427;
    public static final int tv_wealth_product_duration = 2131427830;
    public static final int tv_wealth_product_interest_rate = 2131427832;
    public static final int tv_wealth_product_interest_rate_title = 2131427833;
    public static final int tv_wealth_product_name = 2131427828;
    public static final int tv_with_draw = 2131427866;
    public static final int tv_year_profit = 2131427822;
    public static final int tv_year_profit_activity = 2131427823;
    /**
     * The umeng_socialize_ fields run from umeng_socialize_switcher (2131427990) to
     * umeng_socialize_title_bar_rightBt_progress (2131428057). Other names interleave inside that
     * span: section (2131428004), search_text (2131428006), listView (2131428007), slideBar
     * (2131428008), header (2131428021), webView (2131428031) and progress_bar_parent
     * (2131428032).
     */
    public static final int umeng_socialize_alert_body = 2131428011;
    public static final int umeng_socialize_alert_button = 2131428013;
    public static final int umeng_socialize_alert_footer = 2131428012;
    public static final int umeng_socialize_avatar_imv = 2131427995;
    public static final int umeng_socialize_bind_cancel = 2131428020;
    public static final int umeng_socialize_bind_douban = 2131428018;
    public static final int umeng_socialize_bind_no_tip = 2131428019;
    public static final int umeng_socialize_bind_qzone = 2131428014;
    public static final int umeng_socialize_bind_renren = 2131428017;
    public static final int umeng_socialize_bind_sina = 2131428016;
    public static final int umeng_socialize_bind_tel = 2131428015;
    public static final int umeng_socialize_first_area = 2131428024;
    public static final int umeng_socialize_first_area_title = 2131428023;
    public static final int umeng_socialize_follow = 2131428029;
    public static final int umeng_socialize_follow_check = 2131428030;
    public static final int umeng_socialize_follow_layout = 2131428036;
    public static final int umeng_socialize_full_alert_dialog_divider = 2131428027;
    public static final int umeng_socialize_full_alert_dialog_item_icon = 2131427997;
    public static final int umeng_socialize_full_alert_dialog_item_status = 2131427999;
    public static final int umeng_socialize_full_alert_dialog_item_text = 2131427998;
    public static final int umeng_socialize_line_serach = 2131428005;
    public static final int umeng_socialize_list_fds = 2131427992;
    public static final int umeng_socialize_list_fds_root = 2131427994;
    public static final int umeng_socialize_list_progress = 2131427993;
    public static final int umeng_socialize_list_recently_fds_root = 2131427991;
    public static final int umeng_socialize_location_ic = 2131428038;
    public static final int umeng_socialize_location_progressbar = 2131428039;
    public static final int umeng_socialize_platforms_lv = 2131428002;
    public static final int umeng_socialize_platforms_lv_second = 2131428003;
    public static final int umeng_socialize_post_fetch_image = 2131428046;
    public static final int umeng_socialize_progress = 2131428009;
    public static final int umeng_socialize_second_area = 2131428026;
    public static final int umeng_socialize_second_area_title = 2131428025;
    public static final int umeng_socialize_share_at = 2131428040;
    public static final int umeng_socialize_share_bottom_area = 2131428035;
    public static final int umeng_socialize_share_edittext = 2131428044;
    public static final int umeng_socialize_share_info = 2131428001;
    public static final int umeng_socialize_share_location = 2131428037;
    public static final int umeng_socialize_share_previewImg = 2131428041;
    public static final int umeng_socialize_share_previewImg_progressbar = 2131428043;
    public static final int umeng_socialize_share_previewImg_remove = 2131428042;
    public static final int umeng_socialize_share_root = 2131428033;
    public static final int umeng_socialize_share_titlebar = 2131428034;
    public static final int umeng_socialize_share_word_num = 2131428045;
    public static final int umeng_socialize_shareboard_image = 2131428047;
    public static final int umeng_socialize_shareboard_pltform_name = 2131428048;
    public static final int umeng_socialize_spinner_img = 2131428049;
    public static final int umeng_socialize_spinner_txt = 2131428050;
    public static final int umeng_socialize_switcher = 2131427990;
    public static final int umeng_socialize_text_view = 2131427996;
    public static final int umeng_socialize_tipinfo = 2131428010;
    public static final int umeng_socialize_title = 2131428000;
    /**
     * umeng_socialize_title_bar_leftBt (2131428051) through
     * umeng_socialize_title_bar_rightBt_progress (2131428057) are consecutive. Inside that run,
     * the two umeng_socialize_title_middle_ fields (2131428054 and 2131428055) fall between
     * middle_tab and rightBt.
     */
    public static final int umeng_socialize_title_bar_leftBt = 2131428051;
    public static final int umeng_socialize_title_bar_middleTv = 2131428052;
    public static final int umeng_socialize_title_bar_middle_tab = 2131428053;
    public static final int umeng_socialize_title_bar_rightBt = 2131428056;
    public static final int umeng_socialize_title_bar_rightBt_progress = 2131428057;
    public static final int umeng_socialize_title_middle_left = 2131428054;
    public static final int umeng_socialize_title_middle_right = 2131428055;
    public static final int umeng_socialize_titlebar = 2131428028;
    public static final int umeng_xp_ScrollView = 2131428022;
    public static final int under_indicator = 2131427618;
    public static final int underline = 2131427375;
    public static final int up = 2131427329;
    public static final int useLogo = 2131427351;
    public static final int v_product_line = 2131427849;
    public static final int v_sort_line = 2131427858;
    /**
     * verfication_button_key (2131427340) and wrap_content (2131427341) follow gridview
     * (2131427337), webview (2131427338) and scrollview (2131427339) in the low run. Each is an
     * ordinary int constant like every other field.
     */
    public static final int verfication_button_key = 2131427340;
    public static final int view_bg = 2131427669;
    public static final int view_line = 2131427428;
    public static final int view_line_left = 2131427839;
    public static final int view_line_right = 2131427840;
    public static final int vp_assets_statistics = 2131427470;
    public static final int vp_home = 2131427700;
    public static final int vp_raise_rates = 2131427619;
    public static final int vs_sort = 2131427584;
    /**
     * webView (2131428031) and webview (2131427338) differ only in case yet hold different values.
     * qf_webview (2131427970) and wv_security (2131427745) are two more separate numbers.
     */
    public static final int webView = 2131428031;
    public static final int webview = 2131427338;
    public static final int wechat = 2131427667;
    public static final int wechat_circle = 2131427668;
    public static final int withText = 2131427361;
    public static final int wrap_content = 2131427341;
    public static final int wv_security = 2131427745;
    /**
     * zz_imgv sorts last by name, but its value 2131427949 falls between popup_ddc_layout
     * (2131427948) and pro_list_name_layout (2131427950). Reading the file top to bottom therefore
     * never gives numeric order.
     */
    public static final int zz_imgv = 2131427949;
}
