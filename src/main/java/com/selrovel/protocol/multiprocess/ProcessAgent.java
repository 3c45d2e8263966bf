/*
 * Routes the main process's LWP requests. While a core service is set, ask() files each listener
 * under its request id in pending and sends the request over the binder as one or more bundles.
 * ServiceCallbackStub later passes answers to onResponse(), which removes the listener and fires
 * it. When there is no service, or sending fails, the push process is started and the local agent
 * handles the request. init() provides the callback pair that is registered with the service and
 * the local fallback. coreService is read once into a local variable in each method, so a
 * concurrent setCoreService cannot switch services in the middle of a call.
 */
package com.selrovel.protocol.multiprocess;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import com.selrovel.protocol.android.LWP;
import com.selrovel.protocol.android.agent.Agent;
import com.selrovel.protocol.android.log.TraceLogger;
import com.selrovel.protocol.core.Request;
import com.selrovel.protocol.core.Response;
import com.selrovel.protocol.ipc.IPCShareProxy;
import com.selrovel.protocol.ipc.MessageTools;
import com.selrovel.protocol.multiprocess.service.PushServiceManager;
import com.selrovel.protocol.thread.IOExecutor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The main process's LWP agent in multi-process mode: requests go to the push process's core service and
 * their answers come back through the callback stub. Without a core service the push process is started
 * and the local agent answers.
 */
public class ProcessAgent implements Agent {

    private final Context context;

    /**
     * callbackStub and extensionProvider form the pair given to registerCallback and
     * removeCallback, so the same objects must be used for both.
     */
    private ServiceCallbackStub callbackStub;

    private IpcExtensionProvider extensionProvider;

    private ProviderCallback processCallback;

    private Agent localAgent;

    /**
     * Volatile because it is replaced from other threads; readers take a single snapshot into a
     * local variable.
     */
    private volatile ICoreService coreService;

    /**
     * Maps request ids to listeners waiting for an answer. It is concurrent because ask() and
     * onResponse() may run on different threads.
     */
    private final Map<String, LWP.ResponseListener> pending = new ConcurrentHashMap<>();

    public ProcessAgent(Context context) {
        this.context = context;
    }

    public void init(ServiceCallbackStub callbackStub, IpcExtensionProvider extensionProvider,
                     ProviderCallback processCallback, Agent localAgent) {
        this.callbackStub = callbackStub;
        this.extensionProvider = extensionProvider;
        this.processCallback = processCallback;
        this.localAgent = localAgent;
    }

    public ICoreService getCoreService() {
        return coreService;
    }

    /**
     * Sets the service without registering any callbacks.
     */
    public void setCoreService(ICoreService coreService) {
        this.coreService = coreService;
    }

    /**
     * Registers the callbacks off the calling thread and reports the id (-1 on failure).
     */
    public void setCoreService(ICoreService coreService, final PushServiceManager.RegisterIdCallback callback) {
        // The field is assigned before the task is posted, so register() on the executor thread
        // sees the new service.
        this.coreService = coreService;
        IPCShareProxy.getCacheExecutor().post(new IOExecutor.Task("register-callbacks") {
            @Override
            public void run() {
                int id = register();
                if (callback != null) {
                    callback.onRegistered(id);
                }
            }
        });
    }

    /**
     * Removes the pair and then registers it again. A failed removal is only logged, so
     * registration is still attempted; with no service the result is -1.
     */
    public int reregisterCallbacks() {
        ICoreService service = coreService;
        if (service == null) {
            return -1;
        }
        try {
            service.removeCallback(callbackStub, extensionProvider);
        } catch (RemoteException e) {
            TraceLogger.e("remove callbacks exp", e);
        }
        return register();
    }

    private int register() {
        ICoreService service = coreService;
        if (service == null) {
            return -1;
        }
        try {
            return service.registerCallback(callbackStub, extensionProvider);
        } catch (RemoteException e) {
            TraceLogger.e("register callbacks exp", e);
            return -1;
        }
    }

    @Override
    public boolean isConnected() {
        ICoreService service = coreService;
        if (service == null) {
            // Without a core service the answer comes from the local agent, and it is false when
            // there is none.
            return localAgent != null && localAgent.isConnected();
        }
        try {
            return service.isConnected();
        } catch (RemoteException e) {
            // A failed binder call is reported as not connected.
            return false;
        }
    }

    @Override
    public void ask(Request request, LWP.ResponseListener listener) {
        ICoreService service = coreService;
        if (service != null) {
            String id = request.getId();
            if (listener != null) {
                // The listener is stored before sending, so an answer that arrives while bundles
                // are still being sent finds it. Without a listener nothing is stored, and the
                // answer is dropped in onResponse().
                pending.put(id, listener);
            }
            try {
                // A request can become several bundles; each one is sent under the same id.
                for (Bundle bundle : MessageTools.message2Bundles(request)) {
                    service.send(id, bundle);
                }
                return;
            } catch (RemoteException e) {
                TraceLogger.e("send to push exp", e);
                // The listener is removed before falling through, so only the local agent below
                // receives it.
                pending.remove(id);
            }
        }
        // Reached when there is no core service or after a failed send: the push process is
        // started and the local agent takes the request.
        if (processCallback != null) {
            processCallback.startProcess(false);
        }
        if (localAgent != null) {
            localAgent.ask(request, listener);
        }
    }

    /**
     * An answer from the push process, for the request of the same id.
     */
    void onResponse(Response response) {
        // remove() makes each listener fire at most once, and an answer whose id has no entry is
        // ignored.
        LWP.ResponseListener listener = pending.remove(response.getId());
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
