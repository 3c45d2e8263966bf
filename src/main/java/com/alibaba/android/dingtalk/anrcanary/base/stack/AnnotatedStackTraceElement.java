package com.alibaba.android.dingtalk.anrcanary.base.stack;

import java.util.ArrayList;
import java.util.List;

import unnamed.CanaryUtils;
import unnamed.LockInfo;

/**
 * Wrapper around a {@link StackTraceElement} that can also include monitor locks information for the
 * threads that in some cases correspond to the stack trace information.
 */
public final class AnnotatedStackTraceElement {
    private final StackTraceElement stackTraceElement;
    /**
     * Monitor(s) being held by the thread at the stack frame described by this element, if any.
     */
    private LockInfo[] heldLocks;

    /**
     * Monitor object on which the thread at this element is waiting, if any.
     */
    private LockInfo blockedOn;

    /**
     * This constructor leaves heldLocks and blockedOn null, so toStringList yields only the bare
     * frame line.
     */
    public AnnotatedStackTraceElement(StackTraceElement stackTraceElement) {
        this.stackTraceElement = stackTraceElement;
    }

    /**
     * @param stackTraceElement stack trace element at current frame
     * @param heldLocks         locks held at current frame, each wrapped into a {@link LockInfo}
     * @param blockedOn         Lock object thread is waiting for
     */
    public AnnotatedStackTraceElement(StackTraceElement stackTraceElement, Object[] heldLocks, Object blockedOn) {
        this.stackTraceElement = stackTraceElement;

        // A null or empty heldLocks array is stored as null, so this constructor never leaves an
        // empty array behind. Each lock object is wrapped in its own LockInfo, one for one.
        this.heldLocks = CanaryUtils.isArrayEmpty(heldLocks) ? null : new LockInfo[heldLocks.length];
        if (this.heldLocks != null) {
            for (int i = 0; i < this.heldLocks.length; i++) {
                this.heldLocks[i] = new LockInfo(heldLocks[i]);
            }
        }
        this.blockedOn = blockedOn != null ? new LockInfo(blockedOn) : null;
    }

    public final StackTraceElement getStackTraceElement() {
        return stackTraceElement;
    }

    /**
     * Returns the internal LockInfo array, not the lock objects passed in, and may be null.
     * Changing the returned array changes this element.
     */
    public final Object[] getHeldLocks() {
        return heldLocks;
    }

    public final Object getBlockedOn() {
        return blockedOn;
    }

    @Override public final String toString() {
        return "AnnotatedStackTraceElement{" +
                "stackTraceElement=" + stackTraceElement +
                ", heldLocks=" + CanaryUtils.safeArrayToString(heldLocks) +
                ", blockedOn=" + CanaryUtils.safeToString(blockedOn) +
                '}';
    }

    /**
     * @return current stack frame element in traditional {@link StackTraceElement} format such as:
     *
     * at android.os.ANRCanaryThread.outer(ANRCanaryThread.java:130)
     * - waiting on <0x13da4051> (a java.lang.Object)
     * - locked <0x72cfed7d> (a java.lang.Object)
     */
    public final List<String> toStringList() {
        List<String> stringList = new ArrayList<String>();
        stringList.add(String.valueOf(stackTraceElement));
        // Lines follow thread dump order: the frame itself, then at most one "waiting on" line,
        // then one "locked" line per held lock. Locks whose isPresent() is false are not printed.
        if (blockedOn != null && blockedOn.isPresent()) {
            stringList.add("- waiting on <" + blockedOn.identity + "> (a " + blockedOn.className + ")");
        }
        if (heldLocks != null && heldLocks.length > 0) {
            for (LockInfo lockInfo : heldLocks) {
                if (lockInfo == null) {
                    continue;
                }
                if (lockInfo.isPresent()) {
                    stringList.add("- locked <" + lockInfo.identity + "> (a " + lockInfo.className + ")");
                }
            }
        }
        return stringList;
    }

    /**
     * equals and hashCode use the same three fields, so equal elements hash alike and can be used
     * as hash keys.
     */
    @Override public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        AnnotatedStackTraceElement that = (AnnotatedStackTraceElement) o;

        return !(stackTraceElement != null ? !stackTraceElement.equals(that.stackTraceElement) : that.stackTraceElement != null)
                && CanaryUtils.safeArrayEquals(this.heldLocks, that.heldLocks)
                && CanaryUtils.safeEquals(this.blockedOn, that.blockedOn);
    }

    @Override public final int hashCode() {
        int result = stackTraceElement != null ? stackTraceElement.hashCode() : 0;
        result = 31 * result + CanaryUtils.safeArrayHashCode(heldLocks);
        result = 31 * result + CanaryUtils.safeHashCode(blockedOn);
        return result;
    }
}
