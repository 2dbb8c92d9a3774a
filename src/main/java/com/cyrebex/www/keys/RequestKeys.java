/*
 * Collects shared constants: message-type ints, request parameter key strings, and two file path
 * suffixes.
 */
package com.cyrebex.www.keys;

/**
 * 网络请求参数键常量
 */
public interface RequestKeys {
    
    // 消息类型常量
    int MSG_TYPE_SUCCESS = 32;
    int MSG_TYPE_SHOW_TIP = 33;
    /**
     * The number in a name is not the value: MSG_TYPE_328 holds 546, not 328.
     */
    int MSG_TYPE_328 = 546;
    int MSG_TYPE_LOGOUT = 547;
    int MSG_TYPE_NEED_REFRESH = 548;
    
    int MSG_TYPE_268436003 = 268436003;
    int MSG_TYPE_536871459 = 536871459;
    
    // 请求参数键
    String KEY_STATUS = "status";
    String KEY_BEAN = "bean";
    String KEY_IMEI = "imei";
    String KEY_USERNAME = "username";
    String KEY_PASSWORD = "password";
    String KEY_PAGE = "page";
    String KEY_SIZE = "size";
    String KEY_SESSION_ID = "session_id";
    String KEY_CUS_ID = "cusId";
    String KEY_PAGE_NO = "pageNo";
    String KEY_PAGE_SIZE = "pageSize";
    String KEY_USER_ID = "userId";
    String KEY_TEL = "tel";
    String KEY_EMAIL = "email";
    String KEY_ADDRESS = "address";
    String KEY_ORIGINAL_PASSWORD = "originalPassWord";
    String KEY_NEW_PASSWORD = "newPassWord";
    String KEY_PROVINCE = "province";
    String KEY_CITY = "city";
    /**
     * These three keys match the "m", "c" and "a" query parameters that AppConfig.SAFETY_PAGE_URL
     * builds by hand.
     */
    String KEY_MODULE = "m";
    String KEY_CONTROLLER = "c";
    String KEY_ACTION = "a";
    String KEY_TOKEN = "token";
    
    // 文件路径常量
    String IMAGE_CACHE_PATH = "/imagecache";
    String SPI_FILE_PATH = "/SpiFile";
}
