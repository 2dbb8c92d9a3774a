package com.cyrebex.www.bean;

/**
 * 转让公告
 */
public class MarqueeNoticeBean extends BaseBean {

}
