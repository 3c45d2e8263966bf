/*
 * Defines the codes and callbacks through which health problems reach listeners: warn receives an
 * int code plus any number of data values, and robotAlarm receives a type plus string extras.
 */
package com.alibaba.doraemon.health;

import java.util.Map;

public interface HealthWarner {
    final int TRAFFIC_BG_WARN = 1;
    final int TRAFFIC_TOTAL_WARN = 2;
    final int TRAFFIC_BG_ABNORMAL_STAT_WARN = 3;

    final int POWER_BG_WARN = 10;
    final int POWER_WARN = 11;
    final int POWER_FG_WARN = 12;
    final int POWER_DAY_WARN = 13;
    final int POWER_HOUR_WARN = 14;

    final int TRAFFIC_REG_WARN_CODE = 17;
    final int TRAFFIC_REG_DAY_TOTAL_WARN_CODE = 18;

    /**
     * 耗电问题warning
     */
    final int POWER_WARN_CODE = 61;
    final int BLANK_WARN_CODE = 62;

    /** 图片泄露总量 */
    final int IMAGE_LEAK_WARN_CODE = 40;

    final int POWER_THREAD_WARN_CODE = 63;

    final int THREAD_NOT_IN_WHITE_LIST_WARN_CODE = 30;

    /**
     * The ROBOT_ values 1–3 reuse numbers already taken by TRAFFIC_BG_WARN, TRAFFIC_TOTAL_WARN and
     * TRAFFIC_BG_ABNORMAL_STAT_WARN, so a bare number does not tell which group it belongs to.
     */
    final int ROBOT_DORAEMON_THREAD = 1;
    final int ROBOT_ACTIVITY_LEAK = 2;
    final int ROBOT_BLOCK_CLOSEGUARD = 3;
    final int DORAEMON_THREAD_ANR = 20;
    final int DORAEMON_THREADS_ANR = 21;

    final int THREAD_U_TIME_5_MINUTES = 50;
    final int THREAD_U_TIME_15_MINUTES = 51;
    final int THREAD_U_TIME_HALF_HOUR = 52;
    final int THREAD_U_TIME_ONE_HOUR = 53;

    //保存电量频率和cpu占用率
    @Deprecated
    static public class PowerFreqInfo {
        public double[] mPowerCpuNormal;
        public double[] mPowerFreq;
    }

    /**
     * 预警接口
     *
     * @param code 预警类型
     * @param data 具体数据
     */
    void warn(int code, Object... data);

    void robotAlarm(int type, Map<String, String> extraData);
}
