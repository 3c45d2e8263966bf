package com.alibaba.android.dingtalk.anrcanary.lost;

/**
 * How sure a lost-thread result is to be a dead loop (see unnamed.LostThreadDetector).
 */
public enum DeadLoopDegree {
    LOW,
    MIDDLE,
    HIGH
}
