/*
 * Applies Android compatibility workarounds. tryInstallHook chooses a hidden-API hook by SDK
 * level, and fixGetStacktrace loads a native library and runs a native patch at most once per
 * process, caching the result. The native patch is guarded by a marker file written before the
 * call and deleted after it returns; a marker still present on a later run means the patch is
 * skipped. Callbacks registered through fixGetStacktrace or addAbortCallback are notified by
 * onAbortOccur from a snapshot of the queue.
 */
package com.alibaba.android.dingtalk.anrcanary.compat;

import android.content.Context;
import android.os.Build;

import com.alibaba.android.dingtalk.anrcanary.compat.log.CompatLog;
import com.alibaba.android.dingtalk.anrcanary.compat.reflection.FreeReflectionResult;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import unnamed.ApiHookChecker;
import unnamed.DexHooker;
import unnamed.FallbackCache;

public class ANRCanaryCompat {
    private static final ConcurrentLinkedQueue<IAbortOccurCallback> abortCallbacks = new ConcurrentLinkedQueue<IAbortOccurCallback>();

    /**
     * Set on the first call whatever the outcome, so later calls return REPEAT without retrying
     * even after FAIL.
     */
    private static boolean initialized = false;

    private static FixGetStacktraceAbortResult cachedResult;

    public static FreeReflectionResult tryInstallHook(Context context, Map<String, Object> hookExtras) {
        if (initialized) {
            return FreeReflectionResult.REPEAT;
        }
        initialized = true;

        // Levels below 28 need no hook; levels above 31 skip both branches and end at FAIL.
        if (Build.VERSION.SDK_INT < 28) {
            return FreeReflectionResult.NEED_NOT_HOOK;
        }

        if (Build.VERSION.SDK_INT <= 31) {
            // It's hooked by Api Hook, do nothing.
            if (Build.VERSION.SDK_INT < 31 && ApiHookChecker.isHookedByApi()) {
                return FreeReflectionResult.API_HOOK_SUCCESS;
            }

            // The dex hook defaults on and is disabled only when the extras key maps to a Boolean
            // false; any other value type is ignored. hookExtras must not be null.
            boolean enableDexHook = true;
            if (!hookExtras.isEmpty()) {
                Object unseal = hookExtras.get("compat_android_12_unseal_v2_enable_android");
                if (unseal instanceof Boolean) {
                    enableDexHook = (boolean) unseal;
                }
            }

            if (enableDexHook) {
                if (DexHooker.installDexHook(context)) {
                    return FreeReflectionResult.DEX_HOOK_SUCCESS;
                }
            }
        }

        return FreeReflectionResult.FAIL;
    }

    /**
     * @return  0: ok, 1: open lib fail, 2: symbol not found
     */
    static native int fixGetStacktraceNative(boolean android12);

    /**
     * Synchronized so the one-time fix cannot run twice. The callback is registered on every call,
     * even when the cached result is returned: a second call with a new callback adds it and gets
     * the first result back.
     */
    public synchronized static FixGetStacktraceAbortResult fixGetStacktrace(Context context, IAbortOccurCallback callback, ILibLoader libLoader) {
        addAbortCallback(callback);

        if (cachedResult != null) {
            return cachedResult;
        }

        cachedResult = doFixGetStacktrace(context, libLoader);

        return cachedResult;
    }

