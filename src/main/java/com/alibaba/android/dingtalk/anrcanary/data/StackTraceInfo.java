/*
 * One sampled stack of a watched thread, held in instances taken from ReusablePool. obtain fills a
 * pooled instance with the capture time, timings derived from it, the thread state before and
 * after capture, the app state, the raw stack elements and their string form. copyFrom makes a
 * separate pooled instance from another, and recycle hands a list of them back, where reset wipes
 * every field. The raw element array is marked to be left out of fastjson output, while the string
 * list is kept.
 */
package com.alibaba.android.dingtalk.anrcanary.data;

import android.os.SystemClock;

import com.alibaba.android.dingtalk.anrcanary.base.log.ACLog;
import com.alibaba.android.dingtalk.anrcanary.base.stack.AnnotatedStackTraceElement;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ANRCanaryRuntime;
import unnamed.CanaryUtils;
import unnamed.ReusablePool;

@SuppressWarnings({"unused", "WeakerAccess"})
public class StackTraceInfo extends ReusablePool.Reusable {

    AppState appState;
    long time;            // When capturing the stack trace.
    // Zero when no task start time was given to obtain.
    long wallTime;        // The wall time captured starting from the current task message.
    long interval;        // Interval between two captures.
    long suspendTime;     // Accumulative suspend time.
    @JSONField(serialize = false)
    private AnnotatedStackTraceElement[] mStackTraceElements;
    Thread.State threadStateBefore;
    Thread.State threadStateAfter;
    List<String> stackTrace;

    // The suspendTime argument is a point in time on the uptime clock, not a duration; the stored
    // field becomes the time since that point.
    public static StackTraceInfo obtain(long interval, AnnotatedStackTraceElement[] stackTrace,
                                        Thread.State stateBefore, Thread.State stateAfter,
                                        long suspendTime, long startWallTime) {
        StackTraceInfo inst = ReusablePool.obtain(StackTraceInfo.class);
        // Milliseconds of uptime, the same clock expected for startWallTime and the suspendTime
        // argument.
        inst.time = SystemClock.uptimeMillis();
        // Example: capture at 12000 with a task start of 10000 gives 2000; a start of 0 means
        // unknown and yields 0.
        inst.wallTime = startWallTime == 0 ? 0 : inst.time - startWallTime;
        inst.interval = interval;
        // Example: capture at 12000 with an argument of 11500 stores 500.
        inst.suspendTime = inst.time - suspendTime;
        inst.threadStateBefore = stateBefore;
        inst.threadStateAfter = stateAfter;
        // A failure to read the app state is logged and leaves appState null instead of losing the
        // sample.
        try {
            inst.appState = ANRCanaryRuntime.getAppState();
        } catch (Throwable t) {
            inst.appState = null;
            ACLog.a(t.getLocalizedMessage(), t);
        }
        inst.mStackTraceElements = stackTrace;
        // The string form is built right away so it is ready for serialization, which skips the
        // raw elements.
        inst.stackTrace = CanaryUtils.toAnnotatedStringList(stackTrace);
        return inst;
    }

    public static StackTraceInfo copyFrom(StackTraceInfo other) {
        if (other == null) {
            return null;
        }

        StackTraceInfo instance = ReusablePool.obtain(StackTraceInfo.class);
        instance.appState = AppState.copyFrom(other.appState);
        instance.time = other.time;
        instance.wallTime = other.wallTime;
        instance.interval = other.interval;
        instance.suspendTime = other.suspendTime;
        instance.threadStateBefore = other.threadStateBefore;
        instance.threadStateAfter = other.threadStateAfter;
        // The element array is shared with the source, while the string list below is copied and a
        // null list becomes an empty one.
        instance.mStackTraceElements = other.mStackTraceElements;
        instance.stackTrace = other.stackTrace == null
                ? Collections.<String>emptyList()
                : new ArrayList<>(other.stackTrace);
        return instance;
    }

    // A null or empty list is a no-op; each instance in the list is recycled and must not be used
    // by the caller afterwards.
    public static void recycle(List<StackTraceInfo> stackInfoList) {
        if (CanaryUtils.isEmpty(stackInfoList)) {
            return;
        }
        for (StackTraceInfo info : stackInfoList) {
            info.recycle();
        }
    }

    public AppState getAppState() {
        return appState;
    }

    public StackTraceInfo setAppState(AppState appState) {
        this.appState = appState;
        return this;
    }

    public long getTime() {
        return time;
    }

    public StackTraceInfo setTime(long time) {
        this.time = time;
        return this;
    }

    public long getWallTime() {
        return wallTime;
    }

    public StackTraceInfo setWallTime(long wallTime) {
        this.wallTime = wallTime;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public StackTraceInfo setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getSuspendTime() {
        return suspendTime;
    }

    public StackTraceInfo setSuspendTime(long suspendTime) {
        this.suspendTime = suspendTime;
        return this;
    }

    public Thread.State getThreadStateBefore() {
        return this.threadStateBefore;
    }

    public StackTraceInfo setThreadStateBefore(Thread.State threadStateBefore) {
        this.threadStateBefore = threadStateBefore;
        return this;
    }

    public Thread.State getThreadStateAfter() {
        return this.threadStateAfter;
    }

    public StackTraceInfo setThreadStateAfter(Thread.State threadStateAfter) {
        this.threadStateAfter = threadStateAfter;
        return this;
    }

    @JSONField(serialize = false)
    public AnnotatedStackTraceElement[] getStackTraceElements() {
        return mStackTraceElements;
    }

    public StackTraceInfo setStackTraceElements(AnnotatedStackTraceElement[] mStackTraceElements) {
        this.mStackTraceElements = mStackTraceElements;
        return this;
    }

    public List<String> getStackTrace() {
        return stackTrace;
    }

    public StackTraceInfo setStackTrace(List<String> stackTrace) {
        this.stackTrace = stackTrace;
        return this;
    }

    @Override
    public void reset() {
        this.appState = null;
        this.time = 0;
        this.wallTime = 0;
        this.interval = 0;
        this.suspendTime = 0;
        this.threadStateBefore = null;
        this.threadStateAfter = null;
        this.stackTrace = null;
        this.mStackTraceElements = null;
    }
}
