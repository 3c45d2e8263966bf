/*
 * Outcomes of a free-reflection attempt: repeated, not needed, API or dex hook succeeded, or
 * failed.
 */
package com.alibaba.android.dingtalk.anrcanary.compat.reflection;

public enum FreeReflectionResult {
    REPEAT,
    NEED_NOT_HOOK,
    API_HOOK_SUCCESS,
    DEX_HOOK_SUCCESS,
    FAIL
}
