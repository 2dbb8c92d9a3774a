package com.cyrebex.www.bean;

/**
 * 登录/注册成功后服务器下发的提示，code为1且content非空时显示
 */
public class PromptBean extends BaseBean {

    private int code = 0;
    private String title = "";
    private String content = "";

    public int getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
