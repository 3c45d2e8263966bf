package com.alibaba.android.dingtalk.anrcanary.confirm;

/**
 * Verdict of a delayed ANR confirmation: the system reported the process as not responding (ANR),
 * or it did not (OTHER).
 */
public enum ANRConfirmResult {
    ANR,
    OTHER
}
