/*
 * Three calls: setup with a context, a per-datum range test, and reporting that datum.
 */
package com.alibaba.doraemon.health.open.reporter;

import android.content.Context;

/**
 * Receives what a monitor collects.
 */
public interface IMonitorReporter<T> {

    void init(Context context);

    boolean isInMonitorRange(T data);

    void reporterException(T data);
}
