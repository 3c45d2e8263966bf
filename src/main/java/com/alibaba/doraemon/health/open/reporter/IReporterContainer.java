package com.alibaba.doraemon.health.open.reporter;

import java.util.List;

/**
 * Supplies a monitor's reporters: its own default one and those that plug-ins add.
 */
public interface IReporterContainer<T> {

    IMonitorReporter<T> getDefaultReporter();

    List<IMonitorReporter<T>> getPluginReporter();
}
