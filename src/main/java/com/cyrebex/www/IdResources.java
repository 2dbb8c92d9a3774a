/*
 * Holds thirteen named int compile-time constants with no methods or state, each inlined wherever
 * it is used. Checked one by one, the values cover 2131296256 through 2131296268, with each number
 * used exactly once.
 */
package com.cyrebex.www;

public final class IdResources {
    public static final int abc_action_bar_embed_tabs = 2131296256;
    public static final int abc_action_bar_embed_tabs_pre_jb = 2131296257;
    public static final int abc_action_bar_expanded_action_views_exclusive = 2131296258;
    public static final int abc_allow_stacked_button_bar = 2131296260;
    public static final int abc_config_actionMenuItemAllCaps = 2131296262;
    public static final int abc_config_allowActionMenuItemTextWithIcon = 2131296261;
    public static final int abc_config_closeDialogWhenTouchOutside = 2131296263;
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131296259;
    public static final int default_circle_indicator_centered = 2131296264;
    public static final int default_circle_indicator_snap = 2131296265;
    public static final int default_line_indicator_centered = 2131296266;
    public static final int default_title_indicator_selected_bold = 2131296267;
    public static final int default_underline_indicator_fades = 2131296268;
}
