/*
 * Describes one screening group: its name, key_code, a position and a list of ProScreChildBean
 * children, along with enable_mult and default_select settings.
 */
package com.cyrebex.www.bean;

import java.util.List;

public class ProScreeningBean extends BaseBean {

	/**
	 * enable_mult and default_select are plain strings, not booleans, so callers compare their
	 * text and an unset value reads as "".
	 */
	private String name = "", enable_mult = "";
	private String key_code = "", default_select = "";
	/**
	 * Zero until setScreening_position is called, so an unset group reports position 0.
	 */
	private int screening_position = 0;
	/**
	 * Null until setList is called, unlike the string fields, so callers must check for null
	 * before they iterate.
	 */
	private List<ProScreChildBean> list;

	public String getDefault_select() {
		return default_select;
	}

	public String getEnable_mult() {
		return enable_mult;
	}

	public String getKey_code() {
		return key_code;
	}

	public List<ProScreChildBean> getList() {
		return list;
	}

	public String getName() {
		return name;
	}

	public int getScreening_position() {
		return screening_position;
	}

	public void setDefault_select(String default_select) {
		this.default_select = default_select;
	}

	public void setEnable_mult(String enable_mult) {
		this.enable_mult = enable_mult;
	}

	public void setKey_code(String key_code) {
		this.key_code = key_code;
	}

	public void setList(List<ProScreChildBean> list) {
		this.list = list;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setScreening_position(int screening_position) {
		this.screening_position = screening_position;
	}

}
