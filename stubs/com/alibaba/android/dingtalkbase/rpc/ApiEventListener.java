// Stand-in for the maker's RPC callback: the result, an error (code, reason), or progress.
package com.alibaba.android.dingtalkbase.rpc;

public interface ApiEventListener<T> {
    void onDataReceived(T data);

    void onException(String code, String reason);

    default void onProgress(T data, int progress) {
    }
}
