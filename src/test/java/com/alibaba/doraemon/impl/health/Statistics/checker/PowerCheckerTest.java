/*
 * Drives PowerStatistics with a fake health switch and a recording HealthWarner to check its power
 * exception checks. Features are stamped while the Robolectric clock moves forward. check() then
 * compares what was counted in the current background stay against limits from the JSON power
 * config: three alarms, or a wakelock held thirty minutes. Warnings reach the warner registered in
 * WarnerContainer as a map of type and value, while PowerErr statistics are committed separately.
 * setUp and tearDown install and remove the provider and the warner so that state does not carry
 * into other tests.
 */
package com.alibaba.doraemon.impl.health.Statistics.checker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.alibaba.android.dingtalk.anrcanary.compat.ANRCanaryCompat;
import com.alibaba.android.dingtalk.anrcanary.compat.FixGetStacktraceAbortResult;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.health.HealthSwitch;
import com.alibaba.doraemon.health.HealthSwitchProvider;
import com.alibaba.doraemon.health.HealthWarner;
import com.alibaba.doraemon.impl.health.Statistics.WarnerContainer;
import com.alibaba.doraemon.impl.health.Statistics.feature.AlarmMonitorFeature;
import com.alibaba.doraemon.impl.health.Statistics.feature.AppStatMonitorFeature;
import com.alibaba.doraemon.impl.health.Statistics.feature.LooperTaskMonitorFeature;
import com.alibaba.doraemon.impl.health.Statistics.feature.WakeLockMonitorFeature;
import com.alibaba.doraemon.impl.health.Statistics.power.PowerStatistics;
import com.alibaba.doraemon.impl.health.Statistics.stats.PowerStats;
import com.alibaba.doraemon.statistics.Statistics;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PowerCheckerTest {
    /**
     * Codes and the first data item of each warn call are kept in parallel lists, so index i in
     * both describes the same warning.
     */
    private final List<Integer> codes = new ArrayList<>();
    private final List<Map<?, ?>> warnings = new ArrayList<>();
    private final HealthWarner warner = new HealthWarner() {
        @Override
        public void warn(int code, Object... data) {
            codes.add(code);
            // The power checks pass a map as the first data item; any other type would make this
            // cast throw.
            warnings.add((Map<?, ?>) data[0]);
        }

        @Override
        public void robotAlarm(int type, Map<String, String> extraData) {
        }
    };

    /**
     * Returns all PowerErr records in the shared statistics, so tests diff against the count taken
     * at their start.
     */
    private static List<Statistics.Record> errStats() {
        List<Statistics.Record> found = new ArrayList<>();
        for (Statistics.Record record : ((Statistics) Doraemon.getArtifact("STATISTICS")).getRecords()) {
            if ("PowerErr".equals(record.point)) {
                found.add(record);
            }
        }
        return found;
    }

    @Before
    public void setUp() {
        HealthSwitch.setSwitchProvider(new HealthSwitchProvider() {
            @Override
            public boolean isPowerMonitorEnable() {
                return true;
            }

            @Override
            public boolean isEnablePowerExceptionCheck() {
                return true;
            }

            @Override
            public boolean isEnablePowerExceptionRobotWarn() {
                return true;
            }

            @Override
            public String getPowerMonitorConfig() {
                // The limits are strings: at most 3 alarms, and a wakelock time of 30, which the
                // wakelock test shows is measured in minutes.
                return "{\"alarmMaxCount\":\"3\",\"wakelockMaxTime\":\"30\"}";
            }
        });
        WarnerContainer.addHealthWarner(warner);
    }

    @After
    public void tearDown() {
        WarnerContainer.removeHealthWarner(warner);
        // Clearing the provider keeps the enabled checks out of later tests.
        HealthSwitch.setSwitchProvider(null);
    }

    @Test
    public void alarmsOverThresholdInBackgroundWarnOncePerWindowWithCode61() {
        Context context = RuntimeEnvironment.getApplication();
        int committed = errStats().size();
        PowerStatistics statistics = new PowerStatistics(context, new PowerStats());
        // Each step moves the fake clock so that stamps get distinct times; the three alarms fall
        // 2, 4 and 6 minutes into the background stay.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        statistics.getMonitorFeature(AppStatMonitorFeature.class).stamp(AppStatMonitorFeature.SCENE_BACKGROUND, "home");
        AlarmMonitorFeature alarms = statistics.getMonitorFeature(AlarmMonitorFeature.class);
        for (int i = 0; i < 3; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMinutes(2));
            alarms.stamp(AlarmMonitorFeature.SCENE, "sync" + i);
        }
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));

        statistics.check();
        statistics.check();

        // Only the first check warns, with POWER_WARN_CODE and the alarm count 3 as a string.
        assertEquals(1, codes.size());
        assertEquals(HealthWarner.POWER_WARN_CODE, (int) codes.get(0));
        assertEquals("Alarm", warnings.get(0).get("type"));
        assertEquals("3", warnings.get(0).get("value"));
        // The error statistics go out on every check over the limit; only the warning is deduplicated.
        List<Statistics.Record> stats = errStats();
        assertEquals(committed + 2, stats.size());
        assertEquals("Alarm", stats.get(committed).dimensions.get("type"));
        // The statistic holds the same count as the numeric measure 3.0, under the type dimension
        // Alarm.
        assertEquals(3.0, stats.get(committed).measures.get("value"), 0.0);

        // A new background stay opens a new window, which may warn again.
        statistics.getMonitorFeature(AppStatMonitorFeature.class).stamp(AppStatMonitorFeature.SCENE_BACKGROUND, "home");
        // Three more alarms one minute apart reach the limit again within the new stay, so one
        // more warning arrives.
        for (int i = 0; i < 3; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
            alarms.stamp(AlarmMonitorFeature.SCENE, "sync" + i);
        }
        statistics.check();
        assertEquals(2, codes.size());
    }

    @Test
    public void wakelockLimitFromConfigCountsInMinutes() {
        // With a null PowerStats the checks still run, and the wakelock limit comes from the
        // provider's config.
        PowerStatistics statistics = new PowerStatistics(RuntimeEnvironment.getApplication(), null);
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        statistics.getMonitorFeature(AppStatMonitorFeature.class).stamp(AppStatMonitorFeature.SCENE_BACKGROUND, "home");
        WakeLockMonitorFeature wakelocks = statistics.getMonitorFeature(WakeLockMonitorFeature.class);
        wakelocks.stamp(WakeLockMonitorFeature.SCENE_LOCKING, "download");

        ShadowSystemClock.advanceBy(Duration.ofMinutes(20));
        // A wakelock held 20 minutes is under the 30-minute limit, so there is no warning.
        statistics.check();
        assertEquals(0, codes.size());

        ShadowSystemClock.advanceBy(Duration.ofMinutes(15));
        wakelocks.stamp(WakeLockMonitorFeature.SCENE_UNLOCKING, "download");
        // Releasing at 35 minutes in total crosses the limit; the value is the held time in
        // minutes with two decimals, 35.00min.
        statistics.check();
        assertEquals(1, codes.size());
        assertEquals("Wakelock", warnings.get(0).get("type"));
        assertEquals("35.00min", warnings.get(0).get("value"));
    }

    @Test
    public void aFailedStackTraceFixLeavesTheLooperTaskMonitorOut() {
        // This provider overrides only the looper task switch, so its other methods keep their
        // inherited behaviour.
        HealthSwitch.setSwitchProvider(new HealthSwitchProvider() {
            @Override
            public boolean isEnableLooperTaskMonitor() {
                return true;
            }
        });
        // Seeding ANRCanaryCompat's cached result with LOAD_FAIL makes the stack-trace fix count
        // as failed, so PowerStatistics leaves LooperTaskMonitorFeature out and its watch list
        // empty.
        ReflectionHelpers.setStaticField(ANRCanaryCompat.class, "cachedResult",
                new FixGetStacktraceAbortResult(FixGetStacktraceAbortResult.Type.LOAD_FAIL));
        try {
            PowerStatistics statistics = new PowerStatistics(RuntimeEnvironment.getApplication(), null);
            assertNull(statistics.getMonitorFeature(LooperTaskMonitorFeature.class));
            assertEquals(0, statistics.getMonitorConfig().looperWatchList.size());
        } finally {
            // The cached result is static, so it is reset in finally to keep it from affecting
            // other tests.
            ReflectionHelpers.setStaticField(ANRCanaryCompat.class, "cachedResult", null);
        }
    }
}
