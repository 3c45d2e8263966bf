/*
 * Holds the power monitor's settings and builds its list of monitor features. The constructor
 * first runs initSwitch, which sets the enable flags from HealthSwitch's provider and may override
 * six limits from the provider's JSON string. It then runs init, which creates the features, each
 * with the same statistics and context. Whether the stack-trace fix succeeds decides whether the
 * dead-loop, stack-dump and looper-task options stay on. The other thresholds keep their field
 * defaults. All settings are public and mutable, so other code can read them.
 */
package com.alibaba.doraemon.impl.health.Statistics.power;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.dingtalk.anrcanary.compat.ANRCanaryCompat;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.health.HealthSwitch;
import com.alibaba.doraemon.health.HealthSwitchProvider;
import com.alibaba.doraemon.impl.health.Statistics.feature.AlarmMonitorFeature;
import com.alibaba.doraemon.impl.health.Statistics.feature.AppStatMonitorFeature;
import com.alibaba.doraemon.impl.health.Statistics.feature.BlueToothMonitorFeature;
import com.alibaba.doraemon.impl.health.Statistics.feature.DeviceStatMonitorFeature;
import com.alibaba.doraemon.impl.health.Statistics.feature.LaunchMonitorFeature;
import com.alibaba.doraemon.impl.health.Statistics.feature.LocationMonitorFeature;
import com.alibaba.doraemon.impl.health.Statistics.feature.LooperTaskMonitorFeature;
import com.alibaba.doraemon.impl.health.Statistics.feature.LwpConnectionMonitorFeature;
import com.alibaba.doraemon.impl.health.Statistics.feature.MonitorFeature;
import com.alibaba.doraemon.impl.health.Statistics.feature.ThreadMonitorFeature;
import com.alibaba.doraemon.impl.health.Statistics.feature.TrafficMonitorFeature;
import com.alibaba.doraemon.impl.health.Statistics.feature.WakeLockMonitorFeature;
import com.alibaba.doraemon.impl.health.Statistics.feature.WifiMonitorFeature;
import com.alibaba.doraemon.impl.health.utils.HealthLogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * maintain all feature configs
 */
public class PowerMonitorConfig {
    private static final String TAG = "PowerMonitorConfig";
    /**
     * Eleven features are always added. A twelfth, the looper task monitor, is added only when
     * that option survives init.
     */
    public final List<MonitorFeature> features = new ArrayList<MonitorFeature>(3);

    // config constant
    public static final long ONE_HOUR = 3600000L;
    /**
     * 1,800,000 ms; TEN_MIN is 600,000 ms.
     */
    public static final long HALF_HOUR = ONE_HOUR / 2;
    public static final long TEN_MIN = ONE_HOUR / 6;
    /**
     * Read once, when the class loads. In debug mode background checks run every 60 s and reports
     * go out every 3 min; otherwise every 5 min and every 30 min.
     */
    public static final long BACKGROUND_SCHEDULE_INTERVAL = Doraemon.getRunningMode() == Doraemon.MODE_DEBUG ? 60000L : 300000L;
    public static final long BACKGROUND_REPORT_INTERVAL = Doraemon.getRunningMode() == Doraemon.MODE_DEBUG ? 180000L : HALF_HOUR;
    public static final int STAMP_OVERHEAT = 200;
    public static final int DEF_STAMP_OVERHEAT = 200;
    public static final long DEF_JIFFIES_DELAY = 30000L;
    /**
     * Holds 30,000 ms; it seeds both mThreadTimeThreshold and greyTime.
     */
    private static final long U_TIME_5_MINUTES = 30 * 1000;// ms unit
    private static final long PROCESS_AVG_JIFFIES_OVERHEAT_THRESHOLD = 1000;
    private static final float DEFAULT_DEAD_LOOP_DETECT_THREAD_MIN_CPU_RATE = 0.1f;//0.1 of 100%
    // default config
    public boolean isBackgroundModeEnabled = true;
    public long backgroundLoopCheckTime = BACKGROUND_SCHEDULE_INTERVAL;
    public long backgroundReportTime = BACKGROUND_REPORT_INTERVAL;
    public boolean isForegroundModeEnabled = true;
    public int overHeatCount = STAMP_OVERHEAT;
    public boolean isStatPidProc = true;

