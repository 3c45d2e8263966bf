package com.alibaba.android.rimet.statistic;

import java.io.File;

/**
 * Memory and file-descriptor figures of this process.
 */
public final class MemoryStatisticsUtils {

    public static final class FDInfo {
        public int fdSize;
    }

    /**
     * The open file descriptors (/proc/self/fd), or null when they can't be listed.
     */
    public static FDInfo getFDInfo() {
        String[] fds = new File("/proc/self/fd").list();
        if (fds == null) {
            return null;
        }
        FDInfo info = new FDInfo();
        info.fdSize = fds.length;
        return info;
    }

    public static long getJavaHeapSize() {
        Runtime runtime = Runtime.getRuntime();
        return runtime.totalMemory() - runtime.freeMemory();
    }

    public static long getJavaHeapLimit() {
        return Runtime.getRuntime().maxMemory();
    }

    /**
     * -1 while the Java heap is under 80% of its limit (or the limit is unknown), 1 from 80%, 2
     * from 90%.
     */
    public static int computeMemoryLevel(long used, long limit) {
        if (limit <= 0 || used * 10 < limit * 8) {
            return -1;
        }
        return used * 10 < limit * 9 ? 1 : 2;
    }

    public static String describeMemoryLevel(int level) {
        switch (level) {
            case 1:
                return "java heap over 80%";
            case 2:
                return "java heap over 90%";
            default:
                return "";
        }
    }
}
