/*
 * Supplies default answers for health feature switches and configuration values; the class is
 * abstract yet has no abstract methods, so a subclass overrides only the switches it wants and
 * inherits the rest. Most defaults are off, while background location stack messages and location
 * monitoring default on.
 */
package com.alibaba.doraemon.health;

public abstract class HealthSwitchProvider {
	public boolean isPrintBgLocationStackMsgEnable() {
		return true;
	}
	
	public boolean enableLowPowerGuide(){
		return false;
	}
	
	public boolean fixAlarmCountSwitch(){
		return false;
	}
	
	public boolean isEnableLowPowerMode() {
		return false;
	}

	/**
	 * 默认不过滤定位信息
	 */
	public boolean isBgLocationDisabled() {
		return false;
	}

	/**
	 * 默认开启定位监控
	 */
	public boolean isLocationMonitorEnabled(){
		return true;
	}
	
	public boolean isPowerMonitorEnable() {
		return false;
	}

	/**
	 * 设置电量预警规则
	 */
	public String getPowerMonitorConfig(){
		// Defaults to an empty string, while getMonitorUtConfigs defaults to null, so callers
		// reading both must handle each case.
		return "";
	}
	
	/**
	 * 监控线程执行时间开关
	 */
	public boolean isMonitorThreadTimeEnable() {
		return false;
	}

	/**
	 * 是否开启耗电异常检查
	 */
	public boolean isEnablePowerExceptionCheck() {
		return false;
	}

	public boolean isEnablePowerExceptionRobotWarn() {
		return false;
	}
	
	/**
	 * 是否dump线程堆栈
	 */
	public boolean isEnableDumpThreadStack() {
		return false;
	}
	
	/**
	 * 是否开启巡检监控
	 */
	public boolean isEnableLooperTaskMonitor() {
		return false;
	}
	
	/**
	 * 是否开启线程长时间不消费监控
	 */
	public boolean isEnableLongTimeThreadMonitor() {
		return false;
	}
	
	/**
	 * 是否开启线程死循环检查
	 */
	public boolean isEnableThreadDeadLoopCheck() {
		return false;
	}
	
	public String getMonitorUtConfigs(){
		return null;
	}
	
	public boolean isLauncherStartupOptEnabled(){
		return false;
	}
	
	public int getMonitorTrafficStatsInterval(){
		return 1000;
	}
	
	public boolean isMonitorBgUtHits(){
		return false;
	}
}
