/*
 * Describes one unit of work: a numeric ID from the constants below, an optional name, a string
 * parameter map and the Android Context that created it. Callers build the map, wrap it in a Task
 * and hand it to a scheduler. Screens later receive the same ID in refresh and use it to choose
 * how to show the result. Apart from the constants, the class is plain mutable fields with getters
 * and setters.
 */
package com.cyrebex.www.task;

import android.content.Context;
import android.content.DialogInterface;

import java.io.Serializable;
import java.util.Map;

/**
 * 任务调度基类
 */

public class Task implements Serializable {

    /**
     * Stored by reference, not copied, so changes made to the caller's map after construction are
     * visible through getParams.
     */
    private Map<String, String> Params;
    /**
     * Matches one of the ID constants below; refresh implementations switch on it.
     */
    private int taskID;
    private Context context;
    /**
     * Null until setOnKeyListener is called; no constructor sets it.
     */
    private DialogInterface.OnKeyListener onKeyListener;
    private String taskName;

    /**
     * Leaves taskName null; use the four-argument form when a name is needed.
     */
    public Task(int taskID, Map<String, String> Params, Context context) {
        super();
        this.Params = Params;
        this.taskID = taskID;
        this.context = context;
    }

    public Task(int taskID, String taskName, Map<String, String> Params, Context context) {
        super();
        this.Params = Params;
        this.taskID = taskID;
        this.taskName = taskName;
        this.context = context;
    }

    public int getTaskID() {
        return taskID;
    }

    public void setTaskID(int taskID) {
        this.taskID = taskID;
    }

    public Map<String, String> getParams() {
        return Params;
    }

    /**
     * The parameter differs from the field only in case, so no this qualifier is needed to reach
     * Params.
     */
    public void setParams(Map<String, String> params) {
        Params = params;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /** OnKeyListener控件 */
    public DialogInterface.OnKeyListener getOnKeyListener() {
        return onKeyListener;
    }

    public void setOnKeyListener(
            DialogInterface.OnKeyListener onKeyListener) {
        this.onKeyListener = onKeyListener;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    /**************************** ID ********************************/

    /** 启动应用 */
    public final static int SPLASH_VIEW_UPDATE = 0x01;

    /** 登录 */
    public final static int LOGIN = 0x02;

    /** 注册 */
    public final static int REGISTER = 0x03;

    /** 获取首页广告 */
    public final static int BANNER = 0x04;

    /** 获取热门 */
    public final static int GETACTIVITY = 0x05;

    /** 产品列表 */
    public final static int PRODUCTS_LIST = 0x06;

    /** 产品列表详情 */
    public final static int PRODUCTS_LIST_DETAILS = 0x07;

    /** 网赚首页 */
    public final static int HOME = 0x08;

    /** 最新产品 */
    public final static int NEW_PRODUCTS = 0x09;

    /** 产品详情 */
    public final static int PRODUCT_DETAILS = 0x10;

    /** 交易中心 */
    public final static int TRADING_CENTER = 0x11;

    /** 立即交易 */
    public final static int TRADING_DETAIL = 0x21;

    /** 交易管理 */
    public final static int TRANSACTION_MANAGEMENT = 0x14;
    // 我的红包
    public final static int ACTIVATION_RED = 0x13;
    // 红包列表
    public final static int RED_LIST = 0x12;

    /**
     * IDs are hexadecimal, so 0x10 is 16 and 0x20 is 32. The values are not in declaration order
     * and skip 0x0A to 0x0F, 0x23 and 0x24, so check for clashes by numeric value when adding one.
     */
    public final static int MEMBER_INFO = 0x20;

    // 我的理财
    public final static int DETAILS_ASSETS = 0x15;// 资产详情
    // 注册手机验证码
    public final static int REGISTER_CAPTCHA = 0x16;

    /**
     * AUTHENTICATION is 0x17 = 23; the next two entries are out of order, with BIND_BANK_CARD 0x19
     * declared before RED_LIST_USERD 0x18.
     */
    public final static int AUTHENTICATION = 0x17;// 认证
    public final static int BIND_BANK_CARD = 0x19;// 绑定银行卡
    public final static int RED_LIST_USERD = 0x18;// 已使用红包
    public final static int KUAIQIAO_PAY = 0x26;// 快钱支付
    public final static int SEND_PAY = 0x27;// 绑定银行卡短信验证
    public final static int BIND_BANK_CARD_YZ = 0x25;
    public final static int IS_BIND = 0x28;
    public final static int TRADE_KUAIQIAO_PAY = 0x29;// 投标支付
    /**
     * CREATE_ORDER is 0x22 = 34, placed between 0x29 and 0x30, next in value to TRADING_DETAIL
     * 0x21 = 33 declared earlier.
     */
    public final static int CREATE_ORDER = 0x22; // 生成订单
    public final static int CANEL_ORDER = 0x30; // 取消订单
    public final static int IS_NEW_USER = 0x31; // 是否是新手
    public final static int GET_PROVINCE = 0x32; // 获取工行地区省
    public final static int GET_OPEN_BANK = 0x34; // 获取工行开户行
    public final static int GET_CITY = 0x33; // 获取工行地区市
    public final static int IS_BIND_TRA = 0x35;// 判断用户银行卡是否绑定(工行账户通)
    public final static int RECHARGE_APPLY = 0x36;// 充值申请
    public final static int RECHARGE_APPLY_CONFIRM = 0x37;// 充值申请确认
    public final static int GET_BIND_BANK_CARD = 0x38;// 读取银行卡信息
    public final static int RECHARGE_MOBILE_CONFIRM = 0x39;// 快钱充值短信验证
    public final static int GET_DRAW_MONEY_INFO = 0x40;// 获取提现帐号及信息介绍
    public final static int DRAW_MONEY_APPLY = 0x41;// 提现申请
    public final static int SET_PAY_PWD = 0x42;// 设置支付密码
    public final static int RESET_PAY_PWD = 0x43;// 重置支付密码
    public final static int SEND_FIND_PWD_MOBILE_CODE = 0x44;// 忘记支付密码短信验证码
    public final static int MOBILE_RESET_PWD = 0x45;// 忘记支付密码重置
    public final static int TRADE_BALANCE_PAY = 0x46;// 账户余额支付验证支付密码
    public final static int ORDER_BALANCE_PAY = 0x47; // 购买更新
    public final static int GET_ENABLE_SHARED_COUPONS = 0x48;// 获取该用户可分享优惠券数量
    public final static int SHARE_COUPON = 0x49;// 分享优惠券
    public final static int GET_USER_STATUS = 0x50; // 用户状态
    /**
     * TRANSFER 0x51 = 81 is the highest ID here, so a new one can start at 0x52.
     */
    public final static int TRANSFER = 0x51; // 债权转让
}
