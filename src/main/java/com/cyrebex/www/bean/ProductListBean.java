/*
 * Wraps a product listing as two lists, one of product entries and one of sort entries. Both are
 * null until their setters run, and the setters keep the caller's list references rather than
 * copies.
 */
package com.cyrebex.www.bean;

import java.util.List;

/**
 * 产品列表
 */
public class ProductListBean extends BaseBean
{
	private List<ProListDetailBean> product_list;
	private List<ProListSortBean> sort_map;

	public List<ProListDetailBean> getProduct_list()
	{
		return product_list;
	}

	public List<ProListSortBean> getSort_map()
	{
		return sort_map;
	}

	public void setProduct_list(List<ProListDetailBean> product_list)
	{
		this.product_list = product_list;
	}

	public void setSort_map(List<ProListSortBean> sort_map)
	{
		this.sort_map = sort_map;
	}

}
