/*
 * Tests the ANR canary's lost-thread detection with Robolectric's simulated clock and loopers.
 * Helpers move time forward and drain the sub-thread looper on which detection work is queued. A
 * deliberate two-thread deadlock must be caught by a huge-task trigger and by a background sample.
 * A further case shows a trigger type being throttled inside its time window. The deadlocked
 * threads are released in finally blocks so they do not outlive a test that fails.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.android.dingtalk.anrcanary.data.LostThreadSummaryInfo;
import com.alibaba.android.dingtalk.anrcanary.interfaces.ILostThreadDetectorListener;
import com.alibaba.android.dingtalk.anrcanary.lost.DeadLoopDegree;
import com.alibaba.android.dingtalk.anrcanary.lost.LostThreadDetectType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LostThreadDetectorTest {

    /**
     * Moves simulated time forward first, then drains the sub-thread looper, so work that became
     * due in that time runs now.
     */
    private static void runSubThread(long millis) {
        CanaryTestSupport.idle(millis);
        Looper looper = SubThreadHandlerProvider.getInstance().getSubThreadHandler().getLooper();
        shadowOf(looper).idle();
    }

    @Test
    public void aHugeMessageFindsTheDeadLockedThreads() throws Exception {
        Monitor monitor = CanaryTestSupport.monitor();
        final List<DetectResult> results = new ArrayList<>();
        monitor.lostThreadDetector.listeners.addListener(new ILostThreadDetectorListener() {
            @Override
            public void onDetectLostThread(DetectResult detectResult) {
                results.add(detectResult);
            }
        });
        // The huge-task detector starts before earlier detections are forgotten, so the listener
        // only sees results from this test's message.
        monitor.hugeTaskDetector.start();
        CanaryTestSupport.forgetDetections();
        // Returns the two threads that hold each other's locks; threads[0] and threads[1] are
        // expected among the blocked threads.
        Thread[] threads = CanaryTestSupport.deadlock();
        try {
            CanaryTestSupport.dispatch("Handler (android.os.Handler) {1} com.example.Long@2: 0", 0);
            // the message is still running: start it again without its end
            android.util.Printer printer = ReflectionHelpers.getField(Looper.getMainLooper(), "mLogging");
            printer.println(">>>>> Dispatching to Handler (android.os.Handler) {1} com.example.Long@2: 0");
            // 350 ms and then three steps of 500 ms, 1850 ms of simulated time in total, pass
            // while the message stays open; only after that is its end printed.
            for (int i = 0; i < 4; i++) {
                runSubThread(i == 0 ? 350 : 500);
            }
            printer.println("<<<<< Finished to Handler (android.os.Handler) {1} com.example.Long@2: 0");
        } finally {
            CanaryTestSupport.release(threads);
        }

        // Exactly one detection is expected for the whole long message, however many times the
        // sub-thread was drained.
        assertEquals(1, results.size());
        DetectResult result = results.get(0);
        assertEquals(LostThreadDetectType.HUGE_TASK, result.type);
        assertEquals(DeadLoopDegree.LOW, result.degree);
        assertTrue(result.blockedThreads.containsKey(threads[0]));
        assertTrue(result.blockedThreads.containsKey(threads[1]));
        List<LostThreadSummaryInfo> summaries = monitor.lostThreadDetector.getSummaries();
        assertTrue(summaries.size() >= 2);
        // The first summary must be a deadlock entry, so deadlocks are listed before the other
        // summaries.
        assertTrue(summaries.get(0).isDeadLock());
    }

    @Test
    public void aBackgroundSampleWithoutBusyThreadsStillReportsDeadLocksAsCertain() throws Exception {
        Monitor monitor = CanaryTestSupport.monitor();
        CanaryTestSupport.forgetDetections();
        final List<DetectResult> results = new ArrayList<>();
        monitor.lostThreadDetector.listeners.addListener(new ILostThreadDetectorListener() {
            @Override
            public void onDetectLostThread(DetectResult detectResult) {
                results.add(detectResult);
            }
        });
        // the CPU figures come from /proc/<pid>: the simulated process is this JVM
        ShadowProcess.setPid((int) ProcessHandle.current().pid());
        Thread[] threads = CanaryTestSupport.deadlock();
        try {
            // check runs the first sample pass; the sub-thread drain right after lets the work it
            // queued run.
            new SampleTask(monitor.lostThreadDetector).check();
            runSubThread(0);
            // the second pass comes a third of the detect interval later; the app stayed in the background
            runSubThread(ANRCanaryRuntime.getLostThreadDetectInterval() / 3);
        } finally {
            CanaryTestSupport.release(threads);
        }

        // The listener may already hold results, so only the newest is checked.
        DetectResult result = results.get(results.size() - 1);
        assertEquals(LostThreadDetectType.SAMPLE, result.type);
        assertEquals(DeadLoopDegree.HIGH, result.degree);
        assertTrue(result.blockedThreads.containsKey(threads[0]));
    }

    @Test
    public void aTypeTriggeredTooOftenIsDegraded() {
        LostThreadDetector detector = new LostThreadDetector();
        // window 900000 ms, HUGE_TASK may come three times per window: one every 300000 ms
        assertTrue(detector.startDetect(LostThreadDetectType.HUGE_TASK));
        detector.onFinish();
        // Each call is 1000 ms after the last one, so all three allowed calls fall well inside one
        // window.
        CanaryTestSupport.idle(1000);
        assertTrue(detector.startDetect(LostThreadDetectType.HUGE_TASK));
        detector.onFinish();
        CanaryTestSupport.idle(1000);
        assertTrue(detector.startDetect(LostThreadDetectType.HUGE_TASK));
        detector.onFinish();
        CanaryTestSupport.idle(1000);
        // The fourth call in the same window is refused, and this refusal puts the type into its
        // degraded state.
        assertEquals(false, detector.startDetect(LostThreadDetectType.HUGE_TASK));
        CanaryTestSupport.idle(400000);
        // degraded: the full window must pass
        assertEquals(false, detector.startDetect(LostThreadDetectType.HUGE_TASK));
        // 400000 plus 900000 ms have passed since the refusal, more than a full window, so the
        // type is allowed again.
        CanaryTestSupport.idle(900000);
        assertTrue(detector.startDetect(LostThreadDetectType.HUGE_TASK));
    }
}
