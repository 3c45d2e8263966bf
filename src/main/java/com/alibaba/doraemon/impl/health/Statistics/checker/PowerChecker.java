/*
 * Compares power-usage figures against thresholds in the monitor config held by the
 * PowerStatistics instance, and raises an error report and an optional robot warning when a figure
 * goes over its limit. The alarm, wakelock, Bluetooth and Wi‑Fi checks work out a window start
 * from the last background stamp and the last discharging stamp, then count or sum TimeBreaker
 * scene stamps from that start. The screen-off alarm, screen-on wakelock, traffic and launch
 * checks take totals from the caller and scale them to a per-hour rate when the window is longer
 * than one hour. Most robot warnings pass through notifyPowerWarn, which drops a repeat for the
 * same type and window start. The thread check scans jiffies entries, can dump stacks and run a
 * frame comparator, and then sends its own warning.
 */
package com.alibaba.doraemon.impl.health.Statistics.checker;

import android.os.SystemClock;

import com.alibaba.android.dingtalk.anrcanary.base.lost.IThreadFrameCompareCallback;
import com.alibaba.android.dingtalk.anrcanary.base.lost.LostThreadInfo;
import com.alibaba.doraemon.impl.health.Statistics.WarnerContainer;
import com.alibaba.doraemon.impl.health.Statistics.feature.AlarmMonitorFeature;
import com.alibaba.doraemon.impl.health.Statistics.feature.AppStatMonitorFeature;
import com.alibaba.doraemon.impl.health.Statistics.feature.BlueToothMonitorFeature;
import com.alibaba.doraemon.impl.health.Statistics.feature.DeviceStatMonitorFeature;
import com.alibaba.doraemon.impl.health.Statistics.feature.LooperTaskMonitorFeature;
import com.alibaba.doraemon.impl.health.Statistics.feature.ThreadMonitorFeature;
import com.alibaba.doraemon.impl.health.Statistics.feature.WakeLockMonitorFeature;
import com.alibaba.doraemon.impl.health.Statistics.feature.WifiMonitorFeature;
import com.alibaba.doraemon.impl.health.Statistics.feature.utils.AppStats;
import com.alibaba.doraemon.impl.health.Statistics.feature.utils.ThreadFrameComparator;
import com.alibaba.doraemon.impl.health.Statistics.feature.utils.ThreadUtils;
import com.alibaba.doraemon.impl.health.Statistics.feature.utils.TimeBreaker;
import com.alibaba.doraemon.impl.health.Statistics.power.PowerStatistics;
import com.alibaba.doraemon.impl.health.Statistics.stats.IPowerStats;
import com.alibaba.doraemon.impl.health.Statistics.stats.PowerStatsModel;
import com.alibaba.doraemon.impl.health.utils.HealthLogUtil;
import com.alibaba.doraemon.performance.DDStringBuilder;
import com.alibaba.doraemon.performance.DDStringBuilderProxy;
import com.alibaba.doraemon.utils.StringUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.CanaryUtils;

/**
 * Each instance keeps its own per-type record of the last warned window start, so repeat
 * suppression only works across checks made on the same instance.
 */
public class PowerChecker implements IPowerChecker {

    private final static String TAG = "PowerChecker";

    /**
     * Keys and type values for the parameter map handed to WarnerContainer.notifyHealthWarn; the
     * type key is filled in by notifyPowerWarn or set directly by the senders that bypass it.
     */
    private final static String WARN_TYPE_KEY = "type";
    private final static String WARN_TYPE_WAKELOCK = "Wakelock";
    private final static String WARN_TYPE_ALARM = "Alarm";
    private final static String WARN_TYPE_BLUETOOTH = "Bluetooth";
    private final static String WARN_TYPE_WIFI = "Wifi";
    private final static String WARN_TYPE_LAUNCH = "Launch";
    private final static String WARN_TYPE_LWP = "Lwp";
    private final static String WARN_TYPE_TRAFFIC = "Traffic";
    private final static String WARN_TYPE_THREAD = "Thread";

    private final static String WARN_TIME_KEY = "time";
    private final static String WARN_VALUE_KEY = "value";
    private final static String WARN_INFO_KEY = "info";

    /**
     * Receives only the LWP overheat callback in reportLwpConnOverHeat; it is created per checker
     * instance.
     */
    IPowerExceptionHandler mExceptionHandler = new PowerExceptionHandler();


