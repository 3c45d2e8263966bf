// Plain stand-in for the native library gaea (long-link client and config notices) under Robolectric.
package com.dingtalk.gaea.jni;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Registered in src/test/resources/robolectric.properties for the CppProxy classes of GaeaLwpNative and
 * GaeaNotifyCallback. The client keeps its config, callback and delegates; it has no link to a server, so it
 * answers each request, once initialised, as a client without a link does: status 408 with the request's
 * message id.
 */
public final class GaeaJniLibrary {
    static final String STATUS_OFFLINE = "408";

    private GaeaJniLibrary() {
    }

    @Implements(GaeaLwpNative.CppProxy.class)
    public static class ShadowGaeaLwpNative {
        // One client per process; a proxy is only a handle on it.
        private static GaeaLwpNative client;
        private static GaeaConfig config;
        private static GaeaLwpCallback callback;
        private static GaeaTokenDelegate tokenDelegate;
        private static GaeaLogInterface logDelegate;
        private static GaeaTraceInterface traceDelegate;
        private static GaeaConfigInterface configDelegate;
        int released;

        @Implementation
        protected static GaeaLwpNative getGaeaLwpNative() {
            if (client == null) {
                client = Shadow.newInstance(GaeaLwpNative.CppProxy.class, new Class<?>[]{long.class}, new Object[]{1L});
            }
            return client;
        }

        @Implementation
        protected void initNative(long nativeRef, GaeaConfig config, GaeaLwpCallback callback) {
            ShadowGaeaLwpNative.config = config;
            ShadowGaeaLwpNative.callback = callback;
        }

        @Implementation
        protected void setTokenServiceNative(long nativeRef, GaeaTokenDelegate tokenDelegate) {
            ShadowGaeaLwpNative.tokenDelegate = tokenDelegate;
        }

        @Implementation
        protected void setLogServiceNative(long nativeRef, GaeaLogInterface logDelegate) {
            ShadowGaeaLwpNative.logDelegate = logDelegate;
        }

        @Implementation
        protected void setTraceServiceNative(long nativeRef, GaeaTraceInterface traceDelegate) {
            ShadowGaeaLwpNative.traceDelegate = traceDelegate;
        }

        @Implementation
        protected void setConfigServiceNative(long nativeRef, GaeaConfigInterface configDelegate) {
            ShadowGaeaLwpNative.configDelegate = configDelegate;
        }

        @Implementation
        protected void sendNative(long nativeRef, GaeaRequest request) {
            if (callback != null) {
                callback.onResponse(request, new GaeaResponse(STATUS_OFFLINE, request.messageId,
                        new HashMap<String, ArrayList<String>>(), new byte[0]));
            }
        }

        // A destroyed client answers no more requests until it is initialised again.
        @Implementation
        protected void destroyNative(long nativeRef) {
            callback = null;
        }

        // The handle is released; the next getGaeaLwpNative hands out a new one.
        @Implementation
        protected void nativeDestroy(long nativeRef) {
            released++;
            client = null;
        }
    }

    @Implements(GaeaNotifyCallback.CppProxy.class)
    public static class ShadowGaeaNotifyCallback {
        final List<GaeaNotifyModel> notified = new ArrayList<>();
        int released;

        @Implementation
        protected void onNotifyCallbackNative(long nativeRef, GaeaNotifyModel model) {
            notified.add(model);
        }

        @Implementation
        protected void nativeDestroy(long nativeRef) {
            released++;
        }
    }
}
