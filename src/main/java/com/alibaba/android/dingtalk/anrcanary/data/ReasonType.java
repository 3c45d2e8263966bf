/*
 * Lists the causes a stall can be attributed to.
 */
package com.alibaba.android.dingtalk.anrcanary.data;

import java.util.Locale;

public enum ReasonType {
    /**
     * 任务过大
     */
    HUGE,

    /**
     * 抽不到空隙
     */
    BARRIER,


    /**
     * 重复阻塞
     */
    REPEAT,

    /**
     * 系统繁忙
     */
    BUSY,

    /**
     * 死锁
     */
    DEADLOCK,

    /**
     * 内存不足
     */
    MEMORY,

    /**
     * 冻结
     */
    FREEZE,

    /**
     * 误报
     */
    MISREPORTED,

    /**
     * 未知
     */
    UNKNOWN,

    /**
     * 未开启卡顿分析
     */
    DISABLE;

    ReasonType() {
        // Each constant caches its lowercase name, e.g. BUSY gives "busy", for ReasonInfo
        // signatures; Locale.US keeps this independent of the device locale.
        this.signature = this.name().toLowerCase(Locale.US);
    }

    public final String getSignature() {
        return this.signature;
    }

    private final String signature;
}
