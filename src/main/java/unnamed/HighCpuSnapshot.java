/*
 * State shared between HighCpuDetector's two passes. It holds the start readings, two thresholds
 * read from ANRCanaryRuntime when the object is built, and the high-CPU names and rates found in
 * the second pass.
 */
package unnamed;

import android.util.SparseArray;

import java.util.HashSet;
import java.util.Map;

public final class HighCpuSnapshot {
    // 程序初始化的时候统计
    ProcessStatReader.ThreadTimeInfo startSnapshot;
    /**
     * Uptime in milliseconds at the first pass; the elapsed minutes are computed from it.
     */
    long startTime;
    SparseArray<ProcessStatReader.ThreadTimeInfo> threadStats;
    // 平均CPU使用率
    int cpuRate;
    /**
     * Minimum process user-time rate per minute needed before any thread is examined.
     */
    final long minRate = ANRCanaryRuntime.getDeadLoopDetectProcMinCpuTime();
    /**
     * Share of the process rate that a single thread must reach to count as high-CPU.
     */
    final float ratio = ANRCanaryRuntime.getDeadLoopDetectThreadMinCpuRate();

    HashSet<String> highCpuThreadNames;
    /**
     * Highest per-minute rate for each high-CPU thread name.
     */
    Map<String, Integer> threadCpuRates;

    /**
     * Both a non-empty name set and a positive process rate are required.
     */
    public final boolean hasHighCpuThreads() {
        return !CanaryUtils.isEmpty(highCpuThreadNames) && cpuRate > 0;
    }


    public HighCpuSnapshot() {

    }
}
