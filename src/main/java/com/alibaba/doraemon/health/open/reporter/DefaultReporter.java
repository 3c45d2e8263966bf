package com.alibaba.doraemon.health.open.reporter;

import android.content.Context;
import android.util.Log;

/**
 * The reporter every monitor has: it takes all data and writes it to the log.
 */
public class DefaultReporter<T> implements IMonitorReporter<T> {
    private static final String TAG = "OpenMonitorReporter";

    @Override
    public void init(Context context) {
    }

    @Override
    public boolean isInMonitorRange(T data) {
        return null != data;
    }

    @Override
    public void reporterException(T data) {
        Log.e(TAG, String.valueOf(data));
    }
}
