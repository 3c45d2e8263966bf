/*
 * Samples memory figures for diagnostics. readSysMemory combines the ActivityManager's device
 * totals with Debug's native heap and the Runtime's Java heap into one array. readVmInfo picks a
 * few counters out of the kernel's per-process status file, and countOpenFd counts the entries of
 * the process's fd directory. The static methods share no state, can be called in any order, and
 * read fresh values on every call.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * The device's and this process's memory, threads and open files.
 */
public final class MemoryInfoHelper {

    public static final class SysMemInfo {
        public long total;
        public long free;
        public long nativePss;
        public long dalvikPss;
        public long vmTotal;
        public long vmAlloc;
        public int freePercent;
        public int changePercent;
        public long lastValue;
    }

    /** From /proc/self/status, in kB (threads and fd slots as counts). */
    public static final class VmInfo {
        public long vmPeakSize;
        public long vmSize;
        public long vmRss;
        public long threadCount;
        public long fdSize;
    }

    /** Device total and available memory, native and Java heap in use, Java heap limit and use, heap in use in all. */
    public static long[] readSysMemory() {
        long total = 0;
        long free = 0;
        Context context = AppContextHolder.getInstance().getContext();
        // Without a context or an ActivityManager, the device total and available memory stay 0,
        // while the heap figures are still filled in.
        ActivityManager am = context == null ? null : (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(info);
            total = info.totalMem;
            free = info.availMem;
        }
        Runtime runtime = Runtime.getRuntime();
        long nativeHeap = Debug.getNativeHeapAllocatedSize();
        // The Java heap in use is the heap the runtime has claimed minus its free part; for
        // example, 64 MB claimed with 24 MB free gives 40 MB, and 10 MB of native heap makes the
        // last element 50 MB.
        long javaHeap = runtime.totalMemory() - runtime.freeMemory();
        return new long[]{total, free, nativeHeap, javaHeap, runtime.maxMemory(), javaHeap, nativeHeap + javaHeap};
    }

    /**
     * Each status line is split on whitespace. For example, "VmRSS:   12345 kB" gives the parts
     * "VmRSS:", "12345" and "kB", so vmRss becomes 12345. Lines with fewer than two parts are
     * skipped, and keys that never appear leave their field at 0. On an IOException the message is
     * logged and the fields read so far are returned.
     */
    public static VmInfo readVmInfo() {
        VmInfo info = new VmInfo();
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/status"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.split("\\s+");
                if (parts.length < 2) {
                    continue;
                }
                long value = NumberParser.parseLong(parts[1], 0L);
                switch (parts[0]) {
                    case "VmPeak:":
                        info.vmPeakSize = value;
                        break;
                    case "VmSize:":
                        info.vmSize = value;
                        break;
                    case "VmRSS:":
                        info.vmRss = value;
                        break;
                    case "Threads:":
                        info.threadCount = value;
                        break;
                    case "FDSize:":
                        info.fdSize = value;
                        break;
                    default:
                        break;
                }
            }
        } catch (IOException e) {
            LiveLogger.log("MemoryInfoHelper-readVmInfo: ", e.getMessage());
        }
        return info;
    }

    /** Open file descriptors of this process; -1 when they can't be listed. */
    public static int countOpenFd() {
        String[] fds = new File("/proc/self/fd").list();
        return fds == null ? -1 : fds.length;
    }
}
