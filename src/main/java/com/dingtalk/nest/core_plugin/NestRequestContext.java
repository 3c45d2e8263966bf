/*
 * Per-request options: whether to retry, a timeout in milliseconds, and the noNeedAuth flag.
 */
package com.dingtalk.nest.core_plugin;

/**
 * 请求参数，由请求时传入
 */
public final class NestRequestContext {

    /**
     * 是否开启重试
     */
    public boolean enableRetry = false;

    /**
     * 超时时间，默认30000
     */
    public int timeoutMills = 30000;

    /**
     * Defaults to false, like enableRetry, so a default context has retry off, this flag off and a
     * 30000 ms timeout.
     */
    public boolean noNeedAuth = false;

    public NestRequestContext() {
    }

    /**
     * Sets all three values with no range check, so a zero or negative timeout is stored as given.
     */
    public NestRequestContext(boolean enableRetry, int timeoutMills, boolean noNeedAuth) {
        this.enableRetry = enableRetry;
        this.timeoutMills = timeoutMills;
        this.noNeedAuth = noNeedAuth;
    }

    public final boolean getEnableRetry() {
        return enableRetry;
    }

    public final int getTimeoutMills() {
        return timeoutMills;
    }

    public final boolean getNoNeedAuth() {
        return noNeedAuth;
    }

    @Override
    public final String toString() {
        return "NestRequestContext{"
                + "enableRetry=" + enableRetry
                + ",timeoutMills=" + timeoutMills
                + ",noNeedAuth=" + noNeedAuth
                + "}";
    }
}
