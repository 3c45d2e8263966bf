// Plain stand-in for the native libraries c++_shared, gaea and GaeaConfigJni (the config engine) under Robolectric.
package com.alibaba.dingtalk.gaea.config.jni;

import android.os.RemoteException;

import com.alibaba.dingtalk.gaea.config.track.JniTrack;
import com.dingtalk.gaea.jni.StorageHit;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import unnamed.LibraryLoader;

/**
 * Registered in src/test/resources/robolectric.properties: LibraryLoader finds the three libraries, and
 * ConfigServiceJni's external functions run here. The engine keeps the values, services and listeners it is
 * given; a value it was not given answers the caller's default; each call that hands a Callback is answered.
 * It has no server, so it never sends an RPC or HTTP request of its own.
 */
public final class GaeaConfigJniLibrary {
    private GaeaConfigJniLibrary() {
    }

    @Implements(LibraryLoader.class)
    public static class ShadowLibraryLoader {
        private static final Set<String> LIBRARIES = new HashSet<>(Arrays.asList("c++_shared", "gaea", "GaeaConfigJni"));

        @Implementation
        protected static void load(String name) {
            if (!LIBRARIES.contains(name)) {
                throw new UnsatisfiedLinkError("no stand-in for native library " + name);
            }
        }
    }

    @Implements(ConfigServiceJni.class)
    public static class ShadowConfigServiceJni {
        private final Map<String, String> values = new HashMap<>();
        private final Map<Long, String> subscriptionKeys = new HashMap<>();
        private final Map<Long, OnNotifyCallback> subscriptions = new HashMap<>();
        private long lastSubscription;
        private long globalVersion;
        private long fastVersion;
        private String fastUrl;
        private boolean started;
        private boolean debuggable;
        private boolean traceLogEnabled;
        private boolean optimiseStart;
        private String deviceId;
        private String userAgent;
        private String host;
        private ConfigModel config;
        private Storage storage;
        private RpcService rpcService;
        private Request httpRequest;
        private JniTrack track;
        private OnLogListener logListener;
        private SettingListener settingListener;

        @Implementation
        protected void nativeStart() {
            started = true;
        }

        @Implementation
        protected void nativeShutdown() {
            started = false;
        }

        @Implementation
        protected void setDebuggable(boolean debuggable) {
            this.debuggable = debuggable;
        }

        @Implementation
        protected String nativeVersion() {
            return "host-stand-in";
        }

        @Implementation
        protected void nativeInitialize(Storage storage, String deviceId, String ua, String host) {
            this.storage = storage;
            this.deviceId = deviceId;
            this.userAgent = ua;
            this.host = host;
        }

        @Implementation
        protected void nativeInitLogging() {
        }

        @Implementation
        protected void nativeInitConfig(ConfigModel config) {
            this.config = config;
        }

        // The engine holds no per-organization values, so an organization reads the values it holds.
        @Implementation
        protected String nativeGetStringWithOrgId(String module, String key, long orgId, String defaultValue, StorageHit isHit) {
            return nativeGetString(module, key, defaultValue, isHit);
        }

        @Implementation
        protected boolean nativeGetBooleanWithOrgId(String module, String key, long orgId, boolean defaultValue, StorageHit isHit) {
            return nativeGetBoolean(module, key, defaultValue, isHit);
        }

        @Implementation
        protected String nativeGetString(String module, String key, String defaultValue, StorageHit isHit) {
            String value = values.get(module + "/" + key);
            isHit.hit = value != null;
            return value != null ? value : defaultValue;
        }

        @Implementation
        protected boolean nativeGetBoolean(String module, String key, boolean defaultValue, StorageHit isHit) {
            return Boolean.parseBoolean(nativeGetString(module, key, String.valueOf(defaultValue), isHit));
        }

        @Implementation
        protected long nativeGetIndexVersion() {
            return globalVersion;
        }