    private static FixGetStacktraceAbortResult doFixGetStacktrace(Context context, ILibLoader libLoader) {
        // Only levels 26 to 31 are patched; for example, level 32 yields NEED_NOT_FIX with the
        // message "VERSION=32".
        if (Build.VERSION.SDK_INT < 26 || Build.VERSION.SDK_INT > 31) {
            return new FixGetStacktraceAbortResult(FixGetStacktraceAbortResult.Type.NEED_NOT_FIX, "VERSION=" + Build.VERSION.SDK_INT);
        }

        File fallbackFile = FallbackCache.getCacheFile(context, "anr_canary_fallback_");

        if (FallbackCache.exists(fallbackFile)) {
            // a previous native fix did not clear its mark, so skip it.
            return new FixGetStacktraceAbortResult(FixGetStacktraceAbortResult.Type.FALLBACK);
        }

        try {
            // A caller-supplied loader takes precedence; any Throwable from loading, such as a
            // link error, becomes LOAD_FAIL.
            if (libLoader != null) {
                libLoader.loadLibrary("anrcanarycompat");
            } else {
                System.loadLibrary("anrcanarycompat");

            }
        } catch (Throwable t) {
            return new FixGetStacktraceAbortResult(FixGetStacktraceAbortResult.Type.LOAD_FAIL, t.getLocalizedMessage(), t);
        }

        // mark before the native fix; the mark is cleared once it returns.
        boolean writeRes = FallbackCache.createCacheFile(context, fallbackFile);
        CompatLog.log("markFallback, success=" + writeRes);
        // Without the marker, a crash inside the native call could not be detected on the next
        // start, so the native call is not attempted.
        if (!writeRes) {
            return new FixGetStacktraceAbortResult(FixGetStacktraceAbortResult.Type.MARK_FALLBACK_FAIL);
        }

        try {
            // true is passed only on level 31.
            int res = fixGetStacktraceNative(Build.VERSION.SDK_INT == 31);

            // The marker is deleted before res is examined, so a failed delete overrides any
            // native result, success included.
            boolean clearFb = FallbackCache.deleteWithRetry(fallbackFile);
            CompatLog.log("clearFallback, success=" + clearFb);
            if (!clearFb) {
                return new FixGetStacktraceAbortResult(FixGetStacktraceAbortResult.Type.CLEAR_FALLBACK_MARK_FAIL);
            }

            switch (res) {
                case 0:
                    return new FixGetStacktraceAbortResult(FixGetStacktraceAbortResult.Type.SUCCESS);
                case 1:
                    return new FixGetStacktraceAbortResult(FixGetStacktraceAbortResult.Type.OPEN_LIB_FAIL);
                case 2:
                    return new FixGetStacktraceAbortResult(FixGetStacktraceAbortResult.Type.FIND_SYM_FAIL);
                default:
                    return new FixGetStacktraceAbortResult(FixGetStacktraceAbortResult.Type.UNKNOWN);
            }
        } catch (Throwable t) {
            CompatLog.logError(t.getLocalizedMessage(), t);
            // The marker is cleared on this path too; otherwise a Java exception would leave it
            // set and disable the fix on later runs.
            boolean clearFb = FallbackCache.deleteWithRetry(fallbackFile);
            CompatLog.log("exception, clearFallback, success=" + clearFb);
            if (!clearFb) {
                return new FixGetStacktraceAbortResult(FixGetStacktraceAbortResult.Type.CLEAR_FALLBACK_MARK_FAIL);
            }
            return new FixGetStacktraceAbortResult(FixGetStacktraceAbortResult.Type.EXE_FAIL, t.getLocalizedMessage(), t);
        }
    }

    public static void onAbortOccur(String abortMsg, boolean abortBySignal) {
        ConcurrentLinkedQueue<IAbortOccurCallback> dispatchQueue = null;

        synchronized (abortCallbacks) {
            if (abortCallbacks.size() > 0) {
                dispatchQueue = new ConcurrentLinkedQueue<IAbortOccurCallback>(abortCallbacks);
            }
        }

        if (dispatchQueue != null) {
            // Each callback error is logged and swallowed, so every remaining callback is still
            // notified.
            for (IAbortOccurCallback l : dispatchQueue) {
                if (l == null) {
                    continue;
                }
                try {
                    l.onAbortOccur(abortMsg, abortBySignal);
                } catch (Throwable t) {
                    CompatLog.logError(t.getLocalizedMessage(), t);
                }
            }
        }
    }

    /**
     * There is no duplicate check: a callback added twice is notified twice per abort.
     */
    public static void addAbortCallback(IAbortOccurCallback callback) {
        if (callback == null) {
            return;
        }
        synchronized (abortCallbacks) {
            abortCallbacks.add(callback);
        }
    }
}