    //alarm
    public long mAlarmCheckTime = ONE_HOUR;
    /**
     * Replaced by the JSON "alarmMaxCount" whenever a non-empty config string is present, or reset
     * to ALARM_MAX_COUNT_PER_HOUR when that key is missing.
     */
    public int mAlarmMaxCount = 10;
    private static final String CONFIG_ALARM_MAX_COUNT_KEY = "alarmMaxCount";
    public static final int ALARM_MAX_COUNT_PER_HOUR = 10;


    /**
     * The JSON config never sets this, unlike mAlarmMaxCount.
     */
    public int mAlarmMaxCountScreenOff = 20;

    //wakelock
    public long mWakelockCheckTime = ONE_HOUR;
    public long mWakelockMaxTime = HALF_HOUR;
    private static final String CONFIG_WAKELOCK_MAX_TIME_KEY = "wakelockMaxTime";
    private static final long WAKELOCK_MAX_TOTAL_TIME = HALF_HOUR;
    /**
     * 3 × 3,600,000 / 60 = 180,000 ms, which is three minutes.
     */
    private static final long WAKELOCK_MAX_TOTAL_TIME_SCREEN_ON = 3 * ONE_HOUR / 60;
    public long mWakelockMaxTimeScreenOn = WAKELOCK_MAX_TOTAL_TIME_SCREEN_ON;

    public long mBlueToothCheckTime = ONE_HOUR;
    /**
     * Both scan limits default to 4 and are replaced by "bluetoothMaxCount" and "wifiMaxCount"
     * from the JSON.
     */
    public int mBlueToothScanMaxCount = 4;
    public static final int BLUETOOTH_MAX_COUNT_PER_HOUR = 4;
    private static final String CONFIG_BLUETOOTH_MAX_COUNT_KEY = "bluetoothMaxCount";

    public long mWifiCheckTime = ONE_HOUR;
    public int mWifiScanMaxCount = 4;
    public static final int WIFI_MAX_COUNT_PER_HOUR = 4;
    private static final String CONFIG_WIFI_MAX_COUNT_KEY = "wifiMaxCount";


    //----------------------------------------------------------------

    //power feature enable switch
    public boolean isEnablePowerMonitor = false;
    //exception check
    public boolean isEnableExceptionCheck = false;
    //robot warn
    public boolean isEnableRobotWarn = false;
    //long time thread monitor
    public boolean isEnableLongTimeThreadMonitor = false;

    public int mLwpBgLooperMills = 5000;
    public int mLwpMaxCount = 60;
    private static final String CONFIG_LWP_MAX_CONTINUES_COUNT = "lwpMaxContinuesCount";
    private static final int LWP_MAX_CONTINUES_COUNT = 60;

    /**
     * 50 × 1024 × 1024 = 52,428,800 bytes.
     */
    public long mTrafficMaxBytes = 50 * 1024 * 1024;
    private static final long TRAFFIC_MAX_BYTE_PER_HOUR = 50 * 1024 * 1024;
    private static final String CONFIG_TRAFFIC_MAX_MB_KEY = "trafficMaxMb";

    /**
     * Fixed values; initSwitch never changes the launch limits.
     */
    public int mMaxLaunchCountPer10Min = 10;
    public int mMaxLaunchCountPerHour = 20;
    private static final int MAX_LAUNCH_COUNT_PER_TEN_MINS = 10;
    private static final int MAX_LAUNCH_COUNT_PER_ONE_HOUR = 20;


    public long mProcessAvgJiffiesOverheat = PROCESS_AVG_JIFFIES_OVERHEAT_THRESHOLD;
    public float mMaxThreadAvgJiffiesRatio = DEFAULT_DEAD_LOOP_DETECT_THREAD_MIN_CPU_RATE;