    /*
    * 上一次在特定窗口内的掉电告警信息，防止重复告警
    * */
    private Map<String, Long> mLastWarnWindowStartStamp = new HashMap<>();

    /**
     * Source of the monitor config, the power reporter, the context and the monitor features;
     * every check reads its thresholds through it on each call, so config changes take effect on
     * the next check.
     */
    private PowerStatistics mPowerStatistics;
    /**
     * May be null; every report to it is guarded, and robot warnings are still sent when it is
     * null.
     */
    private IPowerStats mPowerStats;

    public PowerChecker(PowerStatistics statistics, IPowerStats powerStats) {
        mPowerStatistics = statistics;
        mPowerStats = powerStats;
    }

    @Override
    public void checkAlarm(AppStatMonitorFeature appStatRef, DeviceStatMonitorFeature devStatRef, AlarmMonitorFeature alarmRef) {
        if (appStatRef == null || devStatRef == null || alarmRef == null) {
            return;
        }
        // elapsedRealtime keeps counting during deep sleep, which matches the time base
        // getWindowStartTime works in.
        long upTime = SystemClock.elapsedRealtime();
        long windowStartTime = getWindowStartTime(appStatRef, devStatRef, upTime, mPowerStatistics.getMonitorConfig().mAlarmCheckTime);
        long timeDuring = upTime - windowStartTime;
        // A zero duration means the window start equals now, which is what the helper returns when
        // there is no background stamp or no discharging stamp, so the check is skipped until both
        // exist.
        if (timeDuring == 0) {
            return;
        }
        // Counts the alarm scene stamps recorded from the window start up to now.
        int count = TimeBreaker.configureCount("scene_alarm", alarmRef.getSceneStampList(), windowStartTime);
        if (count >= mPowerStatistics.getMonitorConfig().mAlarmMaxCount) {
            HealthLogUtil.log(TAG, "#onCheckAlarm OverHeat : timeDuring=%s, count = %s", timeDuring, count);
            // The same dumped model feeds both the error report and the info text of the robot
            // warning.
            PowerStatsModel powerStatsModel = mPowerStatistics.getPowerReporter().dumpSections(AlarmMonitorFeature.class);
            if (mPowerStats != null) {
                mPowerStats.reportErrPowerStats(true, WARN_TYPE_ALARM, powerStatsModel);
            }
            // The error report above is made whether or not robot warnings are enabled; only the
            // robot message depends on this flag.
            if (!mPowerStatistics.getMonitorConfig().isEnableRobotWarn) {
                return;
            }
            Map<String, String> paramMap = new HashMap<>();
            // The window length is shown in minutes with two decimals, for example 90000 ms gives
            // "1.50min".
            paramMap.put(WARN_TIME_KEY, String.format("%.2f", timeDuring / 60000F) + "min");
            paramMap.put(WARN_VALUE_KEY, String.valueOf(count));
            if (powerStatsModel != null) {
                paramMap.put(WARN_INFO_KEY, powerStatsModel.dumpAlarmData());
            }
            // The window start is the repeat key, so a later check that still finds the same
            // window start sends nothing new.
            notifyPowerWarn(WARN_TYPE_ALARM, paramMap, windowStartTime);
        }
    }

    @Override
    public void checkAlarmOfScreenOff(long timeDuring, int count, long windowStartStamp) {
        HealthLogUtil.log(TAG, "#onCheckAlarm screenOff: timeDuring=%s, count = %s", timeDuring, count);
        // 超过1小时时按每小时折算Alarm次数
        float avgCount = (timeDuring <= 3600000L) ? count : count / (timeDuring / (3600000L * 1F));
        if (avgCount >= mPowerStatistics.getMonitorConfig().mAlarmMaxCountScreenOff) {
            HealthLogUtil.log(TAG, "#onCheckAlarm screenOff OverHeat : timeDuring=%s, count = %s", timeDuring, count);
            PowerStatsModel powerStatsModel = mPowerStatistics.getPowerReporter().dumpSections(AlarmMonitorFeature.class);
            if (mPowerStats != null) {
                // Uses the overload that carries the extra "hw" tag, as the other caller-driven
                // checks do.
                mPowerStats.reportErrPowerStats(true, WARN_TYPE_ALARM, "hw", powerStatsModel);
            }
            if (!mPowerStatistics.getMonitorConfig().isEnableRobotWarn) {
                return;
            }
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put(WARN_TIME_KEY, String.format("%.2f", timeDuring / 60000F) + "min");
            paramMap.put(WARN_VALUE_KEY, "本次熄屏Alarm次数: " + String.valueOf(count));
            if (powerStatsModel != null) {
                paramMap.put(WARN_INFO_KEY, powerStatsModel.dumpAlarmData());
            }
            // The repeat key here is the window start the caller passed in, not one computed by
            // this class.
            notifyPowerWarn(WARN_TYPE_ALARM, paramMap, windowStartStamp);
        }
    }

