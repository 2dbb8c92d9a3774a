package com.cyrebex.www.bean;

/**
 * 注册返回的数据（旧接口）
 */
public class RegisterBean extends BaseBean {

}
