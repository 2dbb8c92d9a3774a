/*
 * Holds the settings for one network request: an int request type, a URL, a string parameter map,
 * an Android Context, an optional dialog key listener and a cancelable flag. Either constructor
 * fills the core fields, and the setters can replace any of them later. The getters hand back the
 * stored references as they are, so a map passed in and then changed by the caller is seen through
 * getParams. The CODE_ constants are plain int values for requestType, and nothing in the class
 * checks requestType against them.
 */
package com.cyrebex.www.callbacks;

import android.content.Context;
import android.content.DialogInterface;

import java.io.Serializable;
import java.util.Map;

/**
 * 网络请求参数配置类
 */
public class RequestOptions implements Serializable {

	// 请求类型常量
	public static final int CODE_53 = 53;
	/**
	 * The values are neither contiguous nor sorted (for example 10 to 15 and 86 are absent), so
	 * code must not loop over a range or assume the next code is the current one plus one.
	 */
	public static final int CODE_41 = 41;
	public static final int CODE_42 = 42;
	public static final int CODE_48 = 48;
	public static final int CODE_54 = 54;
	public static final int CODE_55 = 55;
	public static final int CODE_56 = 56;
	public static final int CODE_57 = 57;
	public static final int CODE_64 = 64;
	public static final int CODE_65 = 65;
	public static final int CODE_66 = 66;
	public static final int CODE_67 = 67;
	public static final int CODE_68 = 68;
	public static final int CODE_69 = 69;
	public static final int CODE_70 = 70;
	public static final int CODE_71 = 71;
	public static final int CODE_72 = 72;
	public static final int CODE_73 = 73;
	public static final int CODE_80 = 80;
	public static final int CODE_81 = 81;
	public static final int CODE_82 = 82;
	public static final int CODE_83 = 83;
	public static final int CODE_84 = 84;
	public static final int CODE_85 = 85;
	public static final int CODE_87 = 87;
	public static final int CODE_88 = 88;
	public static final int CODE_1 = 1;
	public static final int CODE_2 = 2;
	public static final int CODE_3 = 3;
	public static final int CODE_4 = 4;
	public static final int CODE_5 = 5;
	public static final int CODE_6 = 6;
	public static final int CODE_7 = 7;
	public static final int CODE_8 = 8;
	public static final int CODE_9 = 9;
	public static final int CODE_16 = 16;
	public static final int CODE_17 = 17;
	public static final int CODE_18 = 18;
	public static final int CODE_19 = 19;
	public static final int CODE_20 = 20;
	public static final int CODE_21 = 21;
	public static final int CODE_22 = 22;
	public static final int CODE_23 = 23;
	public static final int CODE_25 = 25;
	public static final int CODE_24 = 24;
	public static final int CODE_32 = 32;
	public static final int CODE_33 = 33;
	public static final int CODE_34 = 34;
	public static final int CODE_37 = 37;
	public static final int CODE_38 = 38;
	public static final int CODE_39 = 39;
	public static final int CODE_40 = 40;
	public static final int CODE_89 = 89;
    public static final int CODE_90 = 90;
    public static final int CODE_91 = 91;
    public static final int CODE_92 = 92;
    public static final int CODE_94 = 94;
    public static final int CODE_95 = 95;
    public static final int CODE_96 = 96;
    public static final int CODE_97 = 97;
    public static final int CODE_98 = 98;
    public static final int CODE_99 = 99;
    public static final int CODE_100 = 100;
    public static final int CODE_101 = 101;
    public static final int CODE_102 = 102;
    public static final int CODE_103 = 103;
    public static final int CODE_104 = 104;
    public static final int CODE_105 = 105;
    public static final int CODE_106 = 106;
    public static final int CODE_107 = 107;
    public static final int CODE_108 = 108;
    public static final int CODE_109 = 109;
    public static final int CODE_110 = 110;
    public static final int CODE_111 = 111;
    public static final int CODE_113 = 113;
    public static final int CODE_115 = 115;
    /**
     * CODE_115_ALT has the same value as CODE_115, and so do CODE_119_ALT and CODE_120_ALT with
     * their plain forms. Two of these cannot both be case labels in one switch, because Java
     * rejects duplicate case values, and an int comparison cannot tell them apart.
     */
    public static final int CODE_115_ALT = 115;
    public static final int CODE_116 = 116;
    public static final int CODE_117 = 117;
    public static final int CODE_118 = 118;
    public static final int CODE_119 = 119;
    public static final int CODE_120 = 120;
    public static final int CODE_121 = 121;
    public static final int CODE_119_ALT = 119;
    public static final int CODE_120_ALT = 120;
    
    // 请求参数字段
    private Map<String, String> params;
	/**
	 * Both constructors set this field, and any int is accepted, including one that matches no
	 * CODE_ constant.
	 */
	private int requestType;
	private Context context;
	private DialogInterface.OnKeyListener keyListener;
	/**
	 * Neither constructor sets this flag, so it stays true until setCancelable(false) is called.
	 */
	private boolean cancelable = true;
	/**
	 * With the three-argument constructor this stays null until setUrl is called.
	 */
	private String url;

	public int getRequestType() {
		return requestType;
	}

	public void setRequestType(int requestType) {
		this.requestType = requestType;
	}

	/**
	 * 构造函数
	 */
	public RequestOptions(int requestType, String url, Map<String, String> params, Context context) {
		// Only the reference is stored, so the caller and this object share one map, and null is
		// kept as null.
		this.params = params;
		this.requestType = requestType;
		this.url = url;
		this.context = context;
	}

	/**
	 * 简化构造函数
	 */
	public RequestOptions(int requestType, Map<String, String> params, Context context) {
		// The url field is not assigned here and stays null.
		this.params = params;
		this.requestType = requestType;
		this.context = context;
	}


	public void setContext(Context context) {
		this.context = context;
	}

	public void setKeyListener(DialogInterface.OnKeyListener keyListener) {
		this.keyListener = keyListener;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setParams(Map<String, String> params) {
		this.params = params;
	}

	public void setCancelable(boolean cancelable) {
		this.cancelable = cancelable;
	}

	/**
	 * Returns the same map instance that was passed in, or null if none was given.
	 */
	public Map<String, String> getParams() {
		return params;
	}

	public Context getContext() {
		return context;
	}
	
	public DialogInterface.OnKeyListener getKeyListener() {
		return keyListener;
	}

	public String getUrl() {
		return url;
	}

	public boolean isCancelable() {
		return cancelable;
	}

}
