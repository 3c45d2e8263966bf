/*
 * Exercises the ANR canary start task through the crash SDK's onAnr hook. With the canary switch
 * off, the app-start callback still records an UNKNOWN ANR statistic. With it on, a long
 * main-thread message becomes a "huge" business error with trace files. An ANR the system never
 * confirms has its stored error cleared after the confirmer's checks. Deadlocked threads seen
 * during a long message become a DeadLock error. Setup turns the canary switch on and teardown
 * clears both switches, because the config instance is shared across tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.dingtalk.startup.LaunchContext;
import com.alibaba.doraemon.statistics.Statistics;
import com.uc.crashsdk.export.CrashApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AnrCanaryInitTaskTest {
    private static final String CANARY = "key_anr_canary_enable_v5_android";
    private static final String DELAY = "key_delay_anr_confirm_enable_android";
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        GaeaConfigInterface.getInstance().updateString("general", CANARY, "true");
    }

    @After
    public void tearDown() {
        GaeaConfigInterface.getInstance().updateString("general", CANARY, null);
        GaeaConfigInterface.getInstance().updateString("general", DELAY, null);
    }

    /**
     * Counts every record collected so far for the given point, including those from earlier
     * tests, so callers assert with > 0 or >= instead of exact numbers.
     */
    private static int commits(String point) {
        int count = 0;
        for (Statistics.Record record : SpmTracker.getStatistics().getRecords()) {
            if (point.equals(record.point)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Returns the arg dimension of the latest anr_statistic record, or null when none was sent.
     */
    private static String lastSentStatistic() {
        String last = null;
        for (Statistics.Record record : SpmTracker.getStatistics().getRecords()) {
            if ("anr_statistic".equals(record.point)) {
                last = record.dimensions.get("arg");
            }
        }
        return last;
    }

    /**
     * Moves the canary's clock forward by the given millis, then drains the looper behind the
     * canary's second sub-thread handler so the work posted there runs.
     */
    private static void runSubThread(long millis) {
        CanaryTestSupport.idle(millis);
        shadowOf(ANRCanaryRuntime.getSubThreadHandler2().getLooper()).idle();
    }

    @Test
    public void theAppStartRegistersTheAnrInfoCallbackWhichCountsAnUnknownAnrWhileTheCanaryIsOff() throws Exception {
        // The switch is cleared before the main looper runs the app start, so the canary stays off
        // while its init task is still registered in pendingWorkA.
        GaeaConfigInterface.getInstance().updateString("general", CANARY, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StartupManager.getInstance().pendingWorkA.statistics.containsKey("ANRCanaryInitTask"));
        String key = "key_anr_statistic" + ProcessUtils.getCurrentProcessName();
        // Removing the per-process key first means whatever is read back afterwards comes from
        // this ANR alone.
        PrefUtils2.remove(key);

        String log = CrashApi.getInstance().onAnr();

        assertEquals("ANRCanaryInfo:\n", log);
        // kept until the reporter is ready (a start with the canary on); sent at once after that
        java.util.Set<String> stored = PrefUtils2.getStringSet(key);
        String statistic = stored != null ? stored.iterator().next() : lastSentStatistic();
        assertTrue(statistic, statistic.contains("\"reasonType\":\"UNKNOWN\"") && statistic.contains("\"isANRCanaryEnable\":false"));
    }

    @Test
    public void theStartedCanaryReportsAHugeMessageWhenTheCrashSdkSeesAnAnr() throws Exception {
        GaeaConfigInterface.getInstance().updateString("general", DELAY, "false");
        new AnrCanaryInitTask().run(new LaunchContext(app));
        Monitor monitor = ANRCanary.getInstance().monitor;
        assertTrue(monitor.historyRecorder.enabled);
        assertTrue(monitor.stackSampler.enabled);
        int before = BizErrorReporter.getInstance().getReported().size();

        // A 900 ms main-thread message is recorded before the ANR. The expected signature joins
        // the handler class, the callback class and the message's what value with bars.
        CanaryTestSupport.dispatch("Handler (android.os.Handler) {1} com.example.Slow@2: 0", 900);
        String log = CrashApi.getInstance().onAnr();
        // The sub-thread is drained before the checks, since the error report and trace files are
        // only found after that.
        runSubThread(0);

        assertTrue(log, log.startsWith("ANRCanaryInfo:"));
        assertTrue(log, log.contains("\"signature\":\"F:huge:android.os.Handler|com.example.Slow|0\""));
        BizErrorModule reported = null;
        // Only errors added during this test are scanned, and the last ANR_CANARY one among them
        // is kept.
        for (BizErrorModule error : BizErrorReporter.getInstance().getReported().subList(before,
                BizErrorReporter.getInstance().getReported().size())) {
            reported = "ANR_CANARY".equals(error.businessType) ? error : reported;
        }
        assertNotNull(reported);
        assertEquals("huge", reported.exceptionId);
        assertTrue(commits("anr_statistic") > 0);
        File[] traces = new File(ANRCanaryRuntime.getContext().getFilesDir(), "anrCanary/traces").listFiles();
        assertNotNull(traces);
        assertTrue(traces.length > 0);
    }

    @Test
    public void anAnrTheSystemNeverConfirmsClearsItsStoredError() throws Exception {
        new AnrCanaryInitTask().run(new LaunchContext(app));
        String key = "key_anr_biz_error" + ProcessUtils.getCurrentProcessName();

        CrashApi.getInstance().onAnr();
        assertNotNull(PrefUtils2.getStringSet(key));
        // CHECK_TIMES + 1 rounds of CHECK_INTERVAL each carry the confirmer past its last check.
        // Since the system never confirms the ANR, the stored error is removed and an anr_confirm
        // statistic is committed.
        for (int i = 0; i <= ANRConfirmer.CHECK_TIMES; i++) {
            runSubThread(ANRConfirmer.CHECK_INTERVAL);
        }

        assertNull(PrefUtils2.getStringSet(key));
        assertTrue(commits("anr_confirm") > 0);
    }

    @Test
    public void deadLockedThreadsFoundDuringAHugeMessageBecomeADeadLockError() throws Exception {
        new AnrCanaryInitTask().run(new LaunchContext(app));
        // The test starts with no remembered detections, so the deadlock found here is reported.
        CanaryTestSupport.forgetDetections();
        Thread[] threads = CanaryTestSupport.deadlock();
        try {
            CanaryTestSupport.dispatch("Handler (android.os.Handler) {1} com.example.Wait@2: 0", 0);
            // The Looper's logging printer is fed the begin line by hand and the end line only
            // after the clock has moved, so the message stays open while the sub-thread samples.
            android.util.Printer printer = org.robolectric.util.ReflectionHelpers.getField(Looper.getMainLooper(), "mLogging");
            printer.println(">>>>> Dispatching to Handler (android.os.Handler) {1} com.example.Wait@2: 0");
            // The clock moves 350 ms and then 500 ms three times, 1850 ms in all, with the
            // sub-thread drained after each step.
            for (int i = 0; i < 4; i++) {
                runSubThread(i == 0 ? 350 : 500);
            }
            printer.println("<<<<< Finished to Handler (android.os.Handler) {1} com.example.Wait@2: 0");
        } finally {
            // The threads are released even when a step throws, so the deadlocked pair does not
            // outlive the test.
            CanaryTestSupport.release(threads);
        }

        boolean deadLockError = false;
        for (BizErrorModule error : BizErrorReporter.getInstance().getReported()) {
            deadLockError |= error.exceptionId != null && error.exceptionId.startsWith("DeadLock:dl-");
        }
        assertTrue(deadLockError);
        assertTrue(commits("dead_loop") >= 2);
    }
}
