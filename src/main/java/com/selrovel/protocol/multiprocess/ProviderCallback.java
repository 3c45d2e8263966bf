/*
 * Implements the IPC callback for a non-main process by forwarding each event or query to the main
 * process. It does this through ContentResolver.call on MainInfoProvider.CONTENT_URI. Each request
 * is selected by a method-name string, carries the caller's uid added by attachAppUid, and reads
 * its answer from a named key of the returned bundle. Each provider call catches Throwable and
 * falls back to a default of 0, null or the caller's default. onIpcProvided handles an unavailable
 * IPC channel: it either ends the child when the main process is running or counts the failure
 * towards MultiProcessUtils' IPC window.
 */
package com.selrovel.protocol.multiprocess;

import android.content.Context;
import android.os.Bundle;

import com.selrovel.protocol.android.log.StatisticsWorker;
import com.selrovel.protocol.android.log.TraceLogger;
import com.selrovel.protocol.core.Response;
import com.selrovel.protocol.ipc.IPCCallbackManager;
import com.selrovel.protocol.ipc.IPCShareProxy;
import com.selrovel.protocol.ipc.IProcessCallback;
import com.selrovel.protocol.ipc.MessageTools;
import com.selrovel.protocol.multiprocess.provider.MainInfoProvider;
import com.selrovel.protocol.multiprocess.provider.SerializableMap;
import com.selrovel.protocol.multiprocess.service.PushServiceManager;

import java.util.Map;

public class ProviderCallback implements IProcessCallback{

    /**
     * Application context, so an Activity passed in is not retained. It stays null for a null
     * argument, and every query then returns its default.
     */
    private Context context;

    public ProviderCallback(Context context){
        if(context != null) {
            this.context = context.getApplicationContext();
        }
    }

    /**
     * True only when the main process answers with a positive "m_pid"; a failed call gives 0 and
     * so false.
     */
    @Override
    public boolean onTokenRequired(int sender) {
        return callTokenRequired(sender) > 0;
    }

    @Override
    public boolean onTokenInvalid(int sender) {
        return callTokenInvalid(sender) > 0;
    }

    @Override
    public void onReceiveResponse(Response response) {
        if(response == null){
            return;
        }
        String messageId = response.getId();
        for(Bundle bundle: MessageTools.message2Bundles(response)) {
            if(bundle != null) {
                sendResponse(messageId, bundle);
            }
        }
    }

    @Override
    public boolean onNetChanged(int state, Bundle options) {
        return callNetChanged(state, options) > 0;
    }

    @Override
    public void startProcess(boolean toMain) {
        if(toMain){
            PushServiceManager.getInstance(context).startMainProcess();
        }else{
            PushServiceManager.getInstance(context).keepPushAlive();
        }
    }

    @Override
    public Map<String, String> cacheHeaders(int skewTime) {
        return queryCacheHeaders(skewTime);
    }

    @Override
    public void onIpcProvided(String from, boolean exp){
        if(!exp && !IPCShareProxy.isMainProcess()){
            TraceLogger.i("Ipc for %s invalid", from);
            if(IPCShareProxy.isIPCInvalidDowngrade()) {
                // A pid of 0 skips the /proc fallback, so only the running-process list decides.
                if(MultiProcessUtils.isProcessMatch(context, "MAIN", 0)) {
                    StatisticsWorker.commitIPCGettingFail("ipcProvided", -1);
                    TraceLogger.i("Main-alive: send broadcast");
                    IPCCallbackManager.getInstance().onProcessModeReset();
                    TraceLogger.i("Main-alive: destroy, exit");
                    // Kills this process; onProcessModeReset must run before it, or the reset
                    // would never be sent.
                    com.selrovel.protocol.multiprocess.MultiProcessUtils.destroyChildProcess();
                }else{
                    StatisticsWorker.commitIPCGettingFail("ipcProvided", -2);
                    com.selrovel.protocol.multiprocess.MultiProcessUtils.increaseIpcInvalidCount();
                }
            }else{
                StatisticsWorker.commitIPCGettingFail("ipcProvided", -3);
            }
        }
    }

    @Override
    public int getXpnFlag(int defValue) {
        return queryXpnFlag(defValue);
    }

    @Override
    public byte[] getAuthSyncContextInfo() {
        return queryAuthContext();
    }

    @Override
    public Map<String, String> getAuthHeaders() {
        return queryAuthHeaders();
    }

    @Override
    public Map<String, String> getExtras() {
        return queryExtras();
    }

    @Override
    public long getMainOrgId() {
        return queryMainOrgId();
    }

    /**
     * Returns defValue when the context is null, the provider returns null, the key is missing, or
     * the call throws.
     */
    private int queryXpnFlag(int defValue){
        int flag = defValue;
        try {
            if(context != null) {
                // The method name alone selects the query, so the arg string is empty.
                Bundle bundle = context.getContentResolver().call(MainInfoProvider.CONTENT_URI, "get_xpn_flag", "", com.selrovel.protocol.multiprocess.MultiProcessUtils.attachAppUid(context, null));
                if(bundle != null){
                    flag = bundle.getInt("xpn_flag", defValue);
                }
            }
        } catch (Throwable throwable) {
            TraceLogger.e("Get xpn flag exp", throwable);
        }
        return flag;
    }

    private byte[] queryAuthContext(){
        // This local shadows the field, which is why the field is reached through this.context
        // below.
        byte[] context = null;
        try {
            if(this.context != null) {
                Bundle bundle = this.context.getContentResolver().call(MainInfoProvider.CONTENT_URI, "get_auth_context", "", com.selrovel.protocol.multiprocess.MultiProcessUtils.attachAppUid(this.context, null));
                if (bundle != null) {
                    context = bundle.getByteArray("auth_context");
                }
            }
        } catch (Throwable throwable) {
            TraceLogger.e("Get auth sync context exp", throwable);
        }
        return context;
    }

