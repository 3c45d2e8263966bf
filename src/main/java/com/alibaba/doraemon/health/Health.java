/*
 * Declares the health module's contract: initialize with an Application, start and stop
 * statistics, feed in network monitors and traffic figures, and register warners, memory dumpers
 * and a BarrierPolicy that selects which checks run. It is an interface only; no behavior is
 * defined here.
 */
package com.alibaba.doraemon.health;

import android.app.Application;
import android.content.Context;

import java.util.Map;

import unnamed.MemTrackConfig;

public interface Health {
	/**
	 * Interface fields are implicitly public static final; each type value is a single bit, so
	 * values can be combined with OR.
	 */
	final int TYPE_HEALTH_MEMORY = 0x1;
	final int TYPE_HEALTH_POWER = 0x1 << 1;
	final int TYPE_HEALTH_NETWORK = 0x1 << 2;
	final int TYPE_HEALTH_RESPONSE = 0x1 << 3;
	/**
	 * 0x0FF sets the low eight bits, which covers the four type bits above (1, 2, 4, 8) plus four
	 * positions no constant here uses.
	 */
	final int TYPE_HEALTH_ALL = 0x0FF;
	final String HEALTH_ARTIFACT = "HEALTH";

	/**
	 * @param context application
	 */
	void init(Application context);

	void init(Application context, Context context2);

    void startHealthStatistics();

	/**
	 * 启动电量监控刷新dump组件
	 */
	void dumpPowerReport();

    /**
     * 设置网络监控数据采集模块
     *
     * @param monitor NetworkMonitor instance
     */
    void addNetworkMonitor(String name, NetworkMonitor monitor);

    /**
     * 统计流量
     *
     * @param name       活动名称
     * @param background 是否为后台流量
     * @param wifi       是否为wifi流量
     * @param download   下载流量
     * @param upload     上传流量
     */
    void reportTraffic(String name, boolean background, boolean wifi,
                       long download, long upload);

    /**
     * 设置Health模块的配置
     */
    void setHealthSettings(HealthSettings settings);

    /**
     * @return 电量配置信息
     * @deprecated
     */
    @Deprecated
    HealthWarner.PowerFreqInfo getPowerFreqInfo();

    /**
     * 设置策略组合
     */
    void setBarrierPolicy(BarrierPolicy policy);

    /**
     * 动态设置策略组合
     */
    void setBarrierPolicy(BarrierPolicy policy, String[] cpuTasks, long fileLimit);

    /**
     * Returns a policy whose mask() holds the enabled barrier and penalty bits.
     */
    BarrierPolicy getBarrierPolicy();

    /**
     * 添加性能数据warn信息监听器
     */
    @Deprecated
    void addStatisticsWarner(StatisticsWarner warner);

    /**
     * 移除性能数据warn信息监听器
     */
    @Deprecated
    void removeStatisticsWarner(StatisticsWarner warner);

    @Deprecated
    void startRecord(int type);

    @Deprecated
    void stopRecord(int type, HealthDataCollector lastCollector);

    void stopHealthStatistics();

    /**
     * 添加问题记录器
     */
    void addHealthWarner(HealthWarner warner);

    /**
     * 移除问题记录器
     */
    void removeHealthWarner(HealthWarner warner);

    void enableOlympic(Map<String, Object> data);

    void addMemoryDumper(MemoryDumper dumper);

	void enableMemTrack(MemTrackConfig config);
}