    //bool
    public boolean isUseThreadClock = true;
    public long mThreadTimeThreshold = U_TIME_5_MINUTES;
    /**
     * time unit ms
     */
    public long greyTime = U_TIME_5_MINUTES;

    //for looper task monitor
    public List<String> looperWatchList = new ArrayList<String>();

    /**
     * These debug-mode defaults never survive construction. Field initialisers run before the
     * constructor body, and initSwitch then overwrites all three from the provider, or sets them
     * to false when the provider is null.
     */
    public boolean bDumpThreadStack = (Doraemon.MODE_DEBUG == Doraemon.getRunningMode());
    public boolean bEnableDeadLoopCheck = (Doraemon.MODE_DEBUG == Doraemon.getRunningMode());
    public boolean bEnableLooperTaskMonitor = (Doraemon.MODE_DEBUG == Doraemon.getRunningMode());

    /**
     * The order matters: init reads the flags that initSwitch sets, both to decide on the
     * stack-trace fix and to decide on the looper feature.
     */
    public PowerMonitorConfig(PowerStatistics statistics, Context context) {
        initSwitch();
        init(statistics, context);
    }

    private void init(PowerStatistics statistics, Context context) {
        this.features.add(new WakeLockMonitorFeature(statistics, context));
        this.features.add(new AlarmMonitorFeature(statistics, context));
        this.features.add(new TrafficMonitorFeature(statistics, context));
        this.features.add(new AppStatMonitorFeature(statistics, context));
        this.features.add(new DeviceStatMonitorFeature(statistics, context));
        this.features.add(new WifiMonitorFeature(statistics, context));
        this.features.add(new BlueToothMonitorFeature(statistics, context));
        this.features.add(new ThreadMonitorFeature(statistics, context));
        this.features.add(new LwpConnectionMonitorFeature(statistics, context));
        this.features.add(new LocationMonitorFeature(statistics, context));
        this.features.add(new LaunchMonitorFeature(statistics, context));
        // initFixGetStacktraceAbort() runs first, so a failed stack-trace fix leaves out the
        // looper feature and its "all" watch entry.
        initFixGetStacktraceAbort(context);
        if (bEnableLooperTaskMonitor) {
            this.features.add(new LooperTaskMonitorFeature(statistics, context));
            looperWatchList.add("all");
        }
    }

