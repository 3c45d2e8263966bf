/*
 * The main process registers this binder callback with the push process's core service. Apart from
 * onReset, each handler that acts reads manager first, and release() nulls it. onReceive and
 * onPush first turn a bundle into a Message, either from a wrapper bundle or from a chunk bundle
 * once no more chunks follow. onReceive passes Responses to ProcessAgent.onResponse, and onPush
 * dispatches Requests as pushes. onNetChanged treats its int as a NetworkAction ordinal and calls
 * every registered network listener. The token, heartbeat and extras callbacks only log.
 */
package com.selrovel.protocol.multiprocess;

import android.os.Bundle;

import com.selrovel.protocol.android.NetworkListener;
import com.selrovel.protocol.android.agent.Agent;
import com.selrovel.protocol.android.log.TraceLogger;
import com.selrovel.protocol.core.Message;
import com.selrovel.protocol.core.Request;
import com.selrovel.protocol.core.Response;
import com.selrovel.protocol.ipc.IPCShareProxy;
import com.selrovel.protocol.ipc.MessageConvert;
import com.selrovel.protocol.ipc.MessageTools;
import com.selrovel.protocol.ipc.MessageWrapper;
import com.selrovel.protocol.multiprocess.service.PushServiceManager;
import com.selrovel.protocol.push.PushDispatch;
import com.selrovel.protocol.util.NetworkUtils2;

import java.util.Map;

/**
 * The main process's INotifyCallback: what the push process tells it reaches the waiting requests, the push
 * handlers, the network listeners and, on a reset, the manager's downgrade. Nothing is handled after release().
 */
public class ServiceCallbackStub extends INotifyCallback.NotifyCallbackStub {

    /**
     * Volatile because release() may run on a different thread from the binder callbacks that read
     * it.
     */
    private volatile PushServiceManager manager;

    public ServiceCallbackStub(PushServiceManager manager) {
        this.manager = manager;
    }

    public void release() {
        manager = null;
    }

    /**
     * The message of a wrapper bundle, or of the last chunk; null while chunks are missing.
     */
    private static Message toMessage(Bundle bundle) {
        // A wrapper bundle carries a whole message. When isRequest gives null or false, the bundle
        // is read as a response.
        if (MessageTools.isMessageWrapper(bundle)) {
            Boolean request = MessageWrapper.isRequest(bundle);
            return request != null && request ? MessageWrapper.bundle2Request(bundle) : MessageWrapper.bundle2Response(bundle);
        }
        // Otherwise the bundle is read as a chunk. A bundle that is not a chunk, or a chunk with
        // more to follow, gives null, so nothing is delivered until the last chunk arrives.
        MessageConvert.ChunkMessage chunk = MessageConvert.bundle2ChunkMessage(bundle);
        if (chunk == null || chunk.hasMore()) {
            return null;
        }
        return MessageConvert.isRequest(chunk.bundle) ? MessageConvert.bundle2Request(chunk.bundle)
                : MessageConvert.bundle2Response(chunk.bundle);
    }

    @Override
    public void onReceive(String id, Bundle bundle) {
        // A null bundle or a released stub gives a null message, which fails the instanceof check
        // below, so nothing happens.
        Message message = bundle == null || manager == null ? null : toMessage(bundle);
        Agent agent = IPCShareProxy.getLwpAgent();
        // Answers are delivered only when the process-wide agent is a ProcessAgent; requests
        // arriving on this path are ignored.
        if (message instanceof Response && agent instanceof ProcessAgent) {
            ((ProcessAgent) agent).onResponse((Response) message);
        }
    }

    @Override
    public void onPush(String id, Bundle bundle) {
        Message message = bundle == null || manager == null ? null : toMessage(bundle);
        // Only requests are dispatched as pushes; responses sent here are dropped.
        if (message instanceof Request) {
            PushDispatch.dispatch((Request) message);
        }
    }

    @Override
    public void onNetChanged(int action, Bundle bundle) {
        // action is an index into NetworkAction.values(); a negative index or one at or past the
        // array length returns before the array is indexed.
        NetworkListener.NetworkAction[] actions = NetworkListener.NetworkAction.values();
        if (manager == null || action < 0 || action >= actions.length) {
            return;
        }
        for (NetworkListener listener : IPCShareProxy.getRegisterNetworkListeners()) {
            switch (actions[action]) {
                case ACTION_CONNECTING:
                    listener.onStartConnect();
                    break;
                case ACTION_CONNECTED:
                    listener.onConnected();
                    break;
                case ACTION_DISCONNECTED:
                case ACTION_DETECTED_FAIL:
                    // Both disconnection and a failed detection reach the listeners as a connect
                    // failure, with the action's name as the exception message.
                    listener.onConnectFailed(new Exception(actions[action].name()));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onReset() {
        // A local copy is taken so that a release() between the null check and the call cannot
        // leave a null to call on.
        PushServiceManager current = manager;
        if (current != null) {
            current.downgradeToSingleMode();
        }
    }

    @Override
    public void onConfigChanged(Map map) {
        // Configs are applied only while the stub has not been released.
        if (manager != null) {
            NetworkUtils2.putConfigs(map);
        }
    }

    @Override
    public void onTokenInvalid(int tokenType) {
        TraceLogger.i("Token invalid %d", tokenType);
    }

    @Override
    public void onTokenRequired(int tokenType) {
        TraceLogger.i("Token required %d", tokenType);
    }

    @Override
    public void onHeartbeat() {
        TraceLogger.i("Push heartbeat");
    }

    @Override
    public void onExtrasNotify(Bundle extras) {
        TraceLogger.i("Push extras %s", extras);
    }
}
