package com.alibaba.dingtalk.startup.loginstatus;

/**
 * Tells the startup framework whether a user is logged in.
 */
public interface ILoginStatus {

    boolean isLogin();
}
