/*
 * Summarizes one thread flagged as lost: its name, its stack as strings, a deadlock flag, the
 * formatted time it was first seen and how many times it has been seen. The capturing constructor
 * starts the count at 1 and stamps firstTime with the current time. Callers then call
 * incrementCount() on repeat sightings. The no-arg constructor leaves count at 0, the flag false
 * and the other fields null, for filling through the setters.
 */
package com.alibaba.android.dingtalk.anrcanary.data;

import com.alibaba.android.dingtalk.anrcanary.base.stack.AnnotatedStackTraceElement;

import java.util.Date;
import java.util.List;

import unnamed.CanaryUtils;
import unnamed.TimestampFormatHolder;

public class LostThreadSummaryInfo {
    private boolean isDeadLock = false;
    String thread;
    List<String> stackTrace;
    String firstTime;
    int count;

    public LostThreadSummaryInfo() {
    }

    public LostThreadSummaryInfo(String threadName, AnnotatedStackTraceElement[] stackTraceElements,
            boolean isDeadLock) {
        this.thread = threadName;
        // The frames are turned into strings by CanaryUtils.toAnnotatedStringList; the raw
        // elements are not kept.
        this.stackTrace = CanaryUtils.toAnnotatedStringList(stackTraceElements);
        this.count = 1;
        this.isDeadLock = isDeadLock;
        this.firstTime = TimestampFormatHolder.timestampFormat.format(new Date(System.currentTimeMillis()));
    }

    public void incrementCount() {
        this.count++;
    }

    public boolean isDeadLock() {
        return isDeadLock;
    }

    public LostThreadSummaryInfo setDeadLock(boolean deadLock) {
        isDeadLock = deadLock;
        return this;
    }

    public String getThread() {
        return thread;
    }

    public LostThreadSummaryInfo setThread(String thread) {
        this.thread = thread;
        return this;
    }

    public List<String> getStackTrace() {
        return stackTrace;
    }

    public LostThreadSummaryInfo setStackTrace(List<String> stackTrace) {
        this.stackTrace = stackTrace;
        return this;
    }

    public String getFirstTime() {
        return firstTime;
    }

    public LostThreadSummaryInfo setFirstTime(String firstTime) {
        this.firstTime = firstTime;
        return this;
    }

    public int getCount() {
        return count;
    }

    public LostThreadSummaryInfo setCount(int count) {
        this.count = count;
        return this;
    }
}
