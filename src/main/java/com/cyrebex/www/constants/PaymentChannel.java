/*
 * Turns the six payment channel ints 1 to 6 into Chinese display names through one switch in
 * getChannelName.
 */
package com.cyrebex.www.constants;

/**
 * 支付渠道常量
 */
public class PaymentChannel {
    
    // 线下支付
    public static final int CHANNEL_OFFLINE = 1;
    
    // 网银在线支付
    public static final int CHANNEL_NET_BANK_ONLINE = 2;
    
    // 快钱支付
    public static final int CHANNEL_QUICK_PAY = 3;
    
    // 支付宝支付
    public static final int CHANNEL_ALIPAY = 4;
    
    // 账户余额支付
    public static final int CHANNEL_ACCOUNT_BALANCE = 5;
    
    // 线下POS支付
    public static final int CHANNEL_OFFLINE_POS = 6;
    
    /**
     * 获取支付渠道名称
     * @param channel 支付渠道
     * @return 渠道名称
     */
    public static String getChannelName(int channel) {
        // The variable is assigned in every branch, including default, so the compiler accepts the
        // declaration without an initial value.
        String channelName;
        
        switch (channel) {
            case CHANNEL_OFFLINE:
                channelName = "线下";
                break;
            case CHANNEL_NET_BANK_ONLINE:
                channelName = "网银在线";
                break;
            case CHANNEL_QUICK_PAY:
                channelName = "快钱";
                break;
            case CHANNEL_ALIPAY:
                channelName = "支付宝";
                break;
            case CHANNEL_ACCOUNT_BALANCE:
                channelName = "账户余额";
                break;
            case CHANNEL_OFFLINE_POS:
                channelName = "线下pos机";
                break;
            default:
                // Any unlisted channel, such as 0 or 7, returns an empty string rather than null,
                // so callers can show or concatenate the result without a null check.
                channelName = "";
                break;
        }
        
        return channelName;
    }
}
