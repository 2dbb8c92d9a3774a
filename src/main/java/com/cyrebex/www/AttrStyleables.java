package com.cyrebex.www;

/**
 * Attribute arrays of the app's custom views, read with fixed indices (see values/attrs.xml):
 * progressButton 0 text, 1 text colour, 2 text size; pwdVisible 0 textSize, 1 textColor,
 * 2 textColorHint, 3 hint, 4 maxLength; verButton 0 success background, 1 fail background.
 */
public final class AttrStyleables {
    public static final int[] progressButton = R.styleable.progressButton;
    public static final int[] pwdVisible = R.styleable.pwdVisible;
    public static final int[] verButton = R.styleable.verButton;

    private AttrStyleables() {
    }
}
