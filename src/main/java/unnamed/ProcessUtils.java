package unnamed;

import android.text.TextUtils;

/**
 * This process's name, read once as FallbackCache reads it: "pkg" for the main process,
 * "pkg:name" for the others.
 */
public final class ProcessUtils {

    public static String getCurrentProcessName() {
        if (TextUtils.isEmpty(ProcessNames.processName)) {
            ProcessNames.processName = ProcessNames.getCurrentProcessName();
            if (TextUtils.isEmpty(ProcessNames.processName)) {
                ProcessNames.processName = ProcessNames.readProcessNameFromCmdline();
            }
        }
        return ProcessNames.processName;
    }

    public static String getProcessName() {
        return getCurrentProcessName();
    }

    public static boolean isMainProcess() {
        String name = getCurrentProcessName();
        return name != null && !name.contains(":");
    }

    /**
     * The legacy home is the one without the new workbench.
     */
    public static boolean isLegacyHomeMode() {
        return !FeatureFlags.isHomePlusNewVersionEnabled();
    }
}
