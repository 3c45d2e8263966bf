/*
 * Outcome of a viability report: success or failure.
 */
package com.alibaba.android.dingtalk.anrcanary.base.viability;

public enum ViabilityResult {
    SUCCESS,
    FAIL
}
