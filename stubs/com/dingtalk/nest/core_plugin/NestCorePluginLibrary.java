// Plain stand-in for the native nest runtime library under Robolectric.
package com.dingtalk.nest.core_plugin;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Registered in src/test/resources/robolectric.properties for the CppProxy classes of NestNestCorePlugin and of
 * the callbacks the runtime hands to Java. The runtime keeps the services set on it and what each callback
 * proxy hands back; it runs no nest pages of its own, so it calls none of those services.
 */
public final class NestCorePluginLibrary {
    private NestCorePluginLibrary() {
    }

    @Implements(NestNestCorePlugin.CppProxy.class)
    public static class ShadowNestNestCorePlugin {
        static NestNetServiceCreator netServiceCreator;
        static NestJsapiServiceCreator jsapiServiceCreator;
        static NestUtServiceCreator utServiceCreator;
        static NestSchemeService schemeService;
        static NestUserServiceCreator userServiceCreator;
        static NestEnvironmentService environmentService;
        static NestSyncServiceCreator syncServiceCreator;
        int released;

        @Implementation
        protected static void setNetServiceCreator(NestNetServiceCreator creator) {
            netServiceCreator = creator;
        }

        @Implementation
        protected static void setJsapiServiceCreator(NestJsapiServiceCreator creator) {
            jsapiServiceCreator = creator;
        }

        @Implementation
        protected static void setUtServiceCreator(NestUtServiceCreator creator) {
            utServiceCreator = creator;
        }

        @Implementation
        protected static void setSchemeService(NestSchemeService service) {
            schemeService = service;
        }

        @Implementation
        protected static void setUserServiceCreator(NestUserServiceCreator creator) {
            userServiceCreator = creator;
        }

        @Implementation
        protected static void setEnvironmentService(NestEnvironmentService service) {
            environmentService = service;
        }

        @Implementation
        protected static void setSyncServiceCreator(NestSyncServiceCreator creator) {
            syncServiceCreator = creator;
        }

        /**
         * The native object behind nativeRef is not freed here; released only counts the calls, so
         * a proxy released twice shows 2.
         */
        @Implementation
        protected void nativeDestroy(long nativeRef) {
            released++;
        }
    }

    @Implements(NestJsapiCallback.CppProxy.class)
    public static class ShadowNestJsapiCallback {
        NestJsapiResult result;
        int errorCode;
        String errorMsg;
        int released;

        /**
         * Nothing reaches the runtime: result keeps only the last success, and a later failure
         * sets errorCode and errorMsg without clearing it, so both can be set at once.
         */
        @Implementation
        protected void onSuccessNative(long nativeRef, NestJsapiResult result) {
            this.result = result;
        }

        @Implementation
        protected void onFailureNative(long nativeRef, int errorCode, String errorMsg) {
            this.errorCode = errorCode;
            this.errorMsg = errorMsg;
        }

        @Implementation
        protected void nativeDestroy(long nativeRef) {
            released++;
        }
    }

    @Implements(NestPushListener.CppProxy.class)
    public static class ShadowNestPushListener {
        byte[] payload;
        NestPushAckStatus ackStatus;
        int released;

        /**
         * The push is not handed to the runtime; only the last payload and ack status are kept,
         * each call overwriting the one before.
         */
        @Implementation
        protected void onPushNative(long nativeRef, byte[] payload, NestPushAckStatus actionOnPush) {
            this.payload = payload;
            ackStatus = actionOnPush;
        }

        @Implementation
        protected void nativeDestroy(long nativeRef) {
            released++;
        }
    }

    @Implements(NestRequestListener.CppProxy.class)
    public static class ShadowNestRequestListener {
        NestResponse response;
        NestErrorResult error;
        int released;

        @Implementation
        protected void onSuccessNative(long nativeRef, NestResponse response) {
            this.response = response;
        }

        @Implementation
        protected void onFailureNative(long nativeRef, NestErrorResult error) {
            this.error = error;
        }

        @Implementation
        protected void nativeDestroy(long nativeRef) {
            released++;
        }
    }

    @Implements(NestSyncStreamAck.CppProxy.class)
    public static class ShadowNestSyncStreamAck {
        boolean succeeded;
        String failure;
        int released;

        @Implementation
        protected void successNative(long nativeRef) {
            succeeded = true;
        }

        @Implementation
        protected void failedNative(long nativeRef, String reason) {
            failure = reason;
        }

        @Implementation
        protected void nativeDestroy(long nativeRef) {
            released++;
        }
    }

    @Implements(NestSyncStreamEventListener.CppProxy.class)
    public static class ShadowNestSyncStreamEventListener {
        NestSyncDataExtend rebaseExtend;
        NestSyncStreamAck rebaseAck;
        Boolean syncStarted;
        Boolean syncEnded;
        int released;

        @Implementation
        protected void onRebaseNative(long nativeRef, NestSyncDataExtend extend, NestSyncStreamAck ack) {
            rebaseExtend = extend;
            rebaseAck = ack;
        }

        // The runtime's listener is known by its handle.
        @Implementation
        protected String descriptionNative(long nativeRef) {
            // Built from the handle alone, since no native listener exists to describe itself;
            // handle 7 gives "nest stream listener 7".
            return "nest stream listener " + nativeRef;
        }

        @Implementation
        protected void onStartSyncNative(long nativeRef, boolean start) {
            syncStarted = start;
        }

        @Implementation
        protected void onEndSyncNative(long nativeRef, boolean ended) {
            syncEnded = ended;
        }

        @Implementation
        protected void nativeDestroy(long nativeRef) {
            released++;
        }
    }

    @Implements(NestUserListener.CppProxy.class)
    public static class ShadowNestUserListener {
        long oldOrgId;
        long newOrgId;
        int released;

        @Implementation
        protected void onUserMainOrigazitionChangedNative(long nativeRef, long oldOrgId, long newOrgId) {
            this.oldOrgId = oldOrgId;
            this.newOrgId = newOrgId;
        }

        @Implementation
        protected void nativeDestroy(long nativeRef) {
            released++;
        }
    }
}