    @Override
    public void checkWakelock(AppStatMonitorFeature appStatRef, DeviceStatMonitorFeature devStatRef,
                              WakeLockMonitorFeature wakeLockRef) {
        if (appStatRef == null || devStatRef == null || wakeLockRef == null) {
            return;
        }
        // Uses uptime, which stops during deep sleep, so the window start comes from
        // getWindowStartUpTime in the same time base as the wakelock stamps it is compared with.
        long upTime = SystemClock.uptimeMillis();
        long windowStartTime = getWindowStartUpTime(appStatRef, devStatRef, upTime, mPowerStatistics.getMonitorConfig().mWakelockCheckTime);
        long timeDuring = upTime - windowStartTime;
        if (timeDuring == 0) {
            return;
        }
        // Sums the time spent in the locking scene from the window start; the result is in
        // milliseconds, as the division by 60000 for display shows.
        long time = TimeBreaker.configureTime("scene_wakelock_locking", wakeLockRef.getSceneStampList(), windowStartTime);
        if (time >= mPowerStatistics.getMonitorConfig().mWakelockMaxTime) {
            HealthLogUtil.log(TAG, "#onCheckWakelock OverHeat : timeDuring=%s, count = %s", timeDuring, time);
            PowerStatsModel powerStatsModel = mPowerStatistics.getPowerReporter().dumpSections(WakeLockMonitorFeature.class);
            if (mPowerStats != null) {
                mPowerStats.reportErrPowerStats(true, WARN_TYPE_WAKELOCK, powerStatsModel);
            }
            if (!mPowerStatistics.getMonitorConfig().isEnableRobotWarn) {
                return;
            }
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put(WARN_TIME_KEY, String.format("%.2f", timeDuring / 60000F) + "min");
            // Both the window and the held time are shown as minutes, for example 1,800,000 ms
            // held gives "30.00min".
            paramMap.put(WARN_VALUE_KEY, String.format("%.2f", time / 60000F) + "min");
            if (powerStatsModel != null) {
                paramMap.put(WARN_INFO_KEY, powerStatsModel.dumpWakelockData());
            }
            notifyPowerWarn(WARN_TYPE_WAKELOCK, paramMap, windowStartTime);
        }
    }

    @Override
    public void checkWakelockOfScreenOn(long timeDuring, long value, long windowStartStamp) {
        HealthLogUtil.log(TAG, "#onCheckWakelock screenOn: timeDuring=%s, value = %s", timeDuring, value);
        // 超过1小时时按每小时折算Wakelock时长
        float avgValue = (timeDuring <= 3600000L) ? value : value / (timeDuring / (3600000L * 1F));
        if (avgValue >= mPowerStatistics.getMonitorConfig().mWakelockMaxTimeScreenOn) {
            HealthLogUtil.log(TAG, "#onCheckWakelock screenOn OverHeat : timeDuring=%s, count = %s", timeDuring, value);
            PowerStatsModel powerStatsModel = mPowerStatistics.getPowerReporter().dumpSections(WakeLockMonitorFeature.class);
            if (mPowerStats != null) {
                mPowerStats.reportErrPowerStats(true, WARN_TYPE_WAKELOCK, "hw_screen_on", powerStatsModel);
            }
            if (!mPowerStatistics.getMonitorConfig().isEnableRobotWarn) {
                return;
            }
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put(WARN_TIME_KEY, String.format("%.2f", timeDuring / 60000F) + "min");
            // Unlike the other values this one is not rounded, so 90000 ms prints as "1.5min".
            paramMap.put(WARN_VALUE_KEY, "本次亮屏Wakelock时长: " + value / 60000F + "min");
            if (powerStatsModel != null) {
                paramMap.put(WARN_INFO_KEY, powerStatsModel.dumpWakelockData());
            }
            notifyPowerWarn(WARN_TYPE_WAKELOCK, paramMap, windowStartStamp);
        }
    }

