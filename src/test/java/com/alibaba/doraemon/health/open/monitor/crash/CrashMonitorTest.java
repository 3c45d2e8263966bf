/*
 * Follows a Java crash through the crash monitor. A crash sent to the crash reporter before the
 * monitor has begun is saved as one line in the dd_crash preferences, with a local log file. The
 * next launch's OpenHealthTask then reports that line to the added reporter and removes it. A
 * second test round-trips CrashInfo through getSaveString and fromString. waitFor polls because
 * saving and reporting are not finished when the calls return.
 */
package com.alibaba.doraemon.health.open.monitor.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.dingtalk.startup.LaunchContext;
import com.alibaba.doraemon.health.open.MonitorService;
import com.alibaba.doraemon.health.open.MonitorType;
import com.alibaba.doraemon.health.open.monitor.IMonitor;
import com.alibaba.doraemon.health.open.reporter.IMonitorReporter;
import com.alibaba.motu.crashreporter.CrashReport;
import com.alibaba.motu.crashreporter.MotuCrashReporter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.OpenHealthTask;

@RunWith(RobolectricTestRunner.class)
public class CrashMonitorTest {

    /**
     * Builds a crash report with the properties that CrashInfo reads; REPORT_TYPE java makes it a
     * Java crash, which the reporter below accepts, and APP_VERSION is checked after reporting.
     */
    private static CrashReport javaCrash(String content) {
        Map<String, String> properties = new HashMap<>();
        properties.put("APP_VERSION", "7.0.0");
        properties.put("REPORT_TYPE", "java");
        properties.put("BRAND", "robolectric");
        return new CrashReport(properties, content);
    }

    private static void waitFor(SharedPreferences prefs, int size) throws InterruptedException {
        // Polls up to 500 times at 10 ms, about five seconds, and returns without failing on
        // timeout; the assertions that follow catch that case.
        for (int i = 0; i < 500 && prefs.getAll().size() != size; i++) {
            Thread.sleep(10);
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void crashBeforeBeginIsQueuedThenReportedAndRemoved() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences queue = context.getSharedPreferences("dd_crash", Context.MODE_PRIVATE);
        IMonitor<CrashInfo> monitor = MonitorService.getInstance().getMonitor(MonitorType.CRASH);
        List<CrashInfo> reported = new CopyOnWriteArrayList<>();
        CountDownLatch latch = new CountDownLatch(1);
        monitor.addReporter(new IMonitorReporter<CrashInfo>() {
            @Override
            public void init(Context c) {
            }

            @Override
            public boolean isInMonitorRange(CrashInfo data) {
                // Only Java crashes are in range, so this decides which queued crashes reach
                // reporterException.
                return data.mCrashType == CrashInfo.CRASH_TYPE_JAVA;
            }

            @Override
            public void reporterException(CrashInfo data) {
                reported.add(data);
                // The latch lets the test wait for a report that may arrive on another thread.
                latch.countDown();
            }
        });
        // After prepare alone, a sent crash is queued and not reported; reporting waits for the
        // task run below.
        monitor.prepare(context);

        MotuCrashReporter.getInstance().send(javaCrash("java.lang.IllegalStateException: boom"));
        waitFor(queue, 1);

        assertEquals(1, queue.getAll().size());
        assertTrue(reported.isEmpty());
        CrashInfo queued = CrashInfo.fromString((String) queue.getAll().values().iterator().next());
        // The saved line points to a crash log file that has been written to disk.
        assertTrue(new File(queued.mFileLocalPath).isFile());

        // The next launch's task begins the monitor, which reports the queue.
        new OpenHealthTask().run(new LaunchContext(context));

        assertTrue(latch.await(5, TimeUnit.SECONDS));
        waitFor(queue, 0);
        // Once reported, the entry is removed from the queue, and the reported info keeps the
        // crash text and the APP_VERSION from the report.
        assertEquals(0, queue.getAll().size());
        assertEquals("java.lang.IllegalStateException: boom", reported.get(0).mCrashContent);
        assertEquals("7.0.0", reported.get(0).mAppVersion);
        monitor.stop();
    }

    @Test
    public void savedLineReadsBackEvenWithSeparatorsInFieldsAndShortLinesAreDropped() {
        Map<String, String> properties = new HashMap<>();
        properties.put("REPORT_TYPE", "native");
        // The nickname contains ':' and '%', so the saved line must encode them for fromString to
        // split it back into the same fields.
        properties.put("USERNICK", "dev:ops 100%");
        CrashInfo info = new CrashInfo(new CrashReport(properties, "trace"));
        info.mFileLocalPath = "/cache/1_crash.log";

        CrashInfo back = CrashInfo.fromString(info.getSaveString());

        assertEquals(info.mTime, back.mTime);
        assertEquals("dev:ops 100%", back.mUserNick);
        assertEquals(CrashInfo.CRASH_TYPE_NATIVE, back.mCrashType);
        assertEquals("/cache/1_crash.log", back.mFileLocalPath);
        // A line with only three fields is too short to be a saved CrashInfo, so fromString
        // returns null.
        assertNull(CrashInfo.fromString("1:2:3"));
    }
}
