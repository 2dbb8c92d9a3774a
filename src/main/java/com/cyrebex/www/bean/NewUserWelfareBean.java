package com.cyrebex.www.bean;

/**
 * 新手标查询（getXinShouV2）返回的数据
 */
public class NewUserWelfareBean extends BaseBean {

}
