package com.cyrebex.www.ui.activity;

/**
 * 登录结果回调：调用方以 LoginActivity.INTENT_LOGIN_LISTENER 为键放入应用对象缓存，
 * LoginActivity 在登录成功（546）或返回（548）时回调。
 */
public interface LoginListener {

    /**
     * @param loginFlag  打开登录页时传入的 INTENT_LOGIN_FLAG
     * @param resultCode 546 登录成功，548 未登录返回
     */
    void onLoginResult(int loginFlag, int resultCode);
}
