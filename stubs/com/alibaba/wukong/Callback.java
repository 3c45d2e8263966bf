// Stand-in for the IM engine's async result callback.
package com.alibaba.wukong;

public interface Callback<T> {
    void onSuccess(T result);

    void onException(String code, String reason);

    default void onProgress(T data, int progress) {
    }
}
