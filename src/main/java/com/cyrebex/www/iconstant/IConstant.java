/*
 * Collects shared constants: string keys for request and result maps, request-method flags,
 * storage paths and message codes for login and binding results. The activity in this document
 * uses M, C, A, status and bean as map keys.
 */
package com.cyrebex.www.iconstant;

/**
 * 公用常量存储接口
 */
public interface IConstant {

    /**
     * M, C and A are request parameter keys; the registration request fills them with App, Index
     * and register.
     */
    public final static String M = "m";
    public final static String A = "a";
    public final static String C = "c";
    public final static String pageSize="pageSize";
    public final static String pageNo="pageNo";
    public final static String page = "page";
    public final static String size = "size";
    public final static String userId = "userId";
    /**
     * status and bean are read back from the result map handed to refresh, where status 200 means
     * success.
     */
    public final static String status="status";

    /**
     * post方式相关
     */
    public static final int GET = 1 << 5;
    /**
     * GET is 1<<5 = 32 and POST is 32|1 = 33, so the two differ only in the lowest bit.
     */
    public static final int POST = 1 << 5 | 1;

    /** token */
    public static final String Token = "token";

    // 用户相关
    public final static String userName = "username"; // 登录账户
    public final static String cusId = "cusId";
    public final static String password = "password";
    public final static String originalPassWord="originalPassWord";
    public final static String newPassWord="newPassWord";
    public final static String tel = "tel"; // 手机号
    public final static String imei = "imei";
    public final static String session_id = "session_id";
    public final static String bean = "bean";
    /**绑定银行卡相关*/
    public final static String city="city";//所在的市
    public final static String province="province";//所在的省
    public final static String address="address";
    public final static String email="email";

    /** 基地址存放地址 */
    public final static String SPI_FILE = "/SpiFile";

    /** 图片缓存地址 */
    public final static String SPI_IMAGE_CACHE = "/imagecache";

    /** 登录接受广播 */
    public static final int login_Success = 546;
    public static final int login_Failure = 547;
    public static final int login_cancel = 548;

    /** 绑定广播 */
    public static final int Bind_Success = 268436003;
    public static final int Bind_Failure = 536871459;

}
