/*
 * Tests barrier-leak handling on the main looper. In the first test, a sync barrier posted by
 * reflection blocks an ordinary runnable. After the looper has dispatched nothing for 3 s past its
 * last message, a check removes the barrier, tells listeners it was fixed, and lets the runnable
 * run. In the second test, a barrier 500 ms old is checked against a 1000 ms limit and is left in
 * place with no report.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;

import com.alibaba.android.dingtalk.anrcanary.base.barrier.IBarrierLeakDetectorListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BarrierLeakCheckerTest {

    @Test
    public void aBarrierLeftAtTheQueueHeadIsRemovedAndReported() {
        LooperDispatchChecker detector = CanaryTestSupport.monitor().barrierLeakDetector;
        final List<Boolean> reports = new ArrayList<>();
        BarrierLeakChecker.getInstance().addListener(new IBarrierLeakDetectorListener() {
            @Override
            public void onDetectBarrierLeak(boolean hasFixed) {
                reports.add(hasFixed);
            }
        });
        MessageQueue queue = Looper.getMainLooper().getQueue();
        // postSyncBarrier is hidden API, so it is called by reflection; the barrier holds back
        // synchronous messages such as the runnable posted next.
        ReflectionHelpers.callInstanceMethod(queue, "postSyncBarrier");
        final boolean[] ran = {false};
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ran[0] = true;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // The runnable has not run even after idling, which shows the barrier is in effect.
        assertEquals(false, ran[0]);
        // the last message ended, then the main looper dispatched nothing for a while
        CanaryTestSupport.dispatch("Handler (android.os.Handler) {1} com.example.Last@2: 0", 0);
        CanaryTestSupport.idle(3000);

        // check is called directly, so the test decides when detection runs.
        detector.check();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, reports.size());
        assertTrue(reports.get(0));
        assertTrue(ran[0]);
    }

    @Test
    public void aYoungBarrierIsLeftAlone() {
        CanaryTestSupport.monitor();
        final List<Boolean> reports = new ArrayList<>();
        BarrierLeakChecker.getInstance().addListener(new IBarrierLeakDetectorListener() {
            @Override
            public void onDetectBarrierLeak(boolean hasFixed) {
                reports.add(hasFixed);
            }
        });
        MessageQueue queue = Looper.getMainLooper().getQueue();
        int token = ReflectionHelpers.callInstanceMethod(queue, "postSyncBarrier");
        CanaryTestSupport.idle(500);
        // 500 ms of age against a 1000 ms limit is too young to count as a leak.
        BarrierLeakChecker.getInstance().verifyBarrierLeak(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(reports.isEmpty());
        // The barrier is removed by its token so it cannot block the main looper in later tests.
        ReflectionHelpers.callInstanceMethod(queue, "removeSyncBarrier",
                ReflectionHelpers.ClassParameter.from(int.class, token));
    }
}
