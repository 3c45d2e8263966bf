/*
 * Exception whose stack trace is built from annotated frames: each frame's plain StackTraceElement
 * is copied in order and the lock details are dropped.
 */
package com.alibaba.android.dingtalk.anrcanary.base.utils;

import com.alibaba.android.dingtalk.anrcanary.base.stack.AnnotatedStackTraceElement;

import unnamed.CanaryUtils;

public class LostThreadException extends ANRCanaryException {
    public LostThreadException(String message, AnnotatedStackTraceElement[] stackTrace) {
        super(message);

        setStackTrace(stackTrace);
    }

    public void setStackTrace(AnnotatedStackTraceElement[] stackTrace) {
        // An array that CanaryUtils.isArrayEmpty reports as empty leaves the existing trace
        // unchanged.
        if (CanaryUtils.isArrayEmpty(stackTrace)) {
            return;
        }

        StackTraceElement[] cached = new StackTraceElement[stackTrace.length];
        for (int i = 0, imax = stackTrace.length; i < imax; i++) {
            cached[i] = stackTrace[i].getStackTraceElement();
        }

        super.setStackTrace(cached);
    }
}