    @Override
    public void checkBlueTooth(AppStatMonitorFeature appStatRef, DeviceStatMonitorFeature devStatRef,
                               BlueToothMonitorFeature blueToothRef) {
        if (appStatRef == null || devStatRef == null || blueToothRef == null) {
            return;
        }
        long realTime = SystemClock.elapsedRealtime();
        long windowStartTime = getWindowStartTime(appStatRef, devStatRef, realTime, mPowerStatistics.getMonitorConfig().mBlueToothCheckTime);
        long timeDuring = realTime - windowStartTime;
        if (timeDuring == 0) {
            return;
        }
        int count = TimeBreaker.configureCount("scene_bluetooth_scan", blueToothRef.getSceneStampList(), windowStartTime);
        if (count >= mPowerStatistics.getMonitorConfig().mBlueToothScanMaxCount) {
            HealthLogUtil.log(TAG, "#onCheckBlueTooth OverHeat : timeDuring=%s, count = %s", timeDuring, count);
            // Bluetooth builds its model directly from the scan count and the last traced stack
            // instead of dumping sections from the reporter.
            if (mPowerStats != null) {
                PowerStatsModel powerStatsModel = new PowerStatsModel();
                // Tags the model with the reporter's current background id and the window length;
                // the same call pattern appears in every check that builds its own model.
                powerStatsModel.writeStatsId(mPowerStatistics.getPowerReporter().getCurrentBgId(), timeDuring, true);
                powerStatsModel.bluetoothScanCount = count;
                powerStatsModel.bluetoothLastStack = blueToothRef.getTracing().getLastStack();
                mPowerStats.reportErrPowerStats(true, WARN_TYPE_BLUETOOTH, powerStatsModel);
            }
            if (!mPowerStatistics.getMonitorConfig().isEnableRobotWarn) {
                return;
            }
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put(WARN_TIME_KEY, String.format("%.2f", timeDuring / 60000F) + "min");
            paramMap.put(WARN_VALUE_KEY, String.valueOf(count));
            // The robot message carries the last traced scan stack whether or not the error report
            // above was made.
            paramMap.put(WARN_INFO_KEY, String.format("lastStack=%s", blueToothRef.getTracing().getLastStack()));
            notifyPowerWarn(WARN_TYPE_BLUETOOTH, paramMap, windowStartTime);
        }
    }

    @Override
    public void checkWifi(AppStatMonitorFeature appStatRef, DeviceStatMonitorFeature devStatRef, WifiMonitorFeature wifiRef) {
        if (appStatRef == null || devStatRef == null || wifiRef == null) {
            return;
        }
        long realTime = SystemClock.elapsedRealtime();
        long windowStartTime = getWindowStartTime(appStatRef, devStatRef, realTime, mPowerStatistics.getMonitorConfig().mWifiCheckTime);
        long timeDuring = realTime - windowStartTime;
        if (timeDuring == 0) {
            return;
        }
        // Counts Wi‑Fi scan scene stamps from the window start; the rest follows the Bluetooth
        // check with Wi‑Fi fields and thresholds.
        int count = TimeBreaker.configureCount("scene_wifi_scan", wifiRef.getSceneStampList(), windowStartTime);

        if (count >= mPowerStatistics.getMonitorConfig().mWifiScanMaxCount) {
            HealthLogUtil.log(TAG, "#oncheckWifi OverHeat : timeDuring=%s, count = %s", timeDuring, count);
            if (mPowerStats != null) {
                PowerStatsModel powerStatsModel = new PowerStatsModel();
                powerStatsModel.writeStatsId(mPowerStatistics.getPowerReporter().getCurrentBgId(), timeDuring, true);
                powerStatsModel.wifiScanCount = count;
                powerStatsModel.wifiLastStack = wifiRef.getTracing().getLastStack();
                mPowerStats.reportErrPowerStats(true, WARN_TYPE_WIFI, powerStatsModel);
            }
            if (!mPowerStatistics.getMonitorConfig().isEnableRobotWarn) {
                return;
            }
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put(WARN_TIME_KEY, String.format("%.2f", timeDuring / 60000F) + "min");
            paramMap.put(WARN_VALUE_KEY, String.valueOf(count));
            paramMap.put(WARN_INFO_KEY, String.format("lastStack=%s", wifiRef.getTracing().getLastStack()));
            notifyPowerWarn(WARN_TYPE_WIFI, paramMap, windowStartTime);
        }
    }


