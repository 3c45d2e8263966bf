// Stand-in for the extension SDK's asynchronous result callback.
package com.alibaba.android.dingtalk.extension.api;

public interface ApiCallback {
    void onSuccess(Object result);

    void onException(String errorCode, String errorMsg);
}
