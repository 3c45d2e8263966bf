/*
 * Keeps a time-stamped history of one thread's stacks. startInner schedules sampleRunnable on a
 * lazily created "ANRCanary-Stack" HandlerThread. Each run, once thresholdMillis has passed since
 * the last reset, records a non-idle stack. It then reschedules itself with an interval grown by
 * the runtime factor, up to 60000 ms. reset clears the history and restores the interval.
 * getSamples and getSamplesBetween return entries inside a time window. samples is guarded by its
 * own lock; the interval and enabled are guarded by the instance lock.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import com.alibaba.android.dingtalk.anrcanary.base.monitor.LooperMonitor;
import com.alibaba.android.dingtalk.anrcanary.base.stack.AnnotatedStackTraceElement;
import com.alibaba.android.dingtalk.anrcanary.data.StackTraceInfo;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 可以获取某段时间内历史栈的采样器
 */
public class ThreadStackSampler {

    /**
     * A top frame in MessageQueue.nativePollOnce means the thread is waiting in its queue, so the
     * sample is not kept.
     */
    private static final PollMethod nativePollMethod
            = new PollMethod("android.os.MessageQueue", "nativePollOnce");
    /**
     * 采样线程
     */
    private volatile HandlerThread handlerThread;
    /**
     * Written before the volatile handlerThread in getHandler, so a caller that sees handlerThread
     * as non-null also sees this handler.
     */
    private Handler handler;

    /**
     * 保存的栈帧样本
     */
    private final List<StackTraceInfo> samples = new LinkedList<>();

    /**
     * 标志当前采样器是否已经开始工作
     */
    public boolean enabled = false;

    /**
     * 上次重置采样的时间
     */
    private long lastResetTime = -1;

    /**
     * 为true时，首个样本不通知LooperMonitor
     */
    private boolean paused = false;

    /**
     * 被采样的目标线程
     */
    private final Thread thread;

    /**
     * 检查是否超时的超时时间，只是个阈值
     */
    private final long thresholdMillis;

    /**
     * 采样间隔
     */
    public long intervalMillis;

    public ThreadStackSampler(Thread thread, long thresholdMillis) {
        this.thread = thread;
        this.thresholdMillis = thresholdMillis;
        this.intervalMillis = thresholdMillis;
    }

    /**
     * Handler
     */
    public final Handler getHandler() {
        if (handlerThread == null) {
            // Double-checked creation under the class lock. Each sampler creates its thread at
            // most once, and that thread is never quit.
            synchronized (ThreadStackSampler.class) {
                if (handlerThread == null) {
                    HandlerThread newThread = new HandlerThread("ANRCanary-Stack");
                    newThread.start();
                    handler = new Handler(newThread.getLooper());
                    handlerThread = newThread;
                }
            }
        }
        return handler;
    }

    /**
     * 重设并重启采样
     *
     * @param resetBySampling 为true时，首个样本不通知LooperMonitor
     */
    public final void reset(boolean resetBySampling) {
        this.paused = resetBySampling;

        synchronized (samples) {
            // lastResetTime is updated under the samples lock, the same lock sampleRunnable holds
            // when it compares sampleTime against it.
            StackTraceInfo.recycle(samples);
            samples.clear();
            lastResetTime = SystemClock.uptimeMillis();
        }

        //采样间隔被拉长过，则恢复为初始间隔
        synchronized (this) {
        // Only a grown interval needs a restart. resetInterval drops the pending run, so the run
        // must be reposted, and only when sampling is enabled.
        if (this.intervalMillis > thresholdMillis) {
            resetInterval();
            //启用状态下才重新调度
            if (enabled) {
                getHandler().postDelayed(sampleRunnable, intervalMillis);
            }
        }
        }
    }

    /**
     * Starts sampling: the first run comes one interval later. A second call does nothing.
     */
    public final void startInner() {
        synchronized (this) {
            if (enabled) {
                return;
            }
            enabled = true;
            // Restores the base interval and removes any pending run, so exactly one chain starts.
            resetInterval();
            getHandler().postDelayed(sampleRunnable, intervalMillis);
        }
    }

    public final void resetInterval() {
        this.intervalMillis = thresholdMillis;
        getHandler().removeCallbacks(sampleRunnable);
    }

    /**
     * 取出任务开始后的所有栈采样
     *
     * @return 栈列表
     */
    public final List<StackTraceInfo> getSamples(long eventTime) {
        return getSamplesBetween(eventTime, Long.MAX_VALUE);
    }

    /**
     * 取出某段时间内的栈采样
     *
     * @param eventTime  起始时间
     * @param tillAtMost 结束时间
     * @return 栈列表
     */
    public final List<StackTraceInfo> getSamplesBetween(long eventTime, long tillAtMost) {
        List<StackTraceInfo> rangedSamples = new ArrayList<>();
        synchronized (samples) {
            for (StackTraceInfo traceInfo : samples) {
                if (traceInfo == null) {
                    continue;
                }
                long timestamp = traceInfo.getTime();
                // Both bounds are exclusive. Example: eventTime 1000 includes a sample at 1001 but
                // not one at 1000.
                if (eventTime < timestamp && timestamp < tillAtMost) {
                    rangedSamples.add(StackTraceInfo.copyFrom(traceInfo));
                }
            }
        }

        return rangedSamples;
    }

    public final Runnable sampleRunnable = new Runnable() {
        @Override
        public void run() {
            long estimateTime = SystemClock.uptimeMillis();
            // lastResetTime stays -1 until the first reset, so nothing is recorded before it.
            // Example: reset at 5000 with threshold 1000 means runs before 6000 record nothing.
            boolean sampleDue = lastResetTime > 0 && lastResetTime + thresholdMillis <= estimateTime; //采样超过一定时间才有意义

            if (sampleDue) {
                long sampleTime = SystemClock.uptimeMillis();
                Thread.State threadState = thread.getState();
                AnnotatedStackTraceElement[] stack = CanaryUtils.getAnnotatedStackTrace(thread);
                //栈顶为MessageQueue.nativePollOnce说明线程空闲，不记录
                if (!CanaryUtils.isArrayEmpty(stack) && !nativePollMethod.matches(stack[0])) {
                    synchronized (samples) {
                        //reset()中可能已经调用了，这里必须用判断
                        if (sampleTime > lastResetTime) {
                            //未暂停且为首个样本时通知LooperMonitor
                            if (!paused && samples.isEmpty()) {
                                CanaryUtils.isUnsupported();
                                LooperMonitor.a().c();
                            }

                            samples.add(StackTraceInfo.obtain(
                                    intervalMillis, stack, threadState, thread.getState(), sampleTime, lastResetTime));
                        }
                    }
                }
            }

            synchronized (ThreadStackSampler.this) {
                if (enabled) {

                    //取样频率
                    if (intervalMillis < 60000) {
                        // The interval grows before it is reused. With threshold 1000 and factor
                        // 2, successive runs wait 2000, 4000 and so on, capped at 60000. Each
                        // sample stores the interval in effect when it was taken.
                        intervalMillis = (long) Math.min(intervalMillis * ANRCanaryRuntime.getStackSamplerIntervalExtendFactor(), 60000);
                    }

                    long myInterval = intervalMillis;

                    // Removing first keeps a single pending run, even if reset posted one in the
                    // meantime.
                    getHandler().removeCallbacks(this);
                    getHandler().postDelayed(this, myInterval);
                }
            }
        }
    };
}