    /**
     * 计算窗口开始时间（elapsedRealtime）
     * <p>
     * 由最后一次进入后台的截点、最后一次放电的截点以及 realTime - lastTime 共同得出窗口起点；
     * 缺少任一截点时返回 realTime。
     */
    private long getWindowStartTime(AppStatMonitorFeature appStatRef, DeviceStatMonitorFeature devStatRef, long realTime, long lastTime) {

        // Every early return gives back realTime itself, which makes the caller's duration zero
        // and skips the check.
        if (appStatRef == null || devStatRef == null) {
            return realTime;
        }
        // 查找最后一次进入后台时
        TimeBreaker.Stamp appBgStamp = appStatRef.findBgStamp();
        if (appBgStamp == null) {
            return realTime;
        }

        // 放电截点
        TimeBreaker.Stamp disChargingStamp = devStatRef.findDischargingStamp();
        if (disChargingStamp == null) {
            return realTime;
        }
        // The earliest start allowed by the check period, for example realTime 10,000,000 and a
        // period of 3,600,000 give 6,400,000; TimeBreaker combines this with the two stamps to
        // pick the start.
        long windowTime = realTime - lastTime;
        return TimeBreaker.Stamp.getMinimumWindowStartTime(appBgStamp, disChargingStamp, windowTime);
    }

    /**
     * 计算窗口开始时间（uptime）
     * <p>
     * 由最后一次进入后台的截点、最后一次放电的截点以及 currentUpTime - lastTime 共同得出窗口起点；
     * 缺少任一截点时返回 currentUpTime。
     */
    private long getWindowStartUpTime(AppStatMonitorFeature appStatRef, DeviceStatMonitorFeature devStatRef, long currentUpTime, long lastTime) {

        // Same fallback rule as getWindowStartTime, but every value here is in uptime
        // milliseconds.
        if (appStatRef == null || devStatRef == null) {
            return currentUpTime;
        }
        // 查找最后一次进入后台时
        TimeBreaker.Stamp appBgStamp = appStatRef.findBgStamp();

        if (appBgStamp == null) {
            return currentUpTime;
        }

        // 放电截点
        TimeBreaker.Stamp disChargingStamp = devStatRef.findDischargingStamp();
        if (disChargingStamp == null) {
            return currentUpTime;
        }
        // Uptime counterpart of the period bound; it must not be mixed with elapsedRealtime
        // values, because the two clocks drift apart across deep sleep.
        long windowTime = currentUpTime - lastTime;
        return TimeBreaker.Stamp.getMinimumWindowStartUpTime(appBgStamp, disChargingStamp, windowTime);
    }

    private void notifyPowerWarn(String type, Map<String, String> paramMap, long windowStartStamp) {
        // A null map is replaced so the type key can still be set.
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        // Sets the type key, overwriting any value already present under it.
        paramMap.put(WARN_TYPE_KEY, type);
        // 如果当前的告警与上一次告警的起始切割时间一致，则为重复告警，不发送
        Long lastStampLong = mLastWarnWindowStartStamp.get(type);
        boolean needWarn = true;
        if (lastStampLong != null) {
            needWarn = !lastStampLong.equals(windowStartStamp);
        }
        if (needWarn) {
            // All power warnings routed here use code 61; the thread warning uses 63.
            WarnerContainer.notifyHealthWarn(61, paramMap);
            // The stamp is recorded only when a warning goes out, so a dropped repeat leaves the
            // stored value unchanged.
            mLastWarnWindowStartStamp.put(type, windowStartStamp);
        }
    }

    /*
     *  异常上报
     */
    @Override
    public void reportLwpConnOverHeat(long timeDuring, long maxContinuesNetCounts) {
        // No threshold is checked here; the caller has already decided that the LWP connection
        // count is too high.
        HealthLogUtil.log(TAG, "#onLwpConn OverHeat : timeDuring=%s, count = %s", timeDuring, maxContinuesNetCounts);
        if (mPowerStats != null) {
            PowerStatsModel powerStatsModel = new PowerStatsModel();
            powerStatsModel.writeStatsId(mPowerStatistics.getPowerReporter().getCurrentBgId(), timeDuring, true);
            powerStatsModel.maxContinuesNetCounts = maxContinuesNetCounts;
            mPowerStats.reportErrPowerStats(true, WARN_TYPE_LWP, "hw", powerStatsModel);
        }
        // 交给异常处理器处理Lwp过热
        mExceptionHandler.onLwpOverheat(mPowerStatistics.getContext());
        if (!mPowerStatistics.getMonitorConfig().isEnableRobotWarn) {
            return;
        }
        Map<String, String> paramMap = new HashMap<>();
        // This warning sets its own type key and calls WarnerContainer directly, so it skips
        // notifyPowerWarn and every call sends a message when robot warnings are on.
        paramMap.put(WARN_TYPE_KEY, WARN_TYPE_LWP);
        paramMap.put(WARN_TIME_KEY, String.format("%.2f", timeDuring / 60000F) + "min");
        paramMap.put(WARN_VALUE_KEY, String.format("maxContinuesLwpCount:%s", String.valueOf(maxContinuesNetCounts)));
        WarnerContainer.notifyHealthWarn(61, paramMap);
    }

