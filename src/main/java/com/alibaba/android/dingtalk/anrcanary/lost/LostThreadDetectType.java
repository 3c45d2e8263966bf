package com.alibaba.android.dingtalk.anrcanary.lost;

/**
 * What started a lost-thread detection. A fast type compares blocked threads only; a slow one first
 * looks for threads with high CPU use (dead loops). outBoundMax is how many close triggers a type
 * may have within one detect interval.
 */
public enum LostThreadDetectType {
    /**
     * The main thread has been inside one message longer than the huge-task threshold.
     */
    HUGE_TASK(true, 3, 1),
    /**
     * The periodic sample of unnamed.SampleTask.
     */
    SAMPLE(false, 1, 0);

    private final boolean fastDetect;
    private final int outBoundMax;
    private final int priority;

    LostThreadDetectType(boolean fastDetect, int outBoundMax, int priority) {
        this.fastDetect = fastDetect;
        this.outBoundMax = outBoundMax;
        this.priority = priority;
    }

    public boolean isFastDetect() {
        return fastDetect;
    }

    public int getOutBoundMax() {
        return outBoundMax;
    }

    /**
     * True when this type outranks the other, so a running detection of this type is not replaced.
     */
    public boolean isHighPriority(LostThreadDetectType other) {
        return other == null || priority > other.priority;
    }
}
