/*
 * Groups a title and an icon string with a list of ProListDetailBean entries. The strings start as
 * "", and the list starts null until setList stores the caller's reference.
 */
package com.cyrebex.www.bean;

import java.util.List;

/**
 * 推荐语及产品
 *
 */
public class RecommendProductBean extends BaseBean
{
	private String title = "";
	private String icon = "";
	private List<ProListDetailBean> list;

	public String getIcon()
	{
		return icon;
	}

	public List<ProListDetailBean> getList()
	{
		return list;
	}

	public String getTitle()
	{
		return title;
	}

	public void setIcon(String icon)
	{
		this.icon = icon;
	}

	public void setList(List<ProListDetailBean> list)
	{
		this.list = list;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

}