    private void initSwitch() {
        HealthSwitchProvider switchProvider = HealthSwitch.getSwitchProvider();
        // Every flag is false when no provider exists. Exception checks also need the power
        // monitor on, and robot warnings need exception checks on, so turning the monitor off
        // clears all three. The long-thread, looper, dead-loop and stack-dump flags don't depend
        // on it.
        isEnablePowerMonitor = switchProvider != null && switchProvider.isPowerMonitorEnable();
        isEnableExceptionCheck = isEnablePowerMonitor && (switchProvider != null && switchProvider.isEnablePowerExceptionCheck());
        isEnableRobotWarn = isEnableExceptionCheck && (switchProvider != null && switchProvider.isEnablePowerExceptionRobotWarn());
        isEnableLongTimeThreadMonitor = switchProvider != null && switchProvider.isEnableLongTimeThreadMonitor();
        bEnableLooperTaskMonitor = switchProvider != null && switchProvider.isEnableLooperTaskMonitor();
        bEnableDeadLoopCheck = switchProvider != null && switchProvider.isEnableThreadDeadLoopCheck();
        bDumpThreadStack = switchProvider != null && switchProvider.isEnableDumpThreadStack();

        String config = "";
        if (switchProvider != null) {
            config = switchProvider.getPowerMonitorConfig();
        }
        // A null or empty config string skips all parsing, and every limit keeps its field
        // default.
        if (!TextUtils.isEmpty(config)) {
            // optString turns each value into text, including numbers; the parses below convert
            // the text back.
            Map<String, String> jsonMap = new HashMap<String, String>(1);
            try {
                // {"wakelockMaxTime":"30","alarmMaxCount":"10","bluetoothMaxCount":"4","wifiMaxCount":"10","trafficMaxMb":"50","lwpMaxContinuesCount":"60"}
                JSONObject jsonObject = new JSONObject(config);
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    jsonMap.put(key, jsonObject.optString(key));
                }
            } catch (JSONException e) {
                // A malformed string throws inside the JSONObject constructor before any key is
                // copied. The map stays empty, so every limit below falls back to its default.
                HealthLogUtil.log(TAG, e.toString());
            }

            // Assignments run in order. The first unparsable value throws and skips the rest;
            // fields set before it keep their parsed values. A missing key gives the default.
            // wakelockMaxTime is given in minutes (the example's "30" is HALF_HOUR) and traffic in
            // megabytes; the others are counts.
            try {
                mWakelockMaxTime = (null != jsonMap.get(CONFIG_WAKELOCK_MAX_TIME_KEY)) ? Long.parseLong(jsonMap.get(CONFIG_WAKELOCK_MAX_TIME_KEY)) * 60000L : HALF_HOUR;
                mAlarmMaxCount = null != jsonMap.get(CONFIG_ALARM_MAX_COUNT_KEY) ? Integer.parseInt(jsonMap.get(CONFIG_ALARM_MAX_COUNT_KEY)) : ALARM_MAX_COUNT_PER_HOUR;
                mBlueToothScanMaxCount = null != jsonMap.get(CONFIG_BLUETOOTH_MAX_COUNT_KEY) ? Integer.parseInt(jsonMap.get(CONFIG_BLUETOOTH_MAX_COUNT_KEY)) : BLUETOOTH_MAX_COUNT_PER_HOUR;
                mWifiScanMaxCount = null != jsonMap.get(CONFIG_WIFI_MAX_COUNT_KEY) ? Integer.parseInt(jsonMap.get(CONFIG_WIFI_MAX_COUNT_KEY)) : WIFI_MAX_COUNT_PER_HOUR;
                // The value is parsed as an int and widened by the long multiplier, so "50"
                // becomes 52,428,800 with no int overflow.
                mTrafficMaxBytes = null != jsonMap.get(CONFIG_TRAFFIC_MAX_MB_KEY) ? Integer.parseInt(jsonMap.get(CONFIG_TRAFFIC_MAX_MB_KEY)) * 1024L * 1024 : TRAFFIC_MAX_BYTE_PER_HOUR;
                mLwpMaxCount = null != jsonMap.get(CONFIG_LWP_MAX_CONTINUES_COUNT) ? Integer.parseInt(jsonMap.get(CONFIG_LWP_MAX_CONTINUES_COUNT)) : LWP_MAX_CONTINUES_COUNT;

                // Logs, through toString, only the six limits set here.
                HealthLogUtil.log(TAG, toString());

            } catch (Exception e) {
                // Number format errors are logged and not rethrown, so construction still
                // finishes.
                HealthLogUtil.log(TAG, e.toString());
            }
        }

    }

    /**
     * The fix is attempted only when at least one of the three options needs it. A failed result
     * clears all three together, not just the one that asked for it.
     */
    private void initFixGetStacktraceAbort(Context context) {
        if (bEnableDeadLoopCheck || bDumpThreadStack || bEnableLooperTaskMonitor) {
            if (ANRCanaryCompat.fixGetStacktrace(context, null, null).getType().isFail()) {
                HealthLogUtil.log(TAG, "fixGetStacktraceAbortResult fail");
                bEnableDeadLoopCheck = false;
                bDumpThreadStack = false;
                bEnableLooperTaskMonitor = false;
            }
        }
    }

    /**
     * Lists only the six values the JSON config can set; the flags and fixed thresholds are left
     * out.
     */
    @Override
    public String toString() {
        return "PowerMonitorConfig{" +
                "mAlarmMaxCount=" + mAlarmMaxCount +
                ", mWakelockMaxTime=" + mWakelockMaxTime +
                ", mBlueToothScanMaxCount=" + mBlueToothScanMaxCount +
                ", mWifiScanMaxCount=" + mWifiScanMaxCount +
                ", mTrafficMaxBytes=" + mTrafficMaxBytes +
                ", mLwpMaxCount=" + mLwpMaxCount +
                '}';
    }

}
