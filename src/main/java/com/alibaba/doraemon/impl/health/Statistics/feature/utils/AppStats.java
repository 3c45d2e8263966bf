package com.alibaba.doraemon.impl.health.Statistics.feature.utils;

/**
 * Device and app state over a traffic window: devStat 1 while charging, appStat 2 while in
 * background; devChargingRatio is the share of the window spent charging.
 */
public class AppStats {
    public static final int DEV_STAT_CHARGING = 1;
    public static final int DEV_STAT_DISCHARGING = 2;
    public static final int APP_STAT_FOREGROUND = 1;
    public static final int APP_STAT_BACKGROUND = 2;

    private final int mDevStat;
    private final int mAppStat;
    public float devChargingRatio;

    public AppStats(int devStat, int appStat, float devChargingRatio) {
        mDevStat = devStat;
        mAppStat = appStat;
        this.devChargingRatio = devChargingRatio;
    }

    public int getDevStat() {
        return mDevStat;
    }

    public int getAppStat() {
        return mAppStat;
    }
}
