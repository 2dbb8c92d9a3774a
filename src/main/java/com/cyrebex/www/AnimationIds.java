/*
 * Groups animation identifiers as static final int constants that callers refer to by name. The
 * values run one apart, in declaration order, from 2130968576 (abc_fade_in) to 2130968604. Because
 * each is a compile-time constant, code compiled against this class holds the number itself, so a
 * changed value only reaches callers once they are recompiled.
 */
package com.cyrebex.www;

public final class AnimationIds {
    public static final int abc_fade_in = 2130968576;
    public static final int abc_fade_out = 2130968577;
    public static final int abc_grow_fade_in_from_bottom = 2130968578;
    public static final int abc_popup_enter = 2130968579;
    public static final int abc_popup_exit = 2130968580;
    public static final int abc_shrink_fade_out_from_bottom = 2130968581;
    public static final int abc_slide_in_bottom = 2130968582;
    public static final int abc_slide_in_top = 2130968583;
    public static final int abc_slide_out_bottom = 2130968584;
    public static final int abc_slide_out_top = 2130968585;
    /**
     * custom_item_anim follows the abc_ entries at 2130968586, so the abc_ block holds 2130968576
     * to 2130968585.
     */
    public static final int custom_item_anim = 2130968586;
    public static final int layout_animation = 2130968587;
    public static final int layout_animation_bottom_in = 2130968588;
    public static final int slide_bottom_in = 2130968589;
    public static final int slide_in_from_bottom = 2130968590;
    public static final int slide_in_from_top = 2130968591;
    public static final int slide_left_in = 2130968592;
    public static final int slide_left_out = 2130968593;
    public static final int slide_out_to_bottom = 2130968594;
    public static final int slide_out_to_top = 2130968595;
    public static final int slide_right_in = 2130968596;
    public static final int slide_right_out = 2130968597;
    public static final int static_anim = 2130968598;
    /**
     * The umeng_socialize_ entries close the table, taking 2130968599 to 2130968604.
     */
    public static final int umeng_socialize_fade_in = 2130968599;
    public static final int umeng_socialize_fade_out = 2130968600;
    public static final int umeng_socialize_shareboard_animation_in = 2130968601;
    public static final int umeng_socialize_shareboard_animation_out = 2130968602;
    public static final int umeng_socialize_slide_in_from_bottom = 2130968603;
    public static final int umeng_socialize_slide_out_from_bottom = 2130968604;
}
