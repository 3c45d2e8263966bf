// Stand-in for the meeting SDK's async callback.
package com.alibaba.android.mozisdk.utils;

import unnamed.ErrorInfo;

public interface DDCallback<T> {
    void onSuccess(T result);

    void onFail(ErrorInfo error);
}
