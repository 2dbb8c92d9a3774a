/*
 * Holds fixed user-facing error texts with no logic. Network-side failures (timeout, connection
 * failure) and server-side failures (timeout, connection failure, busy) each have their own
 * message, alongside the bad-data and no-data messages.
 */
package com.cyrebex.www.constants;

/**
 * 错误提示消息常量
 */
public class ErrorMessages {
    
    public static final String SERVER_BUSY_MESSAGE = "系统繁忙，请稍候再试";
    
    public static final String DATA_ERROR_MESSAGE = "数据错误";
    
    public static final String NO_DATA_MESSAGE = "暂无数据";
    
    public static final String NETWORK_TIMEOUT_MESSAGE = "网络连接超时，请检查网络";
    
    public static final String SERVER_TIMEOUT_MESSAGE = "服务器响应超时，请稍后再试";
    
    public static final String SERVER_CONNECT_FAILED_MESSAGE = "服务器连接失败，请稍后再试";
    
    public static final String NETWORK_CONNECT_FAILED_MESSAGE = "网络连接失败，请检查网络";
}
