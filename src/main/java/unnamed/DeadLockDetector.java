/*
 * Holds two independent analyses of stalled threads, with no state kept between calls.
 * checkDeadLocks snapshots every BLOCKED thread as a LostThreadInfo, passes the records to
 * DagCycleDetector, flags the records lying on a cycle and returns only those.
 * calculateSuspendTime sums the time covered by a sample list. For each sample, isSampleSuspended
 * decides whether to count its wall-clock gap or its recorded interval plus suspend time.
 * isStalledFor then decides whether the tail after the last sample is added.
 */
package unnamed;

import com.alibaba.android.dingtalk.anrcanary.base.log.ACLog;
import com.alibaba.android.dingtalk.anrcanary.base.lost.LostThreadInfo;
import com.alibaba.android.dingtalk.anrcanary.dag.DagNode;
import com.alibaba.android.dingtalk.anrcanary.data.StackTraceInfo;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 死锁检测工具
 *
 */
public final class DeadLockDetector {

    /**
     * 检查死锁
     *
     * @return 处于死锁中的线程及其信息
     */
    public static Map<Thread, LostThreadInfo> checkDeadLocks() {
        //先看是否需要检查
        if (!StackTraceCache.isEnabled()) {
            // The empty maps returned here are immutable, unlike the ConcurrentHashMap returned
            // when cycles are found.
            return Collections.emptyMap();
        }

        //取所有线程
        Thread[] allThreads = CanaryUtils.getAllThreads();
        if (allThreads == null) {
            return Collections.emptyMap();
        }
        ACLog.b("ACBoost: checkDeadLock, allThreadCount = " + allThreads.length);

        //所有BLOCKED状态的线程
        Map<Thread, LostThreadInfo> deadLockThreads = new ConcurrentHashMap<Thread, LostThreadInfo>();

        for (Thread thread : allThreads) {
            // The calling thread is skipped because it is running and cannot be BLOCKED. Threads
            // named with the "ANRCanary-" prefix, such as the "ANRCanary-Stack" sampler, are
            // excluded as well.
            if (thread == null || Thread.currentThread().equals(thread)) {
                continue;
            }
            String threadName = thread.getName();
            if (threadName.startsWith("ANRCanary-")) {
                continue;
            }

            Thread.State state = thread.getState();
            if (Thread.State.BLOCKED.equals(state)) {
                // Only monitor waits count: a thread in WAITING or TIMED_WAITING never becomes a
                // node.
                deadLockThreads.put(
                        thread, new LostThreadInfo(threadName, CanaryUtils.getAnnotatedStackTrace(thread), state));
            }
        }

        ACLog.b("ACBoost: checkDeadLock, blockedThreadCount = " + deadLockThreads.size());

        //判断阻塞线程构成的图中是否成环
        DagCycleDetector<String, LostThreadInfo> detector = new DagCycleDetector<String, LostThreadInfo>();
        // The raw list is later cast to lists of DagNode. Each node's extra is one of the
        // LostThreadInfo values passed in.
        List cycleList = detector.findCycles(deadLockThreads.values());
        ACLog.b("ACBoost: checkDeadLock, circleNodeList = " + (cycleList == null ? 0 : cycleList.size()));

        //未发现死锁
        if (CanaryUtils.isEmpty(cycleList)) {
            return Collections.emptyMap();
        }

        // The nodes carry the same LostThreadInfo instances stored as map values, so setDeadLock
        // marks the map entries directly.
        for (List<DagNode> circle : (List<List<DagNode>>) cycleList) {
            if (CanaryUtils.isEmpty(circle)) {
                continue;
            }
            for (DagNode dagNode : circle) {
                LostThreadInfo threadInfo = (LostThreadInfo) dagNode.getExtra();
                threadInfo.setDeadLock(true);
            }
        }

        //只保留成环的线程
        Iterator<Map.Entry<Thread, LostThreadInfo>> entryIterator = deadLockThreads.entrySet().iterator();
        while (entryIterator.hasNext()) {
            if (!entryIterator.next().getValue().isDeadLock()) {
                entryIterator.remove();
            }
        }

        return deadLockThreads;
    }

