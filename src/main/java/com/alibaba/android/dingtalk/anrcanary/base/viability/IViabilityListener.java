/*
 * Receives an ability's type, its success or failure, and an error code.
 */
package com.alibaba.android.dingtalk.anrcanary.base.viability;

public interface IViabilityListener {
    void notifyViability(ViabilityType type, ViabilityResult result, int errorCode);
}
