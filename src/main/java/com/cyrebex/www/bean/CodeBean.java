package com.cyrebex.www.bean;

/**
 * 找回密码时发送短信验证码返回的信息
 */
public class CodeBean extends BaseBean {

    private String mobile = "";
    // 短信验证码
    private String code = "";

    public String getMobile() {
        return mobile;
    }

    public String getCode() {
        return code;
    }
}