    private Map<String, String> queryAuthHeaders(){
        Map<String, String> headers = null;
        try {
            if(context != null) {
                Bundle bundle = context.getContentResolver().call(MainInfoProvider.CONTENT_URI, "get_auth_headers", "", com.selrovel.protocol.multiprocess.MultiProcessUtils.attachAppUid(context, null));
                if (bundle != null) {
                    // A value of another type throws ClassCastException, which the catch below
                    // turns into a null result.
                    SerializableMap map = (SerializableMap) bundle.getSerializable("auth_headers");
                    if(map != null){
                        headers = map.getMap();
                    }
                }
            }
        } catch (Throwable exp) {
            TraceLogger.e("Get auth headers exp", exp);
        }
        return headers;
    }

    private Map<String, String> queryExtras(){
        Map<String, String> extras = null;
        try {
            if(context != null) {
                Bundle bundle = context.getContentResolver().call(MainInfoProvider.CONTENT_URI, "get_extras", "", com.selrovel.protocol.multiprocess.MultiProcessUtils.attachAppUid(context, null));
                if (bundle != null) {
                    SerializableMap map = (SerializableMap) bundle.getSerializable("extras");
                    if(map != null){
                        extras = map.getMap();
                    }
                }
            }
        } catch (Throwable exp) {
            TraceLogger.e("Get extras exp", exp);
        }
        return extras;
    }

    /**
     * 0 is returned both on failure and for a real 0, so callers cannot tell the two apart.
     */
    private long queryMainOrgId(){
        long orgId = 0;
        try {
            if(context != null) {
                Bundle bundle = context.getContentResolver().call(MainInfoProvider.CONTENT_URI, "get_org_id", "", com.selrovel.protocol.multiprocess.MultiProcessUtils.attachAppUid(context, null));
                if (bundle != null) {
                    orgId = bundle.getLong("org_id", 0);
                }
            }
        } catch (Throwable exp) {
            TraceLogger.e("Get main org id exp", exp);
        }
        return orgId;
    }

    /**
     * The sender id travels as the string arg. The main process replies with its pid, and 0 means
     * no usable answer.
     */
    private int callTokenRequired(int sender){
        int mainPid = 0;
        try {
            if(this.context != null) {
                Bundle bundle = this.context.getContentResolver().call(MainInfoProvider.CONTENT_URI, "onTokenRequired", String.valueOf(sender), com.selrovel.protocol.multiprocess.MultiProcessUtils.attachAppUid(this.context, null));
                if (bundle != null) {
                    mainPid = bundle.getInt("m_pid", 0);
                }
            }
        } catch (Throwable throwable) {
            TraceLogger.e("OnTokenRequired exp", throwable);
        }
        return mainPid;
    }

    private int callTokenInvalid(int sender){
        int mainPid = 0;
        try {
            if(this.context != null) {
                Bundle bundle = this.context.getContentResolver().call(MainInfoProvider.CONTENT_URI, "onTokenInvalid", String.valueOf(sender), com.selrovel.protocol.multiprocess.MultiProcessUtils.attachAppUid(this.context, null));
                if (bundle != null) {
                    mainPid = bundle.getInt("m_pid", 0);
                }
            }
        } catch (Throwable throwable) {
            TraceLogger.e("OnTokenInvalid exp", throwable);
        }
        return mainPid;
    }

    /**
     * The caller's options are nested under "info", separate from the top-level "app-uid" key. The
     * process mode is passed as the arg string.
     */
    private int callNetChanged(int processMode, Bundle data) {
        int mainPid = 0;
        try {
            if(this.context != null) {
                Bundle send = new Bundle();
                send.putBundle("info", data);
                Bundle bundle = this.context.getContentResolver().call(MainInfoProvider.CONTENT_URI, "onNetChanged", String.valueOf(processMode), com.selrovel.protocol.multiprocess.MultiProcessUtils.attachAppUid(this.context, send));
                if (bundle != null) {
                    mainPid = bundle.getInt("m_pid", 0);
                }
            }
        } catch (Throwable throwable) {
            TraceLogger.e("OnNetChange exp", throwable);
        }
        return mainPid;
    }

    /**
     * The provider's reply is ignored. attachAppUid adds "app-uid" to the caller's bundle itself.
     */
    private void sendResponse(String id, Bundle bundle){
        try {
            if(this.context != null) {
                this.context.getContentResolver().call(MainInfoProvider.CONTENT_URI, "receive_response", id, com.selrovel.protocol.multiprocess.MultiProcessUtils.attachAppUid(this.context, bundle));
            }
        } catch (Throwable throwable) {
            TraceLogger.e("On receive response exp", throwable);
        }
    }

    /**
     * Public, so it can be called without the interface. skewTime is sent as the arg string, and
     * null means no headers or a failed call.
     */
    public Map<String, String> queryCacheHeaders(int skewTime) {
        Map<String, String> headers = null;
        try {
            if(this.context != null) {
                Bundle bundle = this.context.getContentResolver().call(MainInfoProvider.CONTENT_URI, "cache_headers", String.valueOf(skewTime), com.selrovel.protocol.multiprocess.MultiProcessUtils.attachAppUid(this.context, null));
                if (bundle != null) {
                    SerializableMap map = (SerializableMap) bundle.getSerializable("cache_headers");
                    if (map != null) {
                        headers = map.getMap();
                    }
                }
            }
        } catch (Throwable throwable) {
            TraceLogger.e("Cache headers exp", throwable);
        }
        return headers;
    }
}
