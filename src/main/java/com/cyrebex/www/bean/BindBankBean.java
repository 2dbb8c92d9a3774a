/*
 * Serializable record of a bound bank card: five string fields, each starting as "" and exposed by
 * getters and setters.
 */
package com.cyrebex.www.bean;

public class BindBankBean extends BaseBean {
    private String yhk_id;
    private String bank_name;
    private String card;
    /**
     * is_default and cash_card are kept as strings, not booleans, so any flag meaning is read by
     * comparing text.
     */
    private String is_default;
    private String cash_card;

    /**
     * Defaulting every field to "" lets callers use string methods on the getters' results unless
     * a null is stored later.
     */
    public BindBankBean() {
        this.yhk_id = "";
        this.bank_name = "";
        this.card = "";
        this.is_default = "";
        this.cash_card = "";
    }

    public String getBank_name() {
        return this.bank_name;
    }

    public String getCard() {
        return this.card;
    }

    public String getCash_card() {
        return this.cash_card;
    }

    public String getIs_default() {
        return this.is_default;
    }

    public String getYhk_id() {
        return this.yhk_id;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public void setCash_card(String cash_card) {
        this.cash_card = cash_card;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public void setYhk_id(String yhk_id) {
        this.yhk_id = yhk_id;
    }
}
