/*
 * Receives the name passed along when a fallback occurs.
 */
package com.alibaba.android.dingtalk.anrcanary.compat;

public interface IFallbackCallback {
    void onFallbackOccur(String name);
}