    /*
     * 流量功耗检测
     */
    @Override
    public void checkTraffic(long timeDuring, long mobileRx, long mobileTx,
                             long wifiRx, long wifiTx, long windowStartStamp, AppStats appStats) {
        // Total bytes over both networks and both directions.
        long total = mobileRx + mobileTx + wifiRx + wifiTx;
        // 超过1小时时按每小时折算流量字节数
        float avgValue = (timeDuring <= 3600000L) ? total : total / (timeDuring / (3600000L * 1F));
        if (avgValue >= mPowerStatistics.getMonitorConfig().mTrafficMaxBytes) {
            // appStats is read as soon as the threshold is crossed, so it must be non-null
            // whenever traffic can exceed the limit.
            HealthLogUtil.log(TAG, "#checkTraffic overHeat: timeDuring=%s, value=%s" + ", devStat=%s, appStat=%s",
                    timeDuring, avgValue, appStats.getDevStat(), appStats.getAppStat());
            // After logging, a device stat of 1 or an app stat other than 2 ends the check, so
            // only the pair devStat != 1 and appStat == 2 is reported or warned.
            if (appStats.getDevStat() == 1) {
                return;
            }
            if (appStats.getAppStat() != 2) {
                return;
            }
            if (mPowerStats != null) {
                PowerStatsModel powerStatsModel = new PowerStatsModel();
                powerStatsModel.writeStatsId(mPowerStatistics.getPowerReporter().getCurrentBgId(), timeDuring, true);
                powerStatsModel.writeTrafficStats(mobileRx, mobileTx, wifiRx, wifiTx);
                mPowerStats.reportErrPowerStats(true, WARN_TYPE_TRAFFIC, powerStatsModel);
            }
            if (!mPowerStatistics.getMonitorConfig().isEnableRobotWarn) {
                return;
            }
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put(WARN_TIME_KEY, String.format("%.2f", timeDuring / 60000F) + "min");
            // Shows the raw total, not the hourly rate, in units of 1024×1024 bytes, so 5,242,880
            // bytes gives "5.00Mb".
            paramMap.put(WARN_VALUE_KEY, String.format("%.2f", total / (1024 * 1024F)) + "Mb");
            paramMap.put(WARN_INFO_KEY, String.format("devChargingRatio = %s",
                    String.valueOf(appStats.devChargingRatio)));
            notifyPowerWarn(WARN_TYPE_TRAFFIC, paramMap, windowStartStamp);
        }
    }

    /*
     * 启动次数检测
     */
    @Override
    public void checkLaunchCount(long timeDuring, int count, long windowStartStamp) {
        HealthLogUtil.log(TAG, "checkLaunchCount duringMills =%s , count = %s", timeDuring, count);
        boolean over = false;
        // 10分钟以内按总次数判断
        if (timeDuring <= 600000L) {
            over = count >= mPowerStatistics.getMonitorConfig().mMaxLaunchCountPer10Min;
        } else {
            float avgValue = (timeDuring <= 3600000L) ? count : count / (timeDuring / (3600000L * 1F));
            // 按每小时折算后的次数判断
            over = avgValue >= mPowerStatistics.getMonitorConfig().mMaxLaunchCountPerHour;
        }

        if (over) {
            if (mPowerStats != null) {
                PowerStatsModel powerStatsModel = new PowerStatsModel();
                powerStatsModel.writeStatsId(mPowerStatistics.getPowerReporter().getCurrentBgId(), timeDuring, true);
                // The launch model records the caller's window start, the duration and the raw
                // count, not the scaled value.
                powerStatsModel.writeLaunchStats(windowStartStamp, timeDuring, count);
                mPowerStats.reportErrPowerStats(true, WARN_TYPE_LAUNCH, "hw", powerStatsModel);
            }

            HealthLogUtil.log(TAG, "#checkLaunchCount overHeat: timeDuring=%s, value=%s", timeDuring, count);
            if (!mPowerStatistics.getMonitorConfig().isEnableRobotWarn) {
                return;
            }
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put(WARN_TIME_KEY, String.format("%.2f", timeDuring / 60000F) + "min");
            paramMap.put(WARN_VALUE_KEY, String.valueOf(count));
            notifyPowerWarn(WARN_TYPE_LAUNCH, paramMap, windowStartStamp);
        }
    }


