/*
 * Detects system-wide scheduling delays by timing its own periodic check, which runs on a
 * dedicated handler thread and is expected every intervalMillis. When a check runs more than
 * gapThreshold late for busyCountThreshold checks in a row, a busy period is opened from the first
 * late check and listeners are told once. The period keeps extending while checks stay late and is
 * stored when an on-time check arrives. getBusyRecords returns stored periods from the last 20
 * seconds plus any open one.
 */
package com.alibaba.android.dingtalk.anrcanary.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import com.alibaba.android.dingtalk.anrcanary.data.SystemBusyInfo;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.ANRCanaryRuntime;
import unnamed.CanaryUtils;
import unnamed.PeriodicTask;

public final class SystemBusyRecorder extends PeriodicTask {
    private final List<SystemBusyInfo> busyRecords = new LinkedList<SystemBusyInfo>();

    private long lastCheckTime;
    /**
     * Long.MIN_VALUE marks unset; isBusy needs both bounds to be positive.
     */
    private long busyStartTime = Long.MIN_VALUE;
    private long busyEndTime = Long.MIN_VALUE;
    private long firstBusyTime = Long.MIN_VALUE;
    private final AtomicInteger busyCounter = new AtomicInteger(0);

    private int busyCountThreshold;
    private int gapThreshold;

    private volatile HandlerThread handlerThread;
    private volatile Handler handler;

    public final List<ISystemBusyListener> listeners = new CopyOnWriteArrayList<ISystemBusyListener>();

    public SystemBusyRecorder() {
        super(ANRCanaryRuntime.getSystemBusyTaskInterval());
    }

    @Override
    public final Handler getHandler() {
        // Lazy double-checked creation; the volatile fields let a thread that skips the lock see a
        // fully started handler.
        if (handlerThread == null || handler == null) {
            synchronized (this) {
                if (handlerThread == null || handler == null) {
                    handlerThread = new HandlerThread("ANRCanary-SystemBusy");
                    handlerThread.start();
                    handler = new Handler(handlerThread.getLooper());
                }
            }
        }

        return handler;
    }

    @Override
    public final void start() {
        super.start();
        busyStartTime = Long.MIN_VALUE;
        busyEndTime = Long.MIN_VALUE;
        lastCheckTime = SystemClock.uptimeMillis();
        busyCounter.set(0);
        this.busyCountThreshold = ANRCanaryRuntime.getSystemBusyAllowDelayCountThreshold();
        this.gapThreshold = ANRCanaryRuntime.getSystemBusyDispatchDelayThreshold();
    }

    @Override
    public final void check() {
        final long curr = SystemClock.uptimeMillis();
        // Lateness beyond the expected run time: a last check at 1000, an interval of 1000 and now
        // at 2300 give a gap of 300, which counts as late when gapThreshold is 200.
        final long gap = curr - (lastCheckTime + intervalMillis);

        if (gap > gapThreshold) {
            int counter = busyCounter.incrementAndGet();
            if (counter == 1) {
                // The period is dated from the end of the check just before the first late one.
                firstBusyTime = lastCheckTime;
            }

            // Listeners fire only when the streak reaches the threshold exactly, so they fire once
            // per streak.
            if (counter == busyCountThreshold) {
                busyStartTime = firstBusyTime;

                for (ISystemBusyListener listener : listeners) {
                    if (listener != null) {
                        listener.onSystemBusy();
                    }
                }
            }

            if (counter >= busyCountThreshold) {
                busyEndTime = curr;
            }
        } else {
            // An on-time check ends the streak. A period that had reached the threshold is stored
            // and cleared, and a shorter streak is dropped.
            if (isBusy()) {
                SystemBusyInfo busyInfo = SystemBusyInfo.obtain(busyStartTime, busyEndTime);
                synchronized (busyRecords) {
                    this.pruneRecords();
                    busyRecords.add(busyInfo);
                }

                // 重置busy时间
                busyStartTime = Long.MIN_VALUE;
                busyEndTime = Long.MIN_VALUE;
            }

            busyCounter.set(0);
        }

        // Taken after the work, so time spent inside check is not counted as lateness next time.
        lastCheckTime = SystemClock.uptimeMillis();
    }

    /**
     * Returns a copy made under the list lock; an open period is added as a fresh record ending at
     * the last late check.
     */
    public final List<SystemBusyInfo> getBusyRecords() {
        synchronized (busyRecords) {
            pruneRecords();

            List<SystemBusyInfo> result = new ArrayList<SystemBusyInfo>(busyRecords);
            if (isBusy()) {
                result.add(SystemBusyInfo.obtain(busyStartTime, busyEndTime));
            }

            return result;
        }
    }

    private boolean isBusy() {
        // 开始与结束时间都已记录时，处于busy状态
        return busyStartTime > 0 && busyEndTime > 0;
    }

    /**
     * Callers must hold the busyRecords lock; removes leading records that ended more than 20000
     * ms ago and recycles each one.
     */
    private void pruneRecords() {
        if (CanaryUtils.isEmpty(busyRecords)) {
            return;
        }

        long now = SystemClock.uptimeMillis();

        SystemBusyInfo busyInfo = busyRecords.get(0);
        while (busyInfo != null && now - busyInfo.getEndTime() > 20000L) {
            busyRecords.remove(0).recycle();

            if (busyRecords.isEmpty()) {
                // 没有任何数据，直接退出
                break;
            }

            busyInfo = busyRecords.get(0);
        }
    }

    public static interface ISystemBusyListener {
        void onSystemBusy();
    }
}
