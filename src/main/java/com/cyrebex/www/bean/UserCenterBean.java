package com.cyrebex.www.bean;

import java.util.List;

/**
 * 会员中心信息
 */
public class UserCenterBean extends BaseBean {

    private String username = "";
    private String realName = "";
    private String cellphone = "";
    // 昨日收益
    private String yesterdayIncoming = "";
    // 总资产
    private String totalAssets = "";
    // 账户余额
    private String totalBalance = "";
    // 累计收益
    private String totalIncoming = "";
    // 未读消息数
    private String unReadMsgCount = "";
    // 服务提醒，可为空
    private HomeBannerBean orderExpireMsg;
    // 明细列表
    private List<BoxEntity> boxList;
    // 活动区域，可为空
    private ActivityEntity activityList;

    public String getUsername() {
        return username;
    }

    public String getRealName() {
        return realName;
    }

    public String getCellphone() {
        return cellphone;
    }

    public String getYesterdayIncoming() {
        return yesterdayIncoming;
    }

    public String getTotalAssets() {
        return totalAssets;
    }

    public String getTotalBalance() {
        return totalBalance;
    }

    public String getTotalIncoming() {
        return totalIncoming;
    }

    public String getUnReadMsgCount() {
        return unReadMsgCount;
    }

    public HomeBannerBean getOrderExpireMsg() {
        return orderExpireMsg;
    }

    public List<BoxEntity> getBoxList() {
        return boxList;
    }

    public ActivityEntity getActivityList() {
        return activityList;
    }

    /**
     * 明细列表的一项
     */
    public static class BoxEntity extends BaseBean {

        private String icon = "";
        private String name = "";

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * 活动区域
     */
    public static class ActivityEntity extends BaseBean {

        private String icon = "";
        private String name = "";
        private String title = "";
        private String url = "";

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