    /**
     * Flags threads whose jiffies over the sampling span pass the absolute threshold, or whose
     * per-minute share of totalJiffies passes the ratio threshold. It then builds a text report
     * and, when dead-loop checking is enabled, sends the warning only after the frame comparator
     * finishes.
     */
    @Override
    public void checkLongTimeThread(long totalJiffies, long duringMills, List<ThreadMonitorFeature.JiffiesSnapshot.ThreadJiffiesEntry> entries) {
        // 没有超时线程
        if (entries == null || entries.size() == 0) {
            return;
        }

        // 检测到可能死循环的线程名字集合
        final HashSet<String> threads = new HashSet<>();

        // 线程名到每分钟平均jiffies的映射
        final Map<String, Long> blockLockMap = new ConcurrentHashMap<>();

        // 日志拼接
        DDStringBuilder builder = DDStringBuilderProxy.getDDStringBuilder();

        // 计算duringMills上的平均每分钟的统计值, 避免duringMills当做0的情况
        long duringMinutes = Math.max(1L, duringMills / (1000L * 60L));
        boolean found = false;

        for (ThreadMonitorFeature.JiffiesSnapshot.ThreadJiffiesEntry entry : entries) {
            long jiffies = entry.get();
            float avgJiffies = jiffies / (float) duringMinutes;
            float jiffiesRatioPerMin = 0F;
            if (totalJiffies > 0L) {
                // When totalJiffies is 0 the ratio stays 0, so only the absolute jiffies threshold
                // can flag a thread.
                jiffiesRatioPerMin = avgJiffies / (float) totalJiffies;
            }
            // 或者总jiffies在阈值以上，或者每分钟jiffies占比在阈值以上
            if (jiffies >= mPowerStatistics.getMonitorConfig().mThreadTimeThreshold
                    || jiffiesRatioPerMin > mPowerStatistics.getMonitorConfig().mMaxThreadAvgJiffiesRatio
                    ) {
                // The header with the process id is written once, before the first flagged thread.
                if (!found) {
                    builder.append("pid=").append(android.os.Process.myPid()).append("\tavg(jiffies/min)=")
                            .append(totalJiffies).append("\n");
                    found = true;
                }
                // One line per flagged thread: "+" for a newly added entry or "~" otherwise, its
                // stat, name and tid, per-minute and total jiffies, then the ratio with two
                // decimals.
                builder.append("(")
                        .append(entry.isNewAdded? "+" : "~").append("/").append(entry.stat)
                        .append(")")
                        .append(entry.name).append("(").append(entry.tid)
                        .append(")\t").append(jiffies / duringMinutes).append("/").append(jiffies).append("\tjiffies")
                        .append("\t").append(String.format("%.2f", jiffiesRatioPerMin)).append("%").append("\n");

                // The name set and the per-minute map are filled only when dead-loop checking is
                // on, so with it off dumpThreadStack receives an empty set and returns "".
                if (mPowerStatistics.getMonitorConfig().bEnableDeadLoopCheck) {
                    threads.add(entry.name);
                    blockLockMap.put(entry.name, (long) avgJiffies);
                }
                // Per-thread looper task portions go only to the log and never into the warning
                // text.
                dumpHandlerThreadPortions(entry);
            }
        }


        // 本次采样有长时占用CPU的线程需要报警告警
        if (found) {
            // 首先dump得到当前各个线程的栈现场
            if (mPowerStatistics.getMonitorConfig().bDumpThreadStack) {
                String stack = dumpThreadStack(threads);
                builder.append("\n").append(stack);
            }

            // 输出详细的消耗报表
            final String threadMsg = builder.toString();
            // The full report is logged even when robot warnings are disabled.
            HealthLogUtil.log(TAG, "on checkLongTimeThread overheat\n".concat(threadMsg));

            // 对指定的线程进行dead loop 检测
            if (mPowerStatistics.getMonitorConfig().bEnableDeadLoopCheck) {
                // A one-element array lets the anonymous callback store lost-thread text that
                // onFinish later reads.
                final String[] info = {""};

                new ThreadFrameComparator(new IThreadFrameCompareCallback() {
                    @Override
                    public void onFoundLostThread(Map<Thread, LostThreadInfo> threadInfoMap) {
                        HealthLogUtil.log(TAG, "[frameComparator]onFoundLostThread");
                        DDStringBuilder _builder = DDStringBuilderProxy.getDDStringBuilder();
                        for (Map.Entry<Thread, LostThreadInfo> entry : threadInfoMap.entrySet()) {
                            _builder.append(entry.getValue().toString()).append("\n");
                        }
                        info[0] = _builder.toString();
                        HealthLogUtil.log(TAG, info[0]);
                    }

                    @Override
                    public void onFinish() {
                        HealthLogUtil.log(TAG, "[frameComparator]onFinish");
                        // The warning is sent from onFinish; its info is whatever
                        // onFoundLostThread stored before this, or empty if it never ran.
                        longtimeThreadWarn(duringMills, threadMsg, info[0]);
                    }
                }, totalJiffies, threads, blockLockMap).start();
            } else {
                // 侦测到超时线程, 发送预警信息
                longtimeThreadWarn(duringMills, threadMsg, "");
            }
        }
    }

