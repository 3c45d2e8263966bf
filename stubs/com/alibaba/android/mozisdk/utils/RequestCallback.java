// Stand-in for the meeting SDK's RPC answer callback.
package com.alibaba.android.mozisdk.utils;

public interface RequestCallback<T> {
    void onLoadSuccess(T result);

    void onException(String code, String reason, Throwable e);
}
