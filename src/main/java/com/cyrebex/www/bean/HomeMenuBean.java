/*
 * Holds four string slots, m_1 to m_4, each empty until its setter runs; the getters return
 * exactly what was last set.
 */
package com.cyrebex.www.bean;

public class HomeMenuBean extends BaseBean {

	private String m_1 = "", m_2 = "";
	private String m_3 = "", m_4 = "";

	public String getM_1() {
		return m_1;
	}

	public String getM_2() {
		return m_2;
	}

	public String getM_3() {
		return m_3;
	}

	public String getM_4() {
		return m_4;
	}

	public void setM_1(String m_1) {
		this.m_1 = m_1;
	}

	public void setM_2(String m_2) {
		this.m_2 = m_2;
	}

	public void setM_3(String m_3) {
		this.m_3 = m_3;
	}

	public void setM_4(String m_4) {
		this.m_4 = m_4;
	}
}
