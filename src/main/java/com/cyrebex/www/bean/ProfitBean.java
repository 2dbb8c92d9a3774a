package com.cyrebex.www.bean;

/**
 * 单个收益信息
 *
 */
public class ProfitBean extends AssetsShowBean
{
}
