/*
 * Receives an abort's message together with its fixAbort flag.
 */
package com.alibaba.android.dingtalk.anrcanary.compat;

public interface IAbortOccurCallback {
    void onAbortOccur(String message, boolean fixAbort);
}
