/*
 * Holds a single int constant, main, unequal to every LayoutRes or StringRes value.
 */
package com.cyrebex.www;

public final class IdRes {
	public static final int main = 0x7f0d0000;
}
