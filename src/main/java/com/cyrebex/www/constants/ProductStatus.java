/*
 * Defines three int states and six string state codes, "1" to "6". getStateName maps only the
 * string codes to Chinese labels, and the STATE_ ints play no part in that lookup.
 */
package com.cyrebex.www.constants;

/**
 * 产品状态常量
 */
public class ProductStatus {
    
    // 状态1
    public static final int STATE_1 = 1;
    
    // 状态2
    public static final int STATE_2 = 2;
    
    // 状态3
    public static final int STATE_3 = 3;
    
    // 状态代码常量
    public static final String STATE_CODE_1 = "1";
    public static final String STATE_CODE_2 = "2";
    public static final String STATE_CODE_3 = "3";
    public static final String STATE_CODE_4 = "4";
    public static final String STATE_CODE_5 = "5";
    public static final String STATE_CODE_6 = "6";
    
    /**
     * 获取产品状态名称
     * @param state 状态代码
     * @return 状态名称
     */
    public static String getStateName(String state) {
        String stateName = "";
        
        // A switch on a String calls hashCode on it, so a null state throws NullPointerException
        // here instead of reaching default.
        switch (state) {
            case STATE_CODE_1:
                stateName = "未使用";
                break;
            case STATE_CODE_2:
                stateName = "计息中";
                break;
            case STATE_CODE_3:
                stateName = "已过期";
                break;
            case STATE_CODE_4:
                stateName = "付息完毕";
                break;
            case STATE_CODE_5:
                stateName = "转让-计息终止";
                break;
            case STATE_CODE_6:
                stateName = "回购-计息终止";
                break;
            default:
                // Matching is exact text, so "7", "01" or " 1" all fall through to the empty
                // label.
                stateName = "";
                break;
        }
        
        return stateName;
    }
}
