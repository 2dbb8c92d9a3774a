package com.cyrebex.www.bean;

/**
 * 项目介绍/安全保障的文字
 */
public class DescText extends BaseBean {

    private String content = "";

    public String getContent() {
        return content;
    }
}
