package com.alibaba.doraemon.health.open.monitor;

import android.content.Context;

import com.alibaba.doraemon.health.open.reporter.IMonitorReporter;

/**
 * A monitor collects data of type T and hands it to its reporters: prepare starts collecting,
 * begin starts reporting, stop ends both.
 */
public interface IMonitor<T> {

    String getName();

    void prepare(Context context);

    void begin(Context context);

    void onException(T data);

    void stop();

    void addReporter(IMonitorReporter<T> reporter);

    void removeReporter(IMonitorReporter<T> reporter);
}
