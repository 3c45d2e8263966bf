/*
 * Lets a caller read the current MemoryState from whoever implements it.
 */
package com.alibaba.android.dingtalk.anrcanary.interfaces;

import com.alibaba.android.dingtalk.anrcanary.data.MemoryState;

public interface IMemoryStateProvider {
    MemoryState getMemoryState();
}
