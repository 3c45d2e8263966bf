/*
 * Supplies the reporters for crash data. The default is a DefaultReporter, and extra reporters
 * come from the "pluginReporter" slot of a raw configuration. That configuration is looked up
 * under "crash_reporter_container" when the object is built. If no provider is available it stays
 * null until setRawConfig supplies one.
 */
package com.alibaba.doraemon.health.open.monitor.crash;

import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterContainer;
import com.alibaba.dingtalk.dingtalkframework.api.slot.Slot;
import com.alibaba.dingtalk.dingtalkframework.api.slot.SlotDefaultValue;
import com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder;
import com.alibaba.doraemon.health.open.reporter.DefaultReporter;
import com.alibaba.doraemon.health.open.reporter.IMonitorReporter;
import com.alibaba.doraemon.health.open.reporter.IReporterContainer;

import java.util.List;

import unnamed.RawConfigProvider;
import unnamed.SlotValueResolver;

@RegisterContainer(value = "crash_reporter_container")
public class CrashReporterContainer implements RawConfigHolder, IReporterContainer {
    /**
     * Asks the provider for the configuration once, at construction. It is null when
     * RawConfigProvider has no instance.
     */
    private RawConfig mRawConfig = RawConfigProvider.getInstance() == null ? null : RawConfigProvider.getInstance().getRawConfig("crash_reporter_container");

    @Override
    public IMonitorReporter<CrashInfo> getDefaultReporter() {
        // Each call returns a new DefaultReporter.
        return new DefaultReporter<>();
    }

    @Override
    public void setRawConfig(RawConfig rawConfig) {
        this.mRawConfig = rawConfig;
    }

    @Override
    public RawConfig getRawConfig() {
        return this.mRawConfig;
    }

    @Slot(description = "", defaultValue = SlotDefaultValue.EMPTY, value = "pluginReporter")
    @Override
    public List getPluginReporter() {
        // Resolves the slot against the current mRawConfig on every call, so a configuration set
        // through setRawConfig applies to later calls.
        return SlotValueResolver.resolve(mRawConfig, "pluginReporter", this, "", IMonitorReporter.class);
    }
}
