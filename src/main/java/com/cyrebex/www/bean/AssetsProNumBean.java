/*
 * Serializable pair of proName and proNum strings. Both start as "", so their getters return ""
 * until a setter or deserializer stores another value.
 */
package com.cyrebex.www.bean;

public class AssetsProNumBean extends BaseBean {
    private String proName;
    private String proNum;

    public AssetsProNumBean() {
        this.proName = "";
        this.proNum = "";
    }

    public String getProName() {
        return this.proName;
    }

    public String getProNum() {
        return this.proNum;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public void setProNum(String proNum) {
        this.proNum = proNum;
    }
}
