package com.alibaba.android.dingtalk.anrcanary.base.lost;

import com.alibaba.android.dingtalk.anrcanary.base.stack.AnnotatedStackTraceElement;
import com.alibaba.android.dingtalk.anrcanary.dag.DagNode;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

import unnamed.CanaryUtils;
import unnamed.LockInfo;

/**
 * A thread under lost-thread or dead-lock checking: its stack, whether it stayed blocked and kept
 * the same stack over the compared frames, and its share of the process CPU. As a DagNode it is an
 * edge from the lock it waits on to each lock it holds, so threads waiting on each other's locks
 * form a cycle.
 */
public class LostThreadInfo implements DagNode<String, LostThreadInfo>, Comparable<LostThreadInfo> {
    private final String name;
    private final AnnotatedStackTraceElement[] stackTraceElements;
    private final Thread.State state;
    private boolean alwaysBlocked;
    private boolean sameTrace;
    private boolean deadLock;
    private int procCpuRate;
    private int threadCpuRate;

    public LostThreadInfo(String name, AnnotatedStackTraceElement[] stackTraceElements, Thread.State state) {
        this.name = name;
        this.stackTraceElements = stackTraceElements;
        this.state = state;
        this.alwaysBlocked = Thread.State.BLOCKED.equals(state);
    }

    public String getName() {
        return name;
    }

    @JSONField(serialize = false)
    public AnnotatedStackTraceElement[] getStackTraceElements() {
        return stackTraceElements;
    }

    public List<String> getStackTrace() {
        return CanaryUtils.toAnnotatedStringList(stackTraceElements);
    }

    public Thread.State getState() {
        return state;
    }

    /**
     * The thread stays "always blocked" only while every compared frame finds it BLOCKED.
     */
    public void nextFrameState(Thread.State nextState) {
        alwaysBlocked = alwaysBlocked && Thread.State.BLOCKED.equals(nextState);
    }

    public boolean isAlwaysBlocked() {
        return alwaysBlocked;
    }

    public boolean isSameTrace() {
        return sameTrace;
    }

    public void setSameTrace(boolean sameTrace) {
        this.sameTrace = sameTrace;
    }

    public boolean isDeadLock() {
        return deadLock;
    }

    public void setDeadLock(boolean deadLock) {
        this.deadLock = deadLock;
    }

    /**
     * @param procCpuRate   CPU ticks per minute of the whole process
     * @param threadCpuRate CPU ticks per minute of this thread
     */
    public void setCPUTime(int procCpuRate, int threadCpuRate) {
        this.procCpuRate = procCpuRate;
        this.threadCpuRate = threadCpuRate;
    }

    /**
     * This thread's share of the process CPU time, 0 when unknown.
     */
    public float getThreadCPURate() {
        return procCpuRate <= 0 ? 0 : (float) threadCpuRate / procCpuRate;
    }

    @JSONField(serialize = false)
    @Override
    public String getFromKey() {
        if (stackTraceElements == null) {
            return null;
        }
        for (AnnotatedStackTraceElement element : stackTraceElements) {
            Object blockedOn = element == null ? null : element.getBlockedOn();
            if (blockedOn instanceof LockInfo && ((LockInfo) blockedOn).isPresent()) {
                return ((LockInfo) blockedOn).getIdentity();
            }
        }
        return null;
    }

    @JSONField(serialize = false)
    @Override
    public List<String> getToKeyList() {
        List<String> keys = new ArrayList<>();
        if (stackTraceElements == null) {
            return keys;
        }
        for (AnnotatedStackTraceElement element : stackTraceElements) {
            Object[] held = element == null ? null : element.getHeldLocks();
            if (held == null) {
                continue;
            }
            for (Object lock : held) {
                if (lock instanceof LockInfo && ((LockInfo) lock).isPresent()
                        && !keys.contains(((LockInfo) lock).getIdentity())) {
                    keys.add(((LockInfo) lock).getIdentity());
                }
            }
        }
        return keys;
    }

    @JSONField(serialize = false)
    @Override
    public LostThreadInfo getExtra() {
        return this;
    }

    /**
     * Orders by CPU share, then by stack depth.
     */
    @Override
    public int compareTo(LostThreadInfo other) {
        int c = Float.compare(getThreadCPURate(), other.getThreadCPURate());
        if (c != 0) {
            return c;
        }
        int mine = stackTraceElements == null ? 0 : stackTraceElements.length;
        int theirs = other.stackTraceElements == null ? 0 : other.stackTraceElements.length;
        return Integer.compare(mine, theirs);
    }

    @Override
    public String toString() {
        return "LostThreadInfo{name=" + name + ", state=" + state + ", alwaysBlocked=" + alwaysBlocked
                + ", sameTrace=" + sameTrace + ", deadLock=" + deadLock + ", cpuRate=" + getThreadCPURate()
                + ", stack=" + getStackTrace() + '}';
    }
}
