/*
 * Lists response status and result codes as strings rather than ints, so they must be compared
 * with equals against text. "0000" does not equal "0", and "-101" does not equal "101".
 */
package com.cyrebex.www.constants;

/**
 * 服务器响应状态码常量
 */
public class StatusCodes {
    
    public static final String STATUS_200 = "200";
    
    public static final String CODE_0000 = "0000";
    
    public static final String STATUS_201 = "201";
    public static final String STATUS_404 = "404";
    public static final String CODE_317 = "317";
    public static final String CODE_MINUS_101 = "-101";
    public static final String CODE_MINUS_102 = "-102";
    public static final String CODE_MINUS_103 = "-103";
    public static final String CODE_MINUS_104 = "-104";
    public static final String CODE_MINUS_105 = "-105";
    public static final String CODE_MINUS_106 = "-106";
    public static final String CODE_20607 = "20607";
    public static final String CODE_20905 = "20905";
    /**
     * STATUS_404_ALT has the same text as STATUS_404, so an equals check accepts either one for
     * the same input.
     */
    public static final String STATUS_404_ALT = "404";
    public static final String STATUS_405 = "405";
    public static final String CODE_328 = "328";
    public static final String CODE_3004 = "3004";
    public static final String CODE_3005 = "3005";
    public static final String CODE_3006 = "3006";
}
