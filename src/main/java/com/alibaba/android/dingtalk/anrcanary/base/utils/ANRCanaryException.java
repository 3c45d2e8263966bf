/*
 * Unchecked exception for canary failures, built from either a message or a cause.
 */
package com.alibaba.android.dingtalk.anrcanary.base.utils;

public class ANRCanaryException extends RuntimeException {
    public ANRCanaryException(String message) {
        super(message);
    }

    public ANRCanaryException(Throwable cause) {
        super(cause);
    }
}
