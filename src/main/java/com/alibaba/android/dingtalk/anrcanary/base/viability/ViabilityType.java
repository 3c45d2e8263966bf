package com.alibaba.android.dingtalk.anrcanary.base.viability;

/**
 * Abilities of the canary whose first success or failure is reported once (see unnamed.ViabilityMgr).
 */
public enum ViabilityType {
    MESSAGE_QUEUE,
    DEAD_LOOP_DETECT
}
