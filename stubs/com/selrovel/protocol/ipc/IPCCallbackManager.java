// Stand-in for the long-link SDK's IPC callback registry in the push process: fans events out to the registered
// client callbacks, falling back to the process callback when none is registered.
package com.selrovel.protocol.ipc;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.selrovel.protocol.android.LWP;
import com.selrovel.protocol.android.NetworkListener;
import com.selrovel.protocol.android.agent.Agent;
import com.selrovel.protocol.android.log.TraceLogger;
import com.selrovel.protocol.core.Response;
import com.selrovel.protocol.thread.IOExecutor;

import java.util.ArrayList;
import java.util.List;

public class IPCCallbackManager {

    private static final IPCCallbackManager INSTANCE = new IPCCallbackManager();

    private final List<IIPCCallback> callbacks = new ArrayList<>();
    private IProcessCallback processCallback;
    private Context context;
    private boolean server;

    public static IPCCallbackManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, boolean server) {
        this.context = context == null ? null : context.getApplicationContext();
        this.server = server;
    }

    public void setProcessCallback(IProcessCallback processCallback) {
        this.processCallback = processCallback;
    }

    public IProcessCallback getProcessCallback() {
        return processCallback;
    }

    public synchronized void registerCallback(IIPCCallback callback) {
        unregisterCallback(callback);
        callbacks.add(callback);
    }

    /** Callbacks are the same when they stand for the same binder. */
    public synchronized void unregisterCallback(IIPCCallback callback) {
        IBinder binder = callback.asBinder();
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            IIPCCallback item = callbacks.get(i);
            if (item == callback || (binder != null && binder == item.asBinder())) {
                callbacks.remove(i);
            }
        }
    }

    /** The first registered callback, or null. */
    public synchronized IIPCCallback getCallback() {
        return callbacks.isEmpty() ? null : callbacks.get(0);
    }

    private synchronized List<IIPCCallback> snapshot() {
        return new ArrayList<>(callbacks);
    }

    private void dead(IIPCCallback callback, RemoteException e) {
        TraceLogger.e("IPC callback dead", e);
        unregisterCallback(callback);
    }

    public void onReceive(Response response) {
        List<IIPCCallback> list = snapshot();
        if (list.isEmpty() && processCallback != null) {
            processCallback.onReceiveResponse(response);
            return;
        }
        for (IIPCCallback callback : list) {
            try {
                callback.onReceive(response);
            } catch (RemoteException e) {
                dead(callback, e);
            }
        }
    }

    public void onNetChanged(NetworkListener.NetworkAction action, Bundle bundle) {
        List<IIPCCallback> list = snapshot();
        if (list.isEmpty() && processCallback != null) {
            processCallback.onNetChanged(action.ordinal(), bundle);
            return;
        }
        for (IIPCCallback callback : list) {
            try {
                callback.onNetChanged(action, bundle);
            } catch (RemoteException e) {
                dead(callback, e);
            }
        }
    }

    /** Tells the clients the link state, from the cache executor. */
    public void onNetChangeAsync() {
        IPCShareProxy.getCacheExecutor().post(new IOExecutor.Task("net-change") {
            @Override
            public void run() {
                Agent agent = IPCShareProxy.getLwpAgent();
                onNetChanged(agent != null && agent.isConnected() ? NetworkListener.NetworkAction.ACTION_CONNECTED
                        : NetworkListener.NetworkAction.ACTION_DISCONNECTED, null);
            }
        });
    }

    /** A client's answer to a server push goes to the engine under the push's id. */
    public void pushAck(String key, Response response) {
        LWP.ack(key, response);
    }

    /** Tells every client to leave multi-process mode. */
    public void onProcessModeReset() {
        for (IIPCCallback callback : snapshot()) {
            try {
                callback.onReset();
            } catch (RemoteException e) {
                dead(callback, e);
            }
        }
    }
}
