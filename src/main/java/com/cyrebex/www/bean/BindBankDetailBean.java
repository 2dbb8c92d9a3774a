package com.cyrebex.www.bean;

/**
 * 绑卡信息：用户填写的身份与卡信息加上billbindstart返回的details，传给验证码页做绑卡确认
 */
public class BindBankDetailBean extends BaseBean {

    private String idNo = "";
    private String idName = "";
    private String cardNo = "";
    private String phone = "";
    private String sign = "";
    private BindBankCardChildrenBean childBean;

    public BindBankDetailBean(String idNo, String idName, String cardNo, String phone, String sign,
            BindBankCardChildrenBean childBean) {
        this.idNo = idNo;
        this.idName = idName;
        this.cardNo = cardNo;
        this.phone = phone;
        this.sign = sign;
        this.childBean = childBean;
    }

    public String getIdNo() {
        return idNo;
    }

    public String getIdName() {
        return idName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getPhone() {
        return phone;
    }

    public BindBankCardChildrenBean getChildBean() {
        return childBean;
    }
}
