package com.cyrebex.www;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
