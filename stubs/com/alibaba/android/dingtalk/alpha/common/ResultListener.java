// Stand-in for the device SDK's result listener.
package com.alibaba.android.dingtalk.alpha.common;

public interface ResultListener<T> {
    void onResult(T result);
}
