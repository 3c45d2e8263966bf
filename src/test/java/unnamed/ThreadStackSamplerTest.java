/*
 * Tests ThreadStackSampler against a worker thread parked inside Screen.onCreate, then feeds the
 * samples to StackSimilarityAnalyzer and ActivityNameResolver. Because the worker never moves,
 * every sample has the same stack. The analyzer should therefore find a repeat spanning the whole
 * stack, and the resolver should name Screen as the component. The sampler posts its work to its
 * own looper, which the test runs by hand after each CanaryTestSupport.idle step.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.android.dingtalk.anrcanary.data.StackInfo;
import com.alibaba.android.dingtalk.anrcanary.data.StackTraceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class ThreadStackSamplerTest {

    /**
     * Holds the gate monitor and then waits on it, which releases the monitor and parks the thread
     * until it is interrupted.
     */
    static final class Screen {
        void onCreate(CountDownLatch inside, Object gate) throws InterruptedException {
            synchronized (gate) {
                // Counting down before the wait lets the test know the worker is inside onCreate
                // before sampling starts.
                inside.countDown();
                gate.wait();
            }
        }
    }

    @Test
    public void samplesOfAStuckThreadRepeatAndNameItsComponent() throws Exception {
        CanaryTestSupport.monitor();
        final CountDownLatch inside = new CountDownLatch(1);
        final Object gate = new Object();
        Runnable body = new Runnable() {
            @Override
            public void run() {
                try {
                    new Screen().onCreate(inside, gate);
                } catch (InterruptedException ignored) {
                    // ends the thread
                }
            }
        };
        Thread worker = new Thread(body, "sampled-worker");
        // A daemon thread, so a worker left waiting cannot keep the JVM alive.
        worker.setDaemon(true);
        worker.start();
        inside.await();

        ThreadStackSampler sampler = new ThreadStackSampler(worker, 100);
        sampler.reset(false);
        sampler.startInner();
        Looper samplerLooper = sampler.getHandler().getLooper();
        // Each round advances with CanaryTestSupport.idle(600) and then runs the sampler's looper;
        // five rounds yield exactly five samples, as asserted.
        for (int i = 0; i < 5; i++) {
            CanaryTestSupport.idle(600);
            shadowOf(samplerLooper).idle();
        }
        // The interrupt makes wait throw InterruptedException, which ends the worker.
        worker.interrupt();

        List<StackTraceInfo> samples = sampler.getSamples(0);
        assertEquals(5, samples.size());
        assertTrue(samples.get(1).getWallTime() > samples.get(0).getWallTime());

        String token = "Handler (android.os.Handler) {1} " + body.getClass().getName() + "@2: 0";
        StackSimilarityAnalyzer analyzer = new StackSimilarityAnalyzer(samples);
        StackInfo repeat = analyzer.findRepeatPattern(token);
        assertNotNull(repeat);
        // Because every sample is identical, the similar depth equals the full stack length.
        assertEquals(samples.get(0).getStackTraceElements().length, repeat.getContinuousSimilarDeep());
        assertEquals(samples.get(0).getStackTraceElements()[0].getStackTraceElement(), analyzer.getSimilarElement(repeat));

        // The resolver names the component by its nested class name,
        // ThreadStackSamplerTest$Screen.
        assertEquals("ThreadStackSamplerTest$Screen", ActivityNameResolver.resolveComponentName(samples,
                "Handler (android.app.ActivityThread$H) {3} null: 100"));
    }
}
