package unnamed;

/**
 * Log lines of the IPC layer, and the manifest category of this process's IPC services.
 */
public final class IpcLogger {

    public static void trace(String message) {
        AvLog.log("ipc", "trace", message);
    }

    public static void log(String message) {
        AvLog.log("ipc", "IpcLogger", message);
    }

    /**
     * com.alibaba.android.rimet.CATEGORY_MAIN_PROCESS in the main process, else the category named
     * for the process, e.g. CATEGORY_TOOLS_PROCESS in "pkg:tools".
     */
    public static String getProcessCategory() {
        String process = StartupModel.currentProcess().getName();
        return "com.alibaba.android.rimet.CATEGORY_" + process.toUpperCase(java.util.Locale.US) + "_PROCESS";
    }
}
