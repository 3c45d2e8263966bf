// Stand-in for the long-link SDK's process callback: the push process's way to the main process when no binder callback is registered.
package com.selrovel.protocol.ipc;

import android.os.Bundle;

import com.selrovel.protocol.core.Response;

import java.util.Map;

public interface IProcessCallback {

    boolean onTokenRequired(int sender);

    boolean onTokenInvalid(int sender);

    void onReceiveResponse(Response response);

    boolean onNetChanged(int state, Bundle options);

    void startProcess(boolean toMain);

    Map<String, String> cacheHeaders(int skewTime);

    void onIpcProvided(String from, boolean exp);

    int getXpnFlag(int defValue);

    byte[] getAuthSyncContextInfo();

    Map<String, String> getAuthHeaders();

    Map<String, String> getExtras();

    long getMainOrgId();
}
