/*
 * Implements IIPCCallback by bridging to the two Binder interfaces. Event methods go to
 * INotifyCallback after conversion: Request and Response messages become bundles, the network
 * action enum becomes its ordinal, and a string map becomes a Bundle. Query methods are answered
 * through IExtensionProvider. Either target may be null: events are then dropped and queries
 * return fallback values. Query methods catch RemoteException, log it and return the fallback,
 * while event methods let RemoteException propagate to their caller.
 */
package com.selrovel.protocol.multiprocess;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.selrovel.protocol.android.NetworkListener;
import com.selrovel.protocol.android.log.TraceLogger;
import com.selrovel.protocol.core.Request;
import com.selrovel.protocol.core.Response;
import com.selrovel.protocol.ipc.IIPCCallback;
import com.selrovel.protocol.ipc.MessageTools;

import java.util.Map;

public class IpcCallbackForwarder implements IIPCCallback {
    
    /**
     * Target of every event method; when null, events are silently dropped.
     */
    private INotifyCallback notifyCallback;
    /**
     * Target of every query method; when null, queries return their fallback.
     */
    private IExtensionProvider extensionProvider;

    public IpcCallbackForwarder(INotifyCallback notifyCallback, IExtensionProvider extensionProvider) {
        this.notifyCallback = notifyCallback;
        this.extensionProvider = extensionProvider;
    }

    @Override
    public IBinder asBinder() {
        // This forwarder's binder identity is the notify callback's binder, or null when there is
        // none.
        return this.notifyCallback == null ? null : this.notifyCallback.asBinder();
    }

    /**
     * Returns the provider's map; null when there is no provider or the remote call failed.
     */
    @Override
    public Map<String, String> cacheHeaders(int type) {
        try {
            if (this.extensionProvider != null) {
                return this.extensionProvider.cacheHeaders(type);
            }
        } catch (RemoteException e) {
            // Only the message is logged, not the exception; control then falls through to the
            // null fallback.
            TraceLogger.e("cacheHeaders callback exp");
        }
        return null;
    }

    @Override
    public Map<String, String> getAuthHeaders() {
        try {
            if (this.extensionProvider != null) {
                return this.extensionProvider.getAuthHeaders();
            }
        } catch (RemoteException e) {
            TraceLogger.e("getAuthHeaders callback exp");
        }
        return null;
    }

    @Override
    public byte[] getAuthSyncContextInfo() {
        try {
            if (this.extensionProvider != null) {
                return this.extensionProvider.getAuthSyncContextInfo();
            }
        } catch (RemoteException e) {
            TraceLogger.e("getAuthSyncContextInfo callback exp");
        }
        return null;
    }

    @Override
    public Map<String, String> getExtras() {
        try {
            if (this.extensionProvider != null) {
                return this.extensionProvider.getExtras();
            }
        } catch (RemoteException e) {
            TraceLogger.e("getExtras callback exp");
        }
        return null;
    }

    /**
     * Falls back to 0 when there is no provider or the remote call fails.
     */
    @Override
    public long getMainOrgId() {
        try {
            if (this.extensionProvider != null) {
                return this.extensionProvider.getMainOrgId();
            }
        } catch (RemoteException e) {
            TraceLogger.e("getMainOrgId callback exp");
        }
        return 0;
    }

    /**
     * The fallback echoes the argument: with no provider, or after a RemoteException,
     * getXpnFlag(3) returns 3.
     */
    @Override
    public int getXpnFlag(int type) {
        try {
            if (this.extensionProvider != null) {
                return this.extensionProvider.getXpnFlag(type);
            }
        } catch (RemoteException e) {
            TraceLogger.e("getXpnFlag callback exp");
        }
        return type;
    }

    @Override
    public void onConfigChanged(Map<String, String> map) throws RemoteException {
        // Null or empty maps are not forwarded, so the remote side never gets an empty config
        // change.
        if (map != null && !map.isEmpty() && this.notifyCallback != null) {
            this.notifyCallback.onConfigChanged(map);
        }
    }

    @Override
    public void onExtrasNotify(Map<String, String> map) throws RemoteException {
        if (map != null && !map.isEmpty() && this.notifyCallback != null) {
            // Each string entry is copied into the Bundle under its own key; for example {"a":"1"}
            // becomes a bundle whose key "a" holds "1".
            Bundle bundle = new Bundle();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                // Null entries are skipped rather than failing the whole copy.
                if (entry != null) {
                    bundle.putString(entry.getKey(), entry.getValue());
                }
            }
            this.notifyCallback.onExtrasNotify(bundle);
        }
    }

    @Override
    public void onHeartbeat() throws RemoteException {
        if (this.notifyCallback != null) {
            this.notifyCallback.onHeartbeat();
        }
    }

    @Override
    public void onNetChanged(NetworkListener.NetworkAction action, Bundle bundle) throws RemoteException {
        if (action != null && this.notifyCallback != null) {
            // The enum is sent as its ordinal, so the receiver must decode it with the same
            // constant order; reordering NetworkAction changes the numbers sent. A null action is
            // dropped.
            this.notifyCallback.onNetChanged(action.ordinal(), bundle);
        }
    }

    @Override
    public void onPush(Request request) throws RemoteException {
        if (request != null) {
            String id = request.getId();
            // One message can yield several bundles; each is sent as its own onPush with the same
            // id, and null bundles are skipped.
            for (Bundle bundle : MessageTools.message2Bundles(request)) {
                // The callback is checked per bundle, so the bundles are still built when there is
                // no callback.
                if (bundle != null && this.notifyCallback != null) {
                    this.notifyCallback.onPush(id, bundle);
                }
            }
        }
    }

    @Override
    public void onReceive(Response response) throws RemoteException {
        if (response != null) {
            String id = response.getId();
            // Same fan-out as onPush: every non-null bundle from the response goes out as a
            // separate onReceive carrying the response id.
            for (Bundle bundle : MessageTools.message2Bundles(response)) {
                if (bundle != null && this.notifyCallback != null) {
                    this.notifyCallback.onReceive(id, bundle);
                }
            }
        }
    }

    @Override
    public void onReset() throws RemoteException {
        if (this.notifyCallback != null) {
            this.notifyCallback.onReset();
        }
    }

    @Override
    public void onTokenInvalid(int tokenType) throws RemoteException {
        if (this.notifyCallback != null) {
            this.notifyCallback.onTokenInvalid(tokenType);
        }
    }

    @Override
    public void onTokenRequired(int tokenType) throws RemoteException {
        if (this.notifyCallback != null) {
            this.notifyCallback.onTokenRequired(tokenType);
        }
    }

}
