/*
 * Told when a sync barrier leak is detected, and whether it was fixed.
 */
package com.alibaba.android.dingtalk.anrcanary.base.barrier;

public interface IBarrierLeakDetectorListener {
    void onDetectBarrierLeak(boolean hasFixed);
}
