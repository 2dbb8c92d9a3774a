package com.cyrebex.www.bean;

/**
 * 订单确认页所需的订单信息，由详情页在客户端组装后通过Intent（INTENT_ORDER_BEAN）传给订单确认页
 */
public class OrderDetailBean extends BaseBean {

    private String pro_id = "";
    // 转让单ID（type 2）或活期序号（type 1）
    private String zr_id = "";
    // 产品类型
    private String type = "";
    private String subject = "";
    private String price = "";
    private String old_price = "";
    // 购买份数
    private int num = 0;
    // 锁定期（天）
    private String date = "";
    // 单位
    private String unit = "";
    // 抢购标识（snapup）
    private String proHot = "";
    private String contract_url = "";

    /**
     * 快速购买：只带产品、类型、份数和抢购标识
     */
    public OrderDetailBean(String pro_id, String type, int num, String proHot) {
        this.pro_id = pro_id;
        this.type = type;
        this.num = num;
        this.proHot = proHot;
    }

    /**
     * num为份数文本，非数字时抛出NumberFormatException
     */
    public OrderDetailBean(String pro_id, String zr_id, int type, String subject, String price,
            String old_price, String num, String date) {
        this(pro_id, zr_id, String.valueOf(type), subject, price, old_price,
                Integer.parseInt(num), date, "");
    }

    public OrderDetailBean(String pro_id, String zr_id, String type, String subject, String price,
            String old_price, int num, String date, String unit) {
        this.pro_id = pro_id;
        this.zr_id = zr_id;
        this.type = type;
        this.subject = subject;
        this.price = price;
        this.old_price = old_price;
        this.num = num;
        this.date = date;
        this.unit = unit;
    }

    public String getPro_id() {
        return pro_id;
    }

    public String getZr_id() {
        return zr_id;
    }

    public String getType() {
        return type;
    }

    public String getSubject() {
        return subject;
    }

    public String getPrice() {
        return price;
    }

    public String getOld_price() {
        return old_price;
    }

    public int getNum() {
        return num;
    }

    public String getDate() {
        return date;
    }

    public String getUnit() {
        return unit;
    }

    public String getProHot() {
        return proHot;
    }

    public String getContract_url() {
        return contract_url;
    }

    public void setContract_url(String contract_url) {
        this.contract_url = contract_url;
    }
}
