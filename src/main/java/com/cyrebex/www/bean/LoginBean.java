package com.cyrebex.www.bean;

/**
 * 登录/注册返回的用户信息
 */
public class LoginBean extends BaseBean {

    private String userid = "";
    private String username = "";
    // 连续登录失败次数，超过2次需输入验证码
    private int login_error_times = 0;
    // 登录/注册成功后的提示，可为空
    private PromptBean alert;

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public int getLogin_error_times() {
        return login_error_times;
    }

    public PromptBean getAlert() {
        return alert;
    }
}
