/*
 * Serializable description of a bank with five string fields. ResultBean<BankBean> responses, as
 * captured by BankToken, parse into it.
 */
package com.cyrebex.www.bean;

public class BankBean extends BaseBean {
    private String bank_id;
    private String bank_name;
    private String bank_en;
    /**
     * card is held as text, so a value such as "0012" keeps its leading zeros.
     */
    private String card;
    private String thumb;

    /**
     * Every field starts as "". When an instance is built through this constructor, a response
     * missing a key leaves that getter returning "" instead of null.
     */
    public BankBean() {
        this.bank_id = "";
        this.bank_name = "";
        this.bank_en = "";
        this.card = "";
        this.thumb = "";
    }

    public String getBank_en() {
        return bank_en;
    }

    public String getBank_id() {
        return this.bank_id;
    }

    public String getBank_name() {
        return this.bank_name;
    }

    public String getCard() {
        return this.card;
    }

    public String getThumb() {
        return this.thumb;
    }

    public void setBank_en(String bank_en) {
        this.bank_en = bank_en;
    }

    public void setBank_id(String bank_id) {
        this.bank_id = bank_id;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
