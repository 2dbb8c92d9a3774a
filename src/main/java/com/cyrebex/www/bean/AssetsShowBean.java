package com.cyrebex.www.bean;

/**
 * 资产/收益展示的一行
 */
public class AssetsShowBean extends BaseBean {

    // 行类型
    private String type = "";
    private String name = "";
    // 金额
    private String sum = "";

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getSum() {
        return sum;
    }
}
