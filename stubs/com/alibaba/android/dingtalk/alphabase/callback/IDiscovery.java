// Stand-in for the device SDK's Wi-Fi provisioning callback.
package com.alibaba.android.dingtalk.alphabase.callback;

public interface IDiscovery {
    void onFail(String errorCode, String errorMsg);

    void onSuccess();
}
