/*
 * Three separate lookups of the current process name, each returning null instead of throwing,
 * plus two static fields that FallbackCache.getCacheFile fills once and reads afterwards. The
 * fields are package-private and read and written without synchronization.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.List;

final class ProcessNames {
    static String processName = null;
    static String processSuffix = null;

    /**
     * Calls the hidden static ActivityThread.currentProcessName through reflection; any failure is
     * swallowed.
     */
    static String getCurrentProcessName() {
        try {
            final Class clazzAt = Class.forName("android.app.ActivityThread");
            final Method m_currentProcessName = clazzAt.getDeclaredMethod("currentProcessName");
            m_currentProcessName.setAccessible(true);

            return (String) m_currentProcessName.invoke(null);
        } catch (Throwable e) {
        }

        return null;
    }

    /**
     * Scans the running app processes for the entry whose pid matches this process.
     */
    static String getProcessNameFromActivityManager(Context context) {
        if (context == null) {
            return null;
        }

        final ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return null;
        }

        try {
            final int myPid = android.os.Process.myPid();
            final List<ActivityManager.RunningAppProcessInfo> procInfos = am.getRunningAppProcesses();
            if (procInfos != null) {
                for (ActivityManager.RunningAppProcessInfo processInfo : procInfos) {
                    if (processInfo != null && processInfo.pid == myPid) {
                        return processInfo.processName;
                    }
                }
            }
        } catch (Throwable e) {
        }

        return null;
    }


    /**
     * cmdline holds NUL-separated arguments and readLine stops only at a newline or end of file,
     * so trim, which removes every character up to U+0020, is what strips trailing NUL bytes.
     * Returns null if the file cannot be read; the reader is closed whenever it was opened.
     */
    static String readProcessNameFromCmdline() {
        BufferedReader cmdlineReader = null;
        String ret = null;
        try {
            cmdlineReader = new BufferedReader(new FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));
            ret = cmdlineReader.readLine();
            if (!TextUtils.isEmpty(ret)) {
                ret = ret.trim();
            }
        } catch (Throwable e) {
        } finally {
            if (cmdlineReader != null) {
                try {
                    cmdlineReader.close();
                } catch (Throwable ee) {
                }
            }
        }
        return ret;
    }
}
