/*
 * Defines four product type ints (0, 1, 2 and 4, with no 3) and converts a type in four
 * independent ways: a display name, a binary flag, a type code and a sub-type code. Each method
 * has its own switch and its own fallback for unknown types, so the same input can be treated
 * differently by each method.
 */
package com.cyrebex.www.constants;

/**
 * 产品类型常量
 */
public class ProductType {
    
    // 新品
    public static final int TYPE_NEW_PRODUCT = 0;
    
    // 交易
    public static final int TYPE_TRADE = 2;
    
    // 活期
    public static final int TYPE_CURRENT = 1;
    
    // 新手
    public static final int TYPE_NOVICE = 4;
    
    /**
     * 获取产品类型名称
     * @param type 产品类型
     * @return 类型名称
     */
    public static String getProductTypeName(int type) {
        String typeName = "";
        
        switch (type) {
            case TYPE_NEW_PRODUCT:
                typeName = "新品";
                break;
            case TYPE_CURRENT:
                typeName = "活期";
                break;
            case TYPE_TRADE:
                typeName = "交易";
                break;
            case TYPE_NOVICE:
                typeName = "新手";
                break;
            default:
                typeName = "";
                break;
        }
        
        return typeName;
    }
    
    /**
     * 转换为二进制标志
     * @param type 产品类型
     * @return 二进制标志
     */
    public static String toBinaryFlag(int type) {
        // Starts at "0" so that any type without a case keeps it. For example TYPE_NOVICE (4)
        // returns "0", the same as TYPE_NEW_PRODUCT.
        String binaryFlag = "0";
        
        switch (type) {
            case TYPE_NEW_PRODUCT:
                binaryFlag = "0";
                break;
            case TYPE_CURRENT:
            // TYPE_CURRENT falls through to this case, so types 1 and 2 both give "1".
            case TYPE_TRADE:
                binaryFlag = "1";
                break;
            default:
                break;
        }
        
        return binaryFlag;
    }
    
    /**
     * 获取类型代码
     * @param type 产品类型
     * @return 类型代码
     */
    public static String getTypeCode(int type) {
        String typeCode;
        
        // Mapping: 0 gives "1", 1 gives "2", 2 gives "3" and 4 gives "4". An unknown type such as
        // 7 also gives "4", so the result cannot tell a novice product from an unlisted type.
        switch (type) {
            case TYPE_NEW_PRODUCT:
                typeCode = "1";
                break;
            case TYPE_CURRENT:
                typeCode = "2";
                break;
            case TYPE_TRADE:
                typeCode = "3";
                break;
            case TYPE_NOVICE:
                typeCode = "4";
                break;
            default:
                typeCode = "4";
                break;
        }
        
        return typeCode;
    }
    
    /**
     * 获取子类型代码
     * @param type 产品类型
     * @return 子类型代码
     */
    public static String getSubTypeCode(int type) {
        String subTypeCode;
        
        // Mapping: 0 gives "2", 1 gives "4" and 2 gives "3". TYPE_NOVICE and any unlisted type
        // take the default "2", which matches TYPE_NEW_PRODUCT.
        switch (type) {
            case TYPE_NEW_PRODUCT:
                subTypeCode = "2";
                break;
            case TYPE_CURRENT:
                subTypeCode = "4";
                break;
            case TYPE_TRADE:
                subTypeCode = "3";
                break;
            default:
                subTypeCode = "2";
                break;
        }
        
        return subTypeCode;
    }
}
