package unnamed;

import android.os.Looper;
import android.util.Printer;

import com.alibaba.android.dingtalk.anrcanary.base.monitor.LooperMonitor;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * The canary as the app's start sets it up, and a main-looper message as Looper.loop() logs it
 * (Robolectric's looper does not call the message logging itself).
 */
public final class CanaryTestSupport {

    public static Monitor monitor() {
        ANRCanary.init(RuntimeEnvironment.getApplication(), new ANRCanaryConfig.Builder().build());
        return ANRCanary.getInstance().monitor;
    }

    /**
     * Logs the start of a message, lets durationMillis pass inside it, then logs its end.
     */
    public static void dispatch(String message, long durationMillis) {
        LooperMonitor.getInstance().start();
        LooperMonitor.getInstance().c();
        Printer printer = ReflectionHelpers.getField(Looper.getMainLooper(), "mLogging");
        printer.println(">>>>> Dispatching to " + message);
        ShadowSystemClock.advanceBy(Duration.ofMillis(durationMillis));
        printer.println("<<<<< Finished to " + message);
    }

    /**
     * Two threads that each hold one lock and wait for the other's, returned once both are blocked.
     * Call release() after the test so that later checks skip them.
     */
    public static Thread[] deadlock() throws InterruptedException {
        final Object first = new Object();
        final Object second = new Object();
        final java.util.concurrent.CountDownLatch bothHold = new java.util.concurrent.CountDownLatch(2);
        Thread[] threads = {lockInOrder("dl-a", first, second, bothHold), lockInOrder("dl-b", second, first, bothHold)};
        for (Thread thread : threads) {
            thread.start();
        }
        for (int i = 0; i < 400 && !(threads[0].getState() == Thread.State.BLOCKED
                && threads[1].getState() == Thread.State.BLOCKED); i++) {
            Thread.sleep(5);
        }
        return threads;
    }

    private static Thread lockInOrder(String name, final Object outer, final Object inner,
                                      final java.util.concurrent.CountDownLatch bothHold) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (outer) {
                    bothHold.countDown();
                    try {
                        bothHold.await();
                    } catch (InterruptedException e) {
                        return;
                    }
                    synchronized (inner) {
                        inner.notify();
                    }
                }
            }
        }, name);
        thread.setDaemon(true);
        return thread;
    }

    /**
     * The canary skips its own "ANRCanary-" threads, so renamed dead-locked threads stay out of
     * later checks.
     */
    public static void release(Thread[] threads) {
        for (Thread thread : threads) {
            thread.setName("ANRCanary-test-" + thread.getName());
        }
    }

    /**
     * Earlier tests of this run triggered the process-wide detector too; its rate limit starts over.
     */
    public static void forgetDetections() {
        ReflectionHelpers.<java.util.Map<?, ?>>getField(monitor().lostThreadDetector, "frequencyStates").clear();
    }

    public static void idle(long millis) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(millis));
    }
}