        @Implementation
        protected long nativeGetGlobalVersion() {
            return globalVersion;
        }

        @Implementation
        protected long getLatestFastGlobalSettingVersion() {
            return fastVersion;
        }

        @Implementation
        protected void fetchPreLoginConfig(Callback callback) {
            callback.onResult(new Result());
        }

        @Implementation
        protected void updateString(String module, String key, String value, Callback callback) {
            values.put(module + "/" + key, value);
            globalVersion++;
            Setting setting = new Setting();
            setting.setModule(module);
            setting.setKey(key);
            setting.setValue(value);
            if (settingListener != null) {
                settingListener.onChanged(Collections.singletonList(setting));
            }
            for (Map.Entry<Long, String> entry : new ArrayList<>(subscriptionKeys.entrySet())) {
                if (entry.getValue().equals(module + "/" + key)) {
                    try {
                        subscriptions.get(entry.getKey()).onCallbck(module, key, value, globalVersion);
                    } catch (RemoteException gone) {
                        // The subscriber's process is gone: it hears no more.
                        unSubscribe(entry.getKey());
                    }
                }
            }
            callback.onResult(new Result());
        }

        @Implementation
        protected void updateBoolean(String module, String key, boolean value, Callback callback) {
            updateString(module, key, String.valueOf(value), callback);
        }

        // Sync data comes in the server's encoding, which the stand-in does not read; the call is answered.
        @Implementation
        protected void nativeUpdateSyncData(ArrayList<byte[]> settings, Callback callback) {
            callback.onResult(new Result());
        }

        @Implementation
        protected void updateFastSyncData(String base64Data, Callback callback) {
            callback.onResult(new Result());
        }

        @Implementation
        protected void nativeUpdateFastConfig(String url, long version) {
            fastUrl = url;
            fastVersion = version;
        }

        @Implementation
        protected void nativeSetConfigTrackService(JniTrack jniTrack) {
            track = jniTrack;
        }

        @Implementation
        protected void nativeOptimiseStart(boolean opt) {
            optimiseStart = opt;
        }

        @Implementation
        protected void nativeSetStorage(Storage storage) {
            this.storage = storage;
        }

        @Implementation
        protected void setRpcService(RpcService rpcService) {
            this.rpcService = rpcService;
        }

        @Implementation
        protected void nativeSetHttpRequest(Request request) {
            httpRequest = request;
        }

        // Results of requests the engine sent: it sends none, so no callbackPtr waits for one.
        @Implementation
        protected void nativeGetRpcResult(RpcResult result, long callbackPtr) {
        }

        @Implementation
        protected void nativeHttpRequestResult(HttpResult result, long callbackPtr) {
        }

        @Implementation
        protected void nativeGetHttpResult(Result result, long callbackPtr) {
        }

        @Implementation
        protected long subscribe(String module, String key, OnNotifyCallback callback) {
            long id = ++lastSubscription;
            subscriptionKeys.put(id, module + "/" + key);
            subscriptions.put(id, callback);
            return id;
        }

        @Implementation
        protected void unSubscribe(long id) {
            subscriptionKeys.remove(id);
            subscriptions.remove(id);
        }

        @Implementation
        protected void setNativeLogHandler(OnLogListener logListener) {
            this.logListener = logListener;
        }

        @Implementation
        protected void nativeSetSettingListener(SettingListener listeners) {
            settingListener = listeners;
        }

        @Implementation
        protected void setTraceLogEnable(boolean enable) {
            traceLogEnabled = enable;
        }

        // The query condition names the organizations asked about, as UTF-8 text "id,id,...".
        @Implementation
        protected byte[] nativeGetConfQueryCondition(ArrayList<Long> orgIds) {
            StringBuilder ids = new StringBuilder();
            for (Long orgId : orgIds) {
                ids.append(ids.length() == 0 ? "" : ",").append(orgId);
            }
            return ids.toString().getBytes(StandardCharsets.UTF_8);
        }
    }
}
