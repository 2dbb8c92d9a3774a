package com.cyrebex.www.bean;

/**
 * 版本检测返回的信息
 */
public class VersionBean extends BaseBean {

    // 服务器最新版本号（字符串）
    private String versionCode = "";
    private String versionName = "";
    // "1"为强制更新
    private String isForceUpdate = "";
    // 更新内容
    private String updateInfor = "";
    // apk下载地址
    private String downloadUrl = "";
    // "1"时显示停服提示
    private String is_show_poster = "";

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getIsForceUpdate() {
        return isForceUpdate;
    }

    public String getUpdateInfor() {
        return updateInfor;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getIs_show_poster() {
        return is_show_poster;
    }
}
