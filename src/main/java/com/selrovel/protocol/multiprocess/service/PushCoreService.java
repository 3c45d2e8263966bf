/*
 * Runs the push connection in its own process and exposes it to other processes through a binder
 * and a permission-guarded broadcast receiver. Most CoreBinder methods forward to static LWP calls
 * or to the private helpers at the bottom of the class. send decodes an incoming Bundle into a
 * request, a response or a call stack. Token changes and RTT detection reply through
 * IPCCallbackManager, and the reply is moved onto the cache executor when it fires on the thread
 * that started the call. onCreate builds the binder and registers the receiver, onDestroy
 * unregisters it, and onBootstrapStart either kills the process in single mode or sets up
 * IPCShareProxy.
 */
package com.selrovel.protocol.multiprocess.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Process;
import android.os.RemoteException;
import android.text.TextUtils;

import com.selrovel.protocol.android.Foreground;
import com.selrovel.protocol.android.LWP;
import com.selrovel.protocol.android.LWPService;
import com.selrovel.protocol.android.NetworkListener;
import com.selrovel.protocol.android.log.TraceLogger;
import com.selrovel.protocol.android.lwp.flowcontrol.CallStackCatcher;
import com.selrovel.protocol.attribute.Attributes;
import com.selrovel.protocol.core.MessageID;
import com.selrovel.protocol.core.Request;
import com.selrovel.protocol.core.Response;
import com.selrovel.protocol.ipc.CallStackConvert;
import com.selrovel.protocol.ipc.IPCCallbackManager;
import com.selrovel.protocol.ipc.IPCShareProxy;
import com.selrovel.protocol.ipc.MessageConvert;
import com.selrovel.protocol.ipc.MessageTools;
import com.selrovel.protocol.ipc.MessageWrapper;
import com.selrovel.protocol.ipc.RttConvert;
import com.selrovel.protocol.log.ILog;
import com.selrovel.protocol.multiprocess.ICoreService;
import com.selrovel.protocol.multiprocess.IExtensionProvider;
import com.selrovel.protocol.multiprocess.INotifyCallback;
import com.selrovel.protocol.multiprocess.IpcCallbackForwarder;
import com.selrovel.protocol.multiprocess.MultiProcessUtils;
import com.selrovel.protocol.thread.IOExecutor;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class PushCoreService extends LWPService implements ILog {

    /**
     * Binder handed to clients from onBind; its methods run on this process's binder threads,
     * which is why the async paths below compare thread ids before dispatching.
     */
    class CoreBinder extends ICoreService.CoreServiceStub {
        private CoreBinder() {}

        @Override
        public void destroy() throws RemoteException {
            PushCoreService.this.destroyAndExit();
        }

        @Override
        public void detectNet() throws RemoteException {
            notifyNetChangeAsync();
        }

        @Override
        public void detectRTT(final long timeout) throws RemoteException {
            // The binder thread's id is captured so dispatchNetChange can tell whether the
            // listener fired synchronously on this same thread.
            final long threadId = Thread.currentThread().getId();
            LWP.detechRTT(timeout, new NetworkListener.OnDetechRTTListener() {

                @Override
                public void onFail() {
                    // A failed detection is reported with an rtt of 0, so receivers must rely on
                    // the action rather than the rtt value to tell failure apart.
                    dispatchNetChange(NetworkListener.NetworkAction.ACTION_DETECTED_FAIL, 0, threadId);
                }

                @Override
                public void onRTT(long rtt) {
                    dispatchNetChange(NetworkListener.NetworkAction.ACTION_DETECTED_RTT, rtt, threadId);
                }

            });
        }

        @Override
        public void deviceTokenChanged(String tokenType, String token) throws RemoteException {
            deviceTokenChangedAsync(tokenType, token);
        }

        @Override
        public void disconnect() throws RemoteException {
            PushCoreService.this.disconnectLwp();
        }

        @Override
        public List<String> getConnectUris() throws RemoteException {
            // Returns null rather than an empty list when LWP reports no URIs, and null entries
            // are skipped, so [a, null, b] yields ["a", "b"].
            List<URI> uris = LWP.getConnectionInfo(false);
            List<String> uriStrings = null;
            if (uris != null && !uris.isEmpty()) {
                uriStrings = new ArrayList<>(uris.size());
                for (URI uri : uris) {
                    if (uri != null) {
                        uriStrings.add(uri.toString());
                    }
                }
            }
            return uriStrings;
        }

        @Override
        public String getSessionId() throws RemoteException {
            return LWP.getSessionId();
        }

        @Override
        public boolean isConnected() throws RemoteException {
            return PushCoreService.this.isLwpConnected();
        }

        @Override
        public boolean isIdle() throws RemoteException {
            return LWP.isIdle();
        }

        @Override
        public void logout() throws RemoteException {
            PushCoreService.this.logoutLwp();
        }

        @Override
        public void pause() throws RemoteException {
            PushCoreService.this.pauseLwp();
        }

        @Override
        public void refreshAladdin(String uri) throws RemoteException {
            LWP.refreshAladdin(uri);
        }

        @Override
        public void refreshAladdinCaches(boolean force) throws RemoteException {
            LWP.refreshAladdinCaches(force);
        }

        @Override
        public void refreshCacheHeader() throws RemoteException {
            PushCoreService.this.refreshLwpCacheHeader();
        }

        @Override
        public int registerCallback(INotifyCallback notifyCallback,
                                    IExtensionProvider extensionProvider) throws RemoteException {
            // The pid is returned whether or not a callback was registered, so a null
            // notifyCallback still receives a valid pid.
            if (notifyCallback != null) {
                IPCCallbackManager.getInstance().registerCallback(
                        new IpcCallbackForwarder(notifyCallback, extensionProvider));
            }
            return Process.myPid();
        }

        @Override
        public void removeCallback(INotifyCallback notifyCallback,
                                   IExtensionProvider extensionProvider)
                throws RemoteException {
            if (notifyCallback != null) {
                // Removal wraps the same pair in a newly built forwarder, just as registration
                // did.
                IPCCallbackManager.getInstance().unregisterCallback(
                        new IpcCallbackForwarder(notifyCallback, extensionProvider));
            }
        }

        @Override
        public void resume() throws RemoteException {
            PushCoreService.this.resumeLwp();
        }

        @Override
        public void send(String key, Bundle data) throws RemoteException {
            // delete marks the bundle for clearing at the end; it stays false when a call stack
            // was captured into data or when nothing could be decoded.
            boolean delete = false;
            Request request = null;
            Response response = null;
            String callStackStr = null;
            // Formats are tried in order: message wrapper, then call-stack bundle, then chunked
            // message as the fallback.
            if (MessageTools.isMessageWrapper(data)) {
                Boolean isRequest = MessageWrapper.isRequest(data);
                // A null or false isRequest flag is treated as a response.
                if (isRequest != null && isRequest) {
                    request = MessageWrapper.bundle2Request(data);
                } else {
                    response = MessageWrapper.bundle2Response(data);
                }
            } else if (MessageTools.isMessageCallStack(data)) {
                callStackStr = CallStackConvert.getCallStackFromBundle(data);
            } else {
                MessageConvert.ChunkMessage chunkMessage = MessageConvert.bundle2ChunkMessage(data);
                // Only the final chunk (hasMore false) is converted; a chunk with more parts
                // pending leaves request and response null, so nothing is sent and data is not
                // cleared.
                if (chunkMessage != null && !chunkMessage.hasMore()) {
                    if (!MessageConvert.isRequest(chunkMessage.bundle)) {
                        response = MessageConvert.bundle2Response(chunkMessage.bundle);
                    } else {
                        request = MessageConvert.bundle2Request(chunkMessage.bundle);
                    }
                }
            }

            if (request != null) {
                // The caller's key becomes the request's message id whenever the two differ.
                if (!TextUtils.equals(request.getId(), key)) {
                    request.updateMessageID(MessageID.newMid(key));
                }

                if (request.hasAttr(Attributes.REQUEST_TIMEOUT)) {
                    long timeout = request.attr(Attributes.REQUEST_TIMEOUT).get();
                    // A timeout of zero or below leaves the request's own timeout unchanged.
                    if (timeout > 0) {
                        request.setTimeout(timeout);
                    }
                }

                if (request.hasAttr(Attributes.CLIENT_SEND_TIME)) {
                    request.setClientTime(request.attr(Attributes.CLIENT_SEND_TIME).get());
                }

                // When both checks pass, the stack for this URL is written into data and delete
                // stays false, so the bundle keeps it; otherwise the bundle is cleared after
                // sending.
                if (IPCShareProxy.isFlowControlForMultiProcess() && IPCShareProxy.isNeedCatchCallStack(request.url())) {
                    String url = request.url();
                    TraceLogger.i(getLogTag(), "Catch call stack for url ", url);
                    CallStackConvert.catchStack2Bundle(data, url);
                } else {
                    delete = true;
                }
                // The request is sent without a local callback.
                LWP.ask(request, null);
            } else if (response != null) {
                if (response.hasAttr(Attributes.CLIENT_RECV_TIME)) {
                    response.setClientRecvTime(response.attr(Attributes.CLIENT_RECV_TIME).get());
                }
                if (response.hasAttr(Attributes.CLIENT_SEND_TIME)) {
                    response.setClientSendTime(response.attr(Attributes.CLIENT_SEND_TIME).get());
                }
                // The response is marked REMOTE before pushAck files it under the caller's key.
                response.attr(Attributes.REMOTE).set(true);
                IPCCallbackManager.getInstance().pushAck(key, response);
                delete = true;
            } else if (!TextUtils.isEmpty(callStackStr)) {
                CallStackCatcher.catchCallStack(CallStackConvert.getUrlFromBundle(data), callStackStr);
                delete = true;
            }

            // Clearing covers responses, call-stack bundles and requests whose stack was not
            // captured.
            if (delete) {
                data.clear();
            }
        }

        @Override
        public void tokenChanged(String messageId, String token) throws RemoteException {
            tokenChangedAsync(messageId, token);
        }

        /**
         * The first argument becomes the key of the ack and the second is sent to LWP; if either
         * is empty the call is ignored. With the ANR option on and a cache executor present, the
         * LWP call leaves the binder thread.
         */
        private void deviceTokenChangedAsync(final String oldToken, final String newToken) {
            if (!TextUtils.isEmpty(oldToken) && !TextUtils.isEmpty(newToken)) {
                if (IPCShareProxy.isAnrOpt() && IPCShareProxy.getCacheExecutor() != null) {
                    final IOExecutor.Task task = new IOExecutor.Task("token-req") {

                        @Override
                        public void run() {
                            // Here the thread id is the executor thread's, so a callback that
                            // fires synchronously on that thread is reposted by postTokenAck.
                            final long threadId = Thread.currentThread().getId();
                            LWP.deviceTokenChanged(newToken, response -> onTokenResponse(oldToken, threadId, response));
                        }

                        private void onTokenResponse(String oldToken, long threadId, Response response) {
                            postTokenAck(oldToken, response, threadId);
                        }
                    };
                    IPCShareProxy.getCacheExecutor().post(task);
                } else {
                    final long threadId = Thread.currentThread().getId();
                    // Without the executor, the LWP call runs on the binder thread and its id is
                    // the one compared later.
                    LWP.deviceTokenChanged(newToken, response -> handleDeviceTokenResponse(oldToken, threadId, response));
                }
            }
        }

        /**
         * Both handlers delegate to postTokenAck; this one serves tokenChangedAsync and the next
         * serves deviceTokenChangedAsync.
         */
        private void handleTokenResponse(String oldToken, long threadId, Response response) {
            postTokenAck(oldToken, response, threadId);
        }

        private void handleDeviceTokenResponse(String oldToken, long threadId, Response response) {
            postTokenAck(oldToken, response, threadId);
        }

        /**
         * Response.response pairs the LWP reply with the message id built from the old token,
         * which is what IPCCallbackManager delivers to callbacks.
         */
        private void dispatchResponse(final MessageID key, final Response response) {
            if (key != null && response != null) {
                final Response callbackResponse = Response.response(response, key);
                IPCCallbackManager.getInstance().onReceive(callbackResponse);
            }
        }

        /**
         * Drops the reply silently when oldToken is empty, the response is null or
         * MessageID.newMid returns null.
         */
        private void postTokenAck(String oldToken, final Response response, final long threadId) {
            if (!TextUtils.isEmpty(oldToken) && response != null) {
                final MessageID key = MessageID.newMid(oldToken);
                if (key != null) {
                    // Still on the requesting thread: hand the dispatch off to the cache executor.
                    if (Thread.currentThread().getId() == threadId && IPCShareProxy.getCacheExecutor() != null) {
                        IOExecutor.Task task = new IOExecutor.Task("token-res"){
                            @Override
                            public void run() {
                                dispatchResponse(key, response);
                            }
                        };
                        IPCShareProxy.getCacheExecutor().post(task);
                    } else {
                        // A reply arriving on a different thread, or one arriving when there is no
                        // executor, is dispatched directly on that thread.
                        dispatchResponse(key, response);
                    }
                }
            }
        }

        /**
         * Same flow as deviceTokenChangedAsync, but through LWP.tokenChanged; the binder's
         * messageId parameter becomes oldToken and thus the key of the ack.
         */
        private void tokenChangedAsync(final String oldToken, final String newToken) {
            if (!TextUtils.isEmpty(oldToken) && !TextUtils.isEmpty(newToken)) {
                if (IPCShareProxy.isAnrOpt() && IPCShareProxy.getCacheExecutor() != null) {
                    IOExecutor.Task task = new IOExecutor.Task("token-req") {

                        @Override
                        public void run() {
                            final long threadId = Thread.currentThread().getId();
                            LWP.tokenChanged(newToken, response -> onTokenResponse(oldToken, threadId, response));
                        }

                        private void onTokenResponse(String oldToken, long threadId,
                                                     Response response) {
                            postTokenAck(oldToken, response, threadId);
                        }
                    };
                    IPCShareProxy.getCacheExecutor().post(task);
                } else {
                    final long threadId = Thread.currentThread().getId();
                    LWP.tokenChanged(newToken, response -> handleTokenResponse(oldToken, threadId, response));
                }
            }
        }

        /**
         * Uses the same same-thread rule as postTokenAck. The thread id comes from the binder
         * thread that called detectRTT, so a synchronous RTT callback is moved onto the cache
         * executor when one is configured.
         */
        private void dispatchNetChange(final NetworkListener.NetworkAction action, final long rtt, final long threadId) {
            if (Thread.currentThread().getId() == threadId && IPCShareProxy.getCacheExecutor() != null) {
                IPCShareProxy.getCacheExecutor().post(new IOExecutor.Task("detect-res") {
                    @Override
                    public void run() {
                        IPCCallbackManager.getInstance().onNetChanged(action, RttConvert.rtt2Bundle(rtt));
                    }
                });
            } else {
                // Both branches convert the rtt with RttConvert.rtt2Bundle before notifying.
                IPCCallbackManager.getInstance().onNetChanged(action, RttConvert.rtt2Bundle(rtt));
            }
        }

        private void notifyNetChangeAsync() {
            // detectNet returns at once; the outcome reaches clients through the callback manager.
            IPCCallbackManager.getInstance().onNetChangeAsync();
        }

    }

    /**
     * A second route for lifecycle commands: it acts only on Intents with the IPC_CALL action
     * whose sender passes the isOtherUid check.
     */
    private BroadcastReceiver ipcCallReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && "com.selrovel.protocol.multiprocess.IPC_CALL".equals(intent.getAction())) {
                // The "app-uid" extra defaults to 0 when absent, and that value is what isOtherUid
                // checks.
                int callPid = intent.getIntExtra("app-uid", 0);
                if (MultiProcessUtils.isOtherUid(context, callPid)) {
                    TraceLogger.i("Broadcast from the other app: %d", callPid);
                    return;
                }
                // The "ipc-call" extra names the command to run.
                String method = intent.getStringExtra("ipc-call");
                switch (method) {
                    case "logout":
                        PushCoreService.this.logoutLwp();
                        break;
                    case "pause":
                        PushCoreService.this.pauseLwp();
                        break;
                    case "resume":
                        PushCoreService.this.resumeLwp();
                        break;
                    case "disconnect":
                        PushCoreService.this.disconnectLwp();
                        break;
                    case "destroy":
                        PushCoreService.this.destroyAndExit();
                        break;
                    // Unlike the binder's refreshCacheHeader, this route refreshes only while the
                    // agent reports a connection.
                    case "refreshCacheHeader":
                        if (PushCoreService.this.isLwpConnected()) {
                            PushCoreService.this.refreshLwpCacheHeader();
                        }
                        break;
                    default:
                        // Unknown command names are logged and otherwise ignored.
                        TraceLogger.w(getLogTag(), "Invalid method");
                }
            }
        }

    };
    /**
     * Created in onCreate, which Android runs before onBind, so onBind returns a built binder.
     */
    private CoreBinder coreBinder;

    private LogTag logTag;

    @Override
    public Class<?> getKernelClass() {
        return KernelService.class;
    }

    @Override
    public LogTag getLogTag() {
        // Built lazily on first use and reused, so each log call shares one tag instance.
        if (logTag == null) {
            logTag = new LogTag("[PushCore]");
        }
        return logTag;
    }

    @Override
    public Class<?> getMainClass() {
        return PushCoreService.class;
    }

    @Override
    public int getNotificationId() {
        // Matches the id returned by KernelService.getNotificationId.
        return 1912543013;
    }

    @Override
    public IBinder onBind(Intent intent) {
        TraceLogger.i(getLogTag(), "onBind called");
        // Foreground detection runs on every bind before the binder is returned.
        Foreground.get().detect();
        return coreBinder;
    }

    @Override
    public void onBootstrapStart() {
        // In single mode the process kills itself, so no proxy, agent or keep-alive is set up.
        if (MultiProcessUtils.isSingleModeSet()) {
            TraceLogger.i(getLogTag(), "Single mode exit");
            Process.killProcess(Process.myPid());
            return;
        }
        // Order matters: bootstrap first, then the local agent that isLwpConnected reads, then
        // keep-alive.
        IPCShareProxy.onCreateBoostrapForPush(getApplication(), PushCoreService.class);
        IPCShareProxy.setLwpAgent(IPCShareProxy.createLocalAgent());
        IPCShareProxy.startKeepAlive();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The push manager is initialised before the binder and receiver exist, so any incoming
        // call finds it ready.
        PushServiceManager.getInstance(this).init2(false);
        coreBinder = new CoreBinder();
        registerIpcReceiver();
        TraceLogger.i(getLogTag(), "onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered after super.onDestroy; failures are only logged.
        unregisterIpcReceiver();
        TraceLogger.i(getLogTag(), "onDestroy");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // The m_pid extra is logged, or -1 when the starting intent lacks it.
            TraceLogger.i(getLogTag(), "Start from %d", intent.getIntExtra("m_pid", -1));
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void destroyAndExit() {
        TraceLogger.i(getLogTag(), "destroy and exit");
        // Reached from both the binder's destroy and the "destroy" broadcast.
        MultiProcessUtils.destroyChildProcess();
    }

    private void disconnectLwp() {
        LWP.disconnect();
    }

    private boolean isLwpConnected() {
        // Returns false when no agent has been set, as in single mode where onBootstrapStart exits
        // before setting one.
        if (IPCShareProxy.getLwpAgent() != null) {
            return IPCShareProxy.getLwpAgent().isConnected();
        }
        return false;
    }

    private void logoutLwp() {
        LWP.logout();
    }

    private void pauseLwp() {
        LWP.pause();
    }

    private void refreshLwpCacheHeader() {
        LWP.refreshCacheHeader();
    }

    private void registerIpcReceiver() {
        try {
            IntentFilter intentFilter = new IntentFilter("com.selrovel.protocol.multiprocess.IPC_CALL");
            // Senders must hold the permission from getIpcPermission; a registration failure is
            // only logged, and the service then runs without the broadcast route.
            registerReceiver(ipcCallReceiver, intentFilter,
                    MultiProcessUtils.getIpcPermission(this), null);
        } catch (Exception e) {
            TraceLogger.i(getLogTag(), "register exp: %s", e.getMessage());
        }
    }

    private void unregisterIpcReceiver() {
        try {
            // Exceptions are swallowed, which covers unregistering a receiver whose registration
            // had failed.
            unregisterReceiver(ipcCallReceiver);
        } catch (Exception e) {
            TraceLogger.i(getLogTag(), "unregister exp: %s", e.getMessage());
        }
    }

    private void resumeLwp() {
        LWP.resume();
    }

    /**
     * Companion service returned by getKernelClass; it reports the same notification id as the
     * main service.
     */
    public static class KernelService extends LWPService.KernelService {

        @Override
        public int getNotificationId() {
            return 1912543013;
        }

    }

}
