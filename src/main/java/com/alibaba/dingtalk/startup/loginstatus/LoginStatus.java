package com.alibaba.dingtalk.startup.loginstatus;

/**
 * The login state a launch task needs in order to run.
 */
public enum LoginStatus {
    ALL,
    LOGIN,
    LOGOUT;

    public boolean matches(ILoginStatus status) {
        return this == ALL || (this == LOGIN) == status.isLogin();
    }
}