    /**
     * 计算可能有休眠时间的栈列表找到的总运行时间，衡量CPU真正运行时间
     *
     * @param eventTime   统计的时间段开始时刻（UPTIME）
     * @param stackInfos 栈列表（时间是WALLTIME）
     * @return 总运行时间（毫秒值）
     */
    public static long calculateSuspendTime(long eventTime, List<StackTraceInfo> stackInfos) {
        // A non-positive eventTime also yields 0, as does an empty list.
        if (CanaryUtils.isEmpty(stackInfos) || eventTime <= 0) {
            return 0;
        }

        long totalTime = 0;
        // beforeWallTime starts at 0, so the first sample's gap is measured from 0 unless it is
        // judged suspended.
        long beforeWallTime = 0;
        long eachInterval = 0;

        for (StackTraceInfo stackInfo : stackInfos) {
            //校验合法性
            if (stackInfo == null) {
                continue;
            }

            //判断是否休眠
            boolean isSuspended = isSampleSuspended(eventTime, beforeWallTime, stackInfo);

            long duration;
            //休眠时加上采样间隔和挂起时间，挂起时间达到10秒及以上时按30ms计；否则取与上一个样本的墙上时间差
            if (isSuspended) {
                //挂起时从上一次采样到这一次采样的时间差
                long intervalSpan = stackInfo.getInterval();
                totalTime += intervalSpan;

                long suspendAt = stackInfo.getSuspendTime();
                // Suspend time of 10000 or more is counted as 30. Example: interval 200 and
                // suspend 12000 add 230; interval 200 and suspend 100 add 300.
                duration = suspendAt < 10000 ? suspendAt : 30;
            } else {
                long currentWallTime = stackInfo.getWallTime();
                duration = currentWallTime - beforeWallTime;
            }

            totalTime += duration;

            //存前值
            eachInterval = stackInfo.getInterval();
            beforeWallTime = stackInfo.getWallTime();
        }

        //最后一个周期特殊处理，作为一个残缺周期进行补充
        if (!isStalledFor(eventTime, beforeWallTime, eachInterval)) {
            totalTime += (eventTime - beforeWallTime);
        }

        return totalTime;
    }

    /**
     * 判断任务时间是否超过阈值
     *
     * @param taskSpan 任务跨度
     * @return 是否超过阈值
     */
    public static boolean isOverThreshold(long taskSpan) {
        // Always false while a debugger is attached, whatever the span.
        return taskSpan > ANRCanaryRuntime.getHugeTaskMinDuration() && !CanaryUtils.isDebuggerAttached();
    }

    public static boolean isSampleSuspended(long eventTime, long beforeWallTime, StackTraceInfo stackInfo) {
        long markedSuspendTime = stackInfo.getSuspendTime();
        // Same 10-second bound that calculateSuspendTime uses to cap the counted suspend time.
        if (markedSuspendTime >= 10 * 1000) { //挂起时间达到这个量级即视为休眠
            return true;
        }

        // Idle time that neither the sampling interval nor the marked suspend explains. Example:
        // wall 2500, interval 200, suspend 100, before 1000 gives 1200; with eventTime 3000 that
        // is at least 1000, so the sample counts as suspended.
        long calculatedStandbyTime = stackInfo.getWallTime() - stackInfo.getInterval() - markedSuspendTime - beforeWallTime;
        if (calculatedStandbyTime < eventTime / 3) { //闲置时间没达到这个程度也不认为是休眠
            return false;
        }

        return true;
    }

    public static boolean isStalledFor(long eventTime, long beforeWallTime, long eachInterval) {
        // The limit is interval × extend factor × 2. Example: eventTime 5000, last wall 4000,
        // interval 200, factor 2 gives 1000 ≥ 800, which counts as stalled.
        return eventTime - beforeWallTime >= eachInterval * ANRCanaryRuntime.getStackSamplerIntervalExtendFactor() * 2;
    }
}
