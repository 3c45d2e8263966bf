/*
 * Manages per-process marker files in an "anrCanary" folder under the app cache directory:
 * getCacheFile names them, createCacheFile and deleteWithRetry create and remove them, and exists
 * checks them. When the "mark_fallback_cache_enable_android" switch is on, existence is remembered
 * per file name for the life of the process and a found marker is reported to the registered
 * callback; otherwise every check goes to the file system.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.dingtalk.anrcanary.compat.IFallbackCallback;
import com.alibaba.android.dingtalk.anrcanary.compat.log.CompatLog;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

public final class FallbackCache {
    /**
     * Keyed by file name only, not by full path; entries are never removed, so a cached result
     * stays fixed until the process restarts.
     */
    private static final ConcurrentHashMap<String, Boolean> existenceCache = new ConcurrentHashMap<>();
    private static IFallbackCallback callback;

    /**
     * Null is ignored, so once set the callback cannot be cleared here.
     */
    public static void setCallback(IFallbackCallback fallbackCallback) {
        if (fallbackCallback != null) {
            callback = fallbackCallback;
        }
    }

    public static boolean exists(File file) {
        if (CompatFlags.isSwitchOn("mark_fallback_cache_enable_android")) {
            return existsWithFallback(file);
        }

        // Without the switch, a null file raises NullPointerException inside the try, which is
        // logged, giving false.
        try {
            return file.exists();
        } catch (Exception e) {
            CompatLog.logError(e.getLocalizedMessage(), e);
        }

        return false;
    }

    private static boolean existsWithFallback(File file) {
        if (file == null) {
            return false;
        }

        try {
            final String name = file.getName();
            if (TextUtils.isEmpty(name)) {
                return false;
            }

            final Boolean b = existenceCache.get(name);
            if (b != null) {
                return b;
            }

            // Only the call that first fills the cache for a name can notify the callback, and
            // only when the file exists; later calls return the cached value silently.
            final boolean marked = file.exists();
            existenceCache.put(name, marked);

            if (marked && callback != null) {
                try {
                    callback.onFallbackOccur(name);
                } catch (Throwable e) {
                    CompatLog.logError(e.getLocalizedMessage(), e);
                }
            }

            return marked;
        } catch (Exception e) {
            CompatLog.logError(e.getLocalizedMessage(), e);
        }

        return false;
    }

    /**
     * Success is judged by the file existing afterwards, so a file that was already there counts
     * as created even though createNewFile returns false for it; on an exception any partial file
     * is removed.
     */
    public static boolean createCacheFile(Context context, File file) {
        if (ensureCacheDir(context)) {
            try {
                file.createNewFile();
                return file.exists();
            } catch (Exception e) {
                deleteWithRetry(file);
                CompatLog.logError(e.getLocalizedMessage(), e);
            }
        }
        return false;
    }

    public static boolean deleteWithRetry(File file) {
        // Up to 10 immediate attempts with no pause between; returns true as soon as the file is
        // gone, including when it never existed.
        for (int i = 0; i < 10; ++i) {
            try {
                file.delete();
                if (!file.exists()) {
                    return true;
                }
            } catch (Exception e) {
                CompatLog.logError(e.getLocalizedMessage(), e);
            }
        }
        return false;
    }

    public static File getCacheFile(Context context, String fileName) {
        // The suffix is resolved once per process and kept in ProcessNames.processSuffix, after
        // which this branch is a fast path.
        if (!TextUtils.isEmpty(ProcessNames.processSuffix)) {
            // fast path
        } else {
            if (TextUtils.isEmpty(ProcessNames.processName)) {
                // Tries ActivityThread reflection, then ActivityManager, then /proc/<pid>/cmdline;
                // a null final result is stored as "".
                ProcessNames.processName = ProcessNames.getCurrentProcessName();
                if (TextUtils.isEmpty(ProcessNames.processName)) {
                    ProcessNames.processName = ProcessNames.getProcessNameFromActivityManager(context);
                    if (TextUtils.isEmpty(ProcessNames.processName)) {
                        ProcessNames.processName = ProcessNames.readProcessNameFromCmdline();
                    }
                }

                if (ProcessNames.processName == null) {
                    ProcessNames.processName = "";
                }
            }

            if (!TextUtils.isEmpty(ProcessNames.processName)) {
                // Example: "com.app:push" splits into two parts and gives suffix "push", so
                // getCacheFile(ctx, "flag") names anrCanary/flagpush; no colon, more than one
                // colon, or no name found gives "MAIN".
                final String[] split = ProcessNames.processName.split(":");
                if (split.length == 2) {
                    ProcessNames.processSuffix = split[1];
                } else {
                    ProcessNames.processSuffix = "MAIN";
                }
            } else {
                ProcessNames.processSuffix = "MAIN";
            }
        }

        return new File(getCacheDirPath(context), fileName + ProcessNames.processSuffix);
    }

    private static String getCacheDirPath(Context context) {
        // Concatenates the cache directory's string form, the separator and the folder name.
        return context.getCacheDir() + File.separator + "anrCanary";
    }

    private static boolean ensureCacheDir(Context context) {
        final String path = getCacheDirPath(context);
        final File file = new File(path);

        try {
            // Succeeds if the folder already is a directory or mkdirs creates it; a plain file at
            // that path makes mkdirs fail, giving false.
            if ((file.exists() && file.isDirectory()) || file.mkdirs()) {
                return true;
            }
        } catch (Exception e) {
            CompatLog.logError(e.getLocalizedMessage(), e);
        }
        return false;
    }

}
