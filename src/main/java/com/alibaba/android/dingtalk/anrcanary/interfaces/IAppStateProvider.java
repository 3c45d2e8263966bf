/*
 * Lets a caller read the current AppState from whoever implements it.
 */
package com.alibaba.android.dingtalk.anrcanary.interfaces;

import com.alibaba.android.dingtalk.anrcanary.data.AppState;

public interface IAppStateProvider {
    AppState getAppState();
}