    private void dumpHandlerThreadPortions(ThreadMonitorFeature.JiffiesSnapshot.ThreadJiffiesEntry jiffiesEntry) {
        if (jiffiesEntry == null) {
            return;
        }

        if (mPowerStatistics.getMonitorConfig().bEnableLooperTaskMonitor) {
            long jiffies = jiffiesEntry.get();
            // The portions are looked up by the thread's tid and its jiffies; nothing is logged
            // unless looper monitoring is enabled and the feature is registered.
            LooperTaskMonitorFeature looperTaskRef = mPowerStatistics.getMonitorFeature(LooperTaskMonitorFeature.class);

            if (looperTaskRef != null) {
                final TimeBreaker.TimePortions portions = looperTaskRef.getTaskPortions(jiffiesEntry.tid, jiffies);

                // Only valid portions are logged, and only the top entry.
                if (portions.isValid()) {
                    HealthLogUtil.log(TAG, jiffiesEntry.name + "(" + jiffiesEntry.tid + ")" + "\t" + portions.top1());
                }
            }
        }
    }

    private String dumpThreadStack(HashSet<String> threadsNeedDump) {
        if (threadsNeedDump == null || threadsNeedDump.size() == 0) {
            return "";
        }

        DDStringBuilder builder = DDStringBuilderProxy.getDDStringBuilder();

        // Checks the same stack-dump flag as the caller, so an empty string is also returned when
        // the flag is off.
        if (mPowerStatistics.getMonitorConfig().bDumpThreadStack) {
            Map<String, StackTraceElement[]> threadStacks = ThreadUtils.getStacks(threadsNeedDump);

            if (threadStacks != null) {
                for (Map.Entry<String, StackTraceElement[]> stack : threadStacks.entrySet()) {
                    // Threads whose stack comes back null are left out of the text.
                    if (stack.getValue() != null) {
                        builder.append(stack.getKey()).append("\n");
                        builder.append(CanaryUtils.toStringList(stack.getValue())).append("\n");
                    }
                }
            }
        }
        return builder.toString();
    }

    private void longtimeThreadWarn(long duringMills, String threadMsg, String deadlockInfo) {
        // Unlike the power warnings, this warning has no repeat suppression, so every call sends
        // when robot warnings are enabled.
        if (!mPowerStatistics.getMonitorConfig().isEnableRobotWarn) {
            return;
        }

        Map<String, String> paramMap = new HashMap<>();
        paramMap.put(WARN_TIME_KEY, String.format("%.2f", duringMills / 60000F) + "min");
        paramMap.put(WARN_VALUE_KEY, threadMsg);
        // The dead-loop text is attached only when it is not blank, so with dead-loop checking off
        // the warning has no info key.
        if (!StringUtils.isBlank(deadlockInfo)) {
            paramMap.put(WARN_INFO_KEY, deadlockInfo);
        }
        paramMap.put(WARN_TYPE_KEY, WARN_TYPE_THREAD);
        WarnerContainer.notifyHealthWarn(63, paramMap);
    }
}
