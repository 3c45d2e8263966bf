// Stand-in for the long-link SDK's IPC callback: what the push process tells, and asks, a client process.
package com.selrovel.protocol.ipc;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.selrovel.protocol.android.NetworkListener;
import com.selrovel.protocol.core.Request;
import com.selrovel.protocol.core.Response;

import java.util.Map;

public interface IIPCCallback extends IInterface {

    Map<String, String> cacheHeaders(int type);

    Map<String, String> getAuthHeaders();

    byte[] getAuthSyncContextInfo();

    Map<String, String> getExtras();

    long getMainOrgId();

    int getXpnFlag(int type);

    void onConfigChanged(Map<String, String> map) throws RemoteException;

    void onExtrasNotify(Map<String, String> map) throws RemoteException;

    void onHeartbeat() throws RemoteException;

    void onNetChanged(NetworkListener.NetworkAction action, Bundle bundle) throws RemoteException;

    void onPush(Request request) throws RemoteException;

    void onReceive(Response response) throws RemoteException;

    void onReset() throws RemoteException;

    void onTokenInvalid(int tokenType) throws RemoteException;

    void onTokenRequired(int tokenType) throws RemoteException;
}
