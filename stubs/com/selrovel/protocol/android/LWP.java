// Plain stand-in for the long-link connection engine (host; its server isn't here): keeps what it is given, never
// connects, and answers each request as an engine without a link does, with CODE_OFFLINE.
package com.selrovel.protocol.android;

import android.content.Context;

import com.selrovel.protocol.ResetListener;
import com.selrovel.protocol.android.agent.Agent;
import com.selrovel.protocol.android.log.TraceLogger;
import com.selrovel.protocol.core.MessageID;
import com.selrovel.protocol.core.Request;
import com.selrovel.protocol.core.Response;
import com.selrovel.protocol.ipc.IPCCallbackManager;
import com.selrovel.protocol.ipc.IPCShareProxy;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class LWP {

    public static final int CODE_OFFLINE = 408;

    private static final AtomicLong SEQ = new AtomicLong();
    private static final Map<String, Receive<Request, Response>> handlers = new HashMap<>();
    private static final List<NetworkListener> networkListeners = new ArrayList<>();
    private static final List<ResetListener> logoutListeners = new ArrayList<>();
    private static final Map<String, Response> acks = new HashMap<>();
    private static volatile boolean initialized;
    private static volatile boolean paused;
    private static volatile String token;
    private static volatile String deviceToken;

    private static final Agent LOCAL_AGENT = new Agent() {
        @Override
        public boolean isConnected() {
            return false;
        }

        @Override
        public void ask(Request request, ResponseListener listener) {
            askLocal(request, listener);
        }
    };

    public interface ResponseListener {
        void onResponse(Response response);
    }

    public static synchronized void initialize(Context context) {
        IPCShareProxy.setContext(context);
        initialized = true;
        TraceLogger.i("LWP initialized");
    }

    public static synchronized void destroy() {
        initialized = false;
        handlers.clear();
        networkListeners.clear();
        logoutListeners.clear();
        TraceLogger.i("LWP destroyed");
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static Agent localAgent() {
        return LOCAL_AGENT;
    }

    public static synchronized void subscribe(String path, Receive<Request, Response> receive) {
        handlers.put(path, receive);
        IPCShareProxy.registerPathHandler(path, receive);
    }

    public static synchronized void addNetworkListener(NetworkListener listener) {
        if (!networkListeners.contains(listener)) {
            networkListeners.add(listener);
        }
        IPCShareProxy.registerNetworkListener(listener);
    }

    public static synchronized void addLogoutListener(ResetListener listener) {
        if (!logoutListeners.contains(listener)) {
            logoutListeners.add(listener);
        }
        IPCShareProxy.registerResetListener(listener);
    }

    /** Requests go through the installed agent (another process in multi mode), else the local engine. */
    public static void ask(Request request, ResponseListener listener) {
        Agent agent = IPCShareProxy.getLwpAgent();
        if (agent != null) {
            agent.ask(request, listener);
        } else {
            askLocal(request, listener);
        }
    }

    /** No link: each request is answered offline; without a listener the answer goes to the IPC callbacks. */
    static void askLocal(Request request, ResponseListener listener) {
        Response response = new Response(request.getMessageID(), CODE_OFFLINE);
        if (listener != null) {
            listener.onResponse(response);
        } else {
            IPCCallbackManager.getInstance().onReceive(response);
        }
    }

    public static void tokenChanged(String newToken, ResponseListener listener) {
        token = newToken;
        ask(new Request(MessageID.newMid("token-" + SEQ.incrementAndGet()), "/r/token"), listener);
    }

    public static void deviceTokenChanged(String newToken, ResponseListener listener) {
        deviceToken = newToken;
        ask(new Request(MessageID.newMid("device-token-" + SEQ.incrementAndGet()), "/r/device-token"), listener);
    }

    public static String getToken() {
        return token;
    }

    /** An answer to a server push; kept until the link can carry it. */
    public static synchronized void ack(String key, Response response) {
        acks.put(key, response);
    }

    public static synchronized Response getAck(String key) {
        return acks.get(key);
    }

    public static void detechRTT(long timeout, NetworkListener.OnDetechRTTListener listener) {
        if (listener != null) {
            listener.onFail();
        }
    }

    public static List<URI> getConnectionInfo(boolean all) {
        return new ArrayList<>();
    }

    public static String getSessionId() {
        return null;
    }

    public static boolean isIdle() {
        return true;
    }

    public static void refreshAladdin(String uri) {
        TraceLogger.i("refresh route %s", uri);
    }

    public static void refreshAladdinCaches(boolean force) {
        TraceLogger.i("refresh route caches %b", force);
    }

    public static void disconnect() {
        TraceLogger.i("LWP disconnect");
    }

    public static synchronized void logout() {
        token = null;
        for (ResetListener listener : new ArrayList<>(logoutListeners)) {
            listener.onReset();
        }
    }

    public static void pause() {
        paused = true;
    }

    public static void resume() {
        paused = false;
    }

    public static boolean isPaused() {
        return paused;
    }

    public static void refreshCacheHeader() {
        TraceLogger.i("LWP refresh cache header");
    }
}
