/*
 * Shared settings: three feature switches fixed at false, a module name and server URLs. BASE_URL
 * and STATISTIC_URL are read from system properties when the interface initializes.
 * SAFETY_PAGE_URL appends "index.php" straight onto BASE_URL, so BASE_URL must end with "/".
 */
package com.cyrebex.www.constants;

/**
 * 应用主要配置类
 */
public interface AppConfig {
    
    // 功能开关，默认关闭
    boolean SWITCH_PRIMARY = false;
    boolean SWITCH_SECONDARY = false;
    boolean SWITCH_TERTIARY = false;
    
    // 应用模块名称
    String APP_MODULE_NAME = "AppV2";
    
    // API地址（服务器地址的唯一设置，可由系统属性 cyrebex.base_url 指定）
    String BASE_URL = System.getProperty("cyrebex.base_url", "http://app.service.example/");
    
    // 数据统计URL（可由系统属性 cyrebex.statistic_url 指定）
    String STATISTIC_URL = System.getProperty("cyrebex.statistic_url", "http://statistic.service.example/");
    
    // 安全页面URL
    String SAFETY_PAGE_URL = BASE_URL + "index.php?m=" + APP_MODULE_NAME + "&c=H5Static&a=safety";
}
