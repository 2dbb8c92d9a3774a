/*
 * Holds compile-time server addresses, the update version string and update action, the login path
 * and the test flag as interface constants, so other classes read them without creating anything.
 */
package com.cyrebex.www.iconfig;

public interface IConfig {
	/**接口地址*/
	public final static String URL="http://m.demo-platform.example/index.php";  //正式地址
	/**工行绑定接口地址*/
	public final static String BIND_URL="http://www.demo-platform.example/index.php";  //正式地址
	/**高放绑定地址*/
	public final static String GAOFANG_URL="http://192.168.18.64/index.php";
	/**更新管理版本号*/
	public final static String UPDATE_TIME="2015052716"; 
	/**更新管理的action*/
	public final static String UPDATE_ACTION="AppUpdate";							
	/**登录*/
	final static String USER_LOGIN="/logIn";
	
/**
 * boolean值
 */
public final static boolean isTest=false;
}
