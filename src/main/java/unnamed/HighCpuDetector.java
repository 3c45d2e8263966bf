/*
 * Finds threads that keep the CPU busy while the app is in the background, in two passes of
 * checkAction. The first pass reads process and per-thread CPU times from procfs through
 * ProcessStatReader, starts measuring background time, and posts checkAction again after
 * checkIntervalMs. The second pass stops if the app is in the foreground. Otherwise it turns
 * user-time deltas into per-minute rates, records threads whose rate reaches a configured share of
 * the process rate, and calls run(); with none found it asks the callback for a deadlock-only
 * check. The stored snapshot then drives onVerifyThread and filterThreads.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.SparseArray;

import com.alibaba.android.dingtalk.anrcanary.base.log.ACLog;
import com.alibaba.android.dingtalk.anrcanary.base.lost.LostThreadInfo;
import com.alibaba.android.dingtalk.anrcanary.base.utils.ANRCanaryException;
import com.alibaba.android.dingtalk.anrcanary.base.viability.ViabilityType;
import com.alibaba.android.dingtalk.anrcanary.lost.ILostThreadDetectCallback;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class HighCpuDetector extends AbstractLostThreadDetector {
    /**
     * Delay between the two passes. It is a third of the lost-thread interval, so an interval of
     * 30000 ms gives 10000 ms.
     */
    private final long checkIntervalMs;
    private final ILostThreadDetectCallback callback;
    private ForegroundTracker foregroundTracker;
    /**
     * Null until the first pass runs, and never cleared in this class. Every later run of
     * checkAction therefore takes the second-pass branch.
     */
    private HighCpuSnapshot highCpuState;

    public HighCpuDetector(ILostThreadDetectCallback callback) {
        super(callback);
        this.callback = callback;
        checkIntervalMs = ANRCanaryRuntime.getLostThreadDetectInterval() / 3;
        highCpuState = null;
    }

    @Override
    public final Runnable getStartAction() {
        return checkAction;
    }

    private final Runnable checkAction = new Runnable() {
        @Override
        public void run() {
            Handler subThreadHandler = SubThreadHandlerProvider.getInstance().getSubThreadHandler();

            if (highCpuState == null) {
                ACLog.b("initHighCPUThreadFinder");

                // Cancels any check still pending under messageToken, so that only the one posted
                // below remains.
                subThreadHandler.removeCallbacksAndMessages(messageToken);

                HighCpuSnapshot snapshot = new HighCpuSnapshot();
                highCpuState = snapshot;

                snapshot.startTime = SystemClock.uptimeMillis();
                // Per-thread stats are read only when the process-level stat file could be parsed.
                snapshot.startSnapshot = ProcessStatReader.getCurrentThreadStat();
                boolean hasThreadStats = false;
                if (snapshot.startSnapshot != null) {
                    snapshot.threadStats = ProcessStatReader.getAllThreadStats();
                    CanaryUtils.isUnsupported();
                    hasThreadStats = !CanaryUtils.isSparseArrayEmpty(snapshot.threadStats);
                }
                // Without start readings there is nothing to compare against. Detection is marked
                // failed and finishes without scheduling a second pass.
                if (!hasThreadStats) {
                    ACLog.b("checkCPU, high CPU thread empty");
                    ViabilityMgr.InstanceHolder.getInstance().markFailure(ViabilityType.DEAD_LOOP_DETECT);

                    // 直接finish了
                    notifyFinish();
                } else {
                    // 前台时间记录器,统计CPU线程监控期间app处于Foreground的时间
                    foregroundTracker = new ForegroundTracker();
                    ForegroundTracker tracker = foregroundTracker;
                    Context context = CanaryUtils.getContext();
                    // Lifecycle callbacks can be registered only when the context is the
                    // Application; otherwise the tracker receives no activity events.
                    if (context instanceof Application) {
                        ((Application) context).registerActivityLifecycleCallbacks(tracker.lifecycleCallbacks);
                    }
                    long trackStart = SystemClock.uptimeMillis();
                    // The tracker sums background time: a background interval opens now when the
                    // app is in the background (0 marks the foreground).
                    if (ActivityTracker.isBackground()) {
                        tracker.backgroundSince = trackStart;
                    } else {
                        tracker.backgroundSince = 0L;
                    }
                    // pendingMillis holds the tracking start time that getForegroundRate later
                    // subtracts from tickMillis.
                    tracker.pendingMillis = trackStart;

                    // 延迟触发检测
                    CanaryUtils.postWithTokenDelayed(subThreadHandler, checkAction, messageToken, checkIntervalMs);

                    // Success is marked once the second pass has been posted to run after
                    // checkIntervalMs.
                    ViabilityMgr.InstanceHolder.getInstance().markSuccess(ViabilityType.DEAD_LOOP_DETECT);

                }
            } else {
                CanaryUtils.isUnsupported();
                // If the app is in the foreground, the check is abandoned: the callbacks are
                // unregistered and detection finishes without computing any rates.
                if (!ANRCanaryRuntime.getAppState().isBackground()) {
                    ACLog.b("checkCPU: appEnterForeground");
                    if (foregroundTracker != null && CanaryUtils.getContext() instanceof Application) {
                        ((Application) CanaryUtils.getContext()).unregisterActivityLifecycleCallbacks(foregroundTracker.lifecycleCallbacks);
                    }
                    notifyFinish();
                    return;
                }

                // 结束前台时间统计
                if (foregroundTracker != null) {
                    // Unregistering first stops lifecycle events from changing the tracker while
                    // its totals are closed below.
                    ForegroundTracker tracker = foregroundTracker;
                    Context context = CanaryUtils.getContext();
                    if (context instanceof Application) {
                        ((Application) context).unregisterActivityLifecycleCallbacks(tracker.lifecycleCallbacks);
                    }
                    long trackEnd = SystemClock.uptimeMillis();
                    // Closes a still-open background interval before the tracker is read.
                    if (!tracker.isForeground()) {
                        // foregroundMillis receives the background span. For example,
                        // backgroundSince 1000 and trackEnd 11000 add 10000.
                        tracker.foregroundMillis += trackEnd - tracker.backgroundSince;
                    }
                    // tickMillis is the end timestamp that getForegroundRate pairs with
                    // pendingMillis.
                    tracker.tickMillis = trackEnd;
                }

                // 查找高CPU线程
                boolean atLeastOneHighCpuThread = false;
                HighCpuSnapshot snapshot = highCpuState;
                long currentTime = SystemClock.uptimeMillis();
                ProcessStatReader.ThreadTimeInfo endSnapshot = ProcessStatReader.getCurrentThreadStat();
                if (endSnapshot != null) {
                    // CPU使用率低于阈值, 不认为是死循环
                    float minuteCountPart = (currentTime - snapshot.startTime) / 60000.0f;
                    // Process user-time ticks per minute. For example, 300 ticks over 0.1667
                    // minutes gives about 1800.
                    float utime = (endSnapshot.utime - snapshot.startSnapshot.utime) / minuteCountPart;

                    snapshot.cpuRate = (int) utime;
                    // Below the process minimum no thread is examined, and the check counts as
                    // having no high-CPU thread.
                    if (snapshot.cpuRate >= snapshot.minRate) {
                        // 存在单个CPU阈值超过一定比例的Java线程
                        SparseArray<ProcessStatReader.ThreadTimeInfo> infos = ProcessStatReader.getAllThreadStats();
                        if (!CanaryUtils.isSparseArrayEmpty(infos)) {
                            // Only threads present at the first pass are examined. A thread that
                            // has exited since then has no end reading and is skipped.
                            int threadNum = snapshot.threadStats.size();
                            snapshot.highCpuThreadNames = new HashSet<>();
                            snapshot.threadCpuRates = new ConcurrentHashMap<>();

                            for (int i = 0; i < threadNum; i++) {
                                int key = snapshot.threadStats.keyAt(i);
                                ProcessStatReader.ThreadTimeInfo startInfo = snapshot.threadStats.get(key);
                                ProcessStatReader.ThreadTimeInfo endInfo = infos.get(key);
                                if (endInfo == null) {
                                    continue;
                                }

                                long utDiff = endInfo.utime - startInfo.utime;
                                // Per-minute rate of the thread, computed the same way as the
                                // process rate so the two can be compared.
                                int threadUT = (int) (utDiff / minuteCountPart);
                                CanaryUtils.isUnsupported();
                                // The threshold is a share of the process rate. For example, a
                                // cpuRate of 1800 with a ratio of 0.5 needs 900.
                                if (threadUT >= snapshot.cpuRate * snapshot.ratio) {
                                    String threadName = startInfo.threadName;

                                    // 出现高CPU线程
                                    snapshot.highCpuThreadNames.add(threadName);

                                    // Rates are keyed by name, so several threads with the same
                                    // name keep only the highest rate.
                                    Integer max = snapshot.threadCpuRates.get(threadName);
                                    if (max == null || threadUT > max) {
                                        snapshot.threadCpuRates.put(threadName, threadUT);
                                    }
                                }
                            }
                            atLeastOneHighCpuThread = !snapshot.highCpuThreadNames.isEmpty();
                        }
                    }
                }
                ACLog.b("findHighCPUThread, has = " + atLeastOneHighCpuThread);

                // With at least one high-CPU thread, processing continues through this detector's
                // run().
                if (atLeastOneHighCpuThread) {
                    // 触发
                    HighCpuDetector.this.run();
                } else {
                    ACLog.b("checkCPU, high CPU thread empty");

                    if (callback != null) {
                        // With no high-CPU thread, only a deadlock check is requested through the
                        // callback before finishing.
                        callback.detectDeadLockOnly(HighCpuDetector.this);
                        notifyFinish();
                    }
                }
            }
        }
    };

    @Override
    public final boolean needCheckCPU() {
        CanaryUtils.isUnsupported();
        return true;
    }

    @Override
    public final void filterThreads(Map<Thread, LostThreadInfo> checkThreadStore) {
        // Without high-CPU data every entry is removed, deadlocked ones included.
        if (highCpuState == null || !highCpuState.hasHighCpuThreads()) {
            if (!CanaryUtils.isMapEmpty(checkThreadStore)) {
                checkThreadStore.clear();
            }
            return;
        }
        // 排除非高CPU线程
        Iterator<Map.Entry<Thread, LostThreadInfo>> iterator = checkThreadStore.entrySet().iterator();
        Map.Entry<Thread, LostThreadInfo> pair = null;
        // This is the same configured ratio that HighCpuSnapshot uses as its thread threshold.
        float minHighCPURate = ANRCanaryRuntime.getDeadLoopDetectThreadMinCpuRate();
        while (iterator.hasNext()) {
            pair = iterator.next();
            LostThreadInfo lostThreadInfo = pair.getValue();
            if (!lostThreadInfo.isDeadLock()) {
                // A recorded name matching exactly takes priority. Otherwise the highest rate
                // among recorded names contained in this name is used. For example,
                // "pool-1-thread-2" takes the rate of "pool-1-thread" when no exact entry exists.
                String threadName = lostThreadInfo.getName();
                int maxEqualsRate = 0;
                if (!CanaryUtils.isMapEmpty(highCpuState.threadCpuRates)) {
                    int maxLikeRate = 0;
                    for (Map.Entry<String, Integer> rateEntry : highCpuState.threadCpuRates.entrySet()) {
                        String name = rateEntry.getKey();
                        Integer rate = rateEntry.getValue();
                        if (threadName.equals(name)) {
                            // 取匹配的高CPU线程最大CPU值
                            CanaryUtils.isUnsupported();
                            maxEqualsRate = Math.max(rate.intValue(), maxEqualsRate);
                            continue;
                        }
                        if (threadName.contains(name)) {
                            CanaryUtils.isUnsupported();
                            maxLikeRate = Math.max(rate.intValue(), maxLikeRate);
                        }
                    }
                    // A zero here means no exact match was found, or the exact match had a rate of
                    // 0, so the substring maximum applies.
                    if (maxEqualsRate == 0) {
                        maxEqualsRate = maxLikeRate;
                    }
                }
                // Stores the process rate and the matched thread rate. getThreadCPURate, checked
                // next, is read from this info.
                lostThreadInfo.setCPUTime(highCpuState.cpuRate, maxEqualsRate);

                // 相对CPU使用率低于N%的非死锁线程剔除掉
                boolean reportAnyway = lostThreadInfo.getThreadCPURate() < minHighCPURate;
                // Entries whose getThreadCPURate is below the configured minimum are removed.
                // Deadlocked entries skip this check and stay.
                if (reportAnyway) {
                    iterator.remove();
                }
            }
        }
    }

    @Override
    public final float getForegroundRate() {
        ForegroundTracker tracker = foregroundTracker;
        if (tracker == null) {
            return Float.MAX_VALUE;
        }

        // Both timestamps must be set, which happens only after both passes have run. Otherwise
        // debug builds throw and release builds report 1.0.
        if (tracker.pendingMillis > 0L && tracker.tickMillis > 0L) {
            if (tracker.pendingMillis == tracker.tickMillis) {
                if (CanaryUtils.isDebugMode()) {
                    throw new ANRCanaryException("ForegroundTimeTracker should call startTrack() and endTrack() in difference time");
                }
                return 1.0F;
            }
            if (tracker.pendingMillis > tracker.tickMillis) {
                if (CanaryUtils.isDebugMode()) {
                    throw new ANRCanaryException("ForegroundTimeTracker should call startTrack() before endTrack()");
                }
                return 1.0F;
            }
            // The foreground share is the tracked time minus background time, over the tracked
            // time, rounded to two decimals. For example, 10000 ms with 2500 background gives
            // 0.75, and 3000 with 1000 gives round(66.67) / 100 = 0.67.
            long trackDuration = tracker.tickMillis - tracker.pendingMillis;
            CanaryUtils.isUnsupported();
            // 前台时间占比, 保留两位小数
            return Math.round((float) (trackDuration - tracker.foregroundMillis) / trackDuration * 100.0F) / 100.0F;
        }
        if (CanaryUtils.isDebugMode()) {
            throw new ANRCanaryException("ForegroundTimeTracker should call startTrack() and endTrack() before getCheckCPUForegroundRate()");
        }
        return 1.0F;
    }

    @Override
    public final boolean onVerifyThread(Thread thread, Thread.State state) {
        // BLOCKED threads are always accepted. RUNNABLE threads are accepted only when their name
        // contains a recorded high-CPU name. Every other state is rejected.
        if (Thread.State.BLOCKED.equals(state)) {
            // 判断BLOCK状态的问题
            return true;

        } else if (Thread.State.RUNNABLE.equals(state)) {

            // 判断是否是高CPU线程
            if (highCpuState != null && highCpuState.hasHighCpuThreads()) {
                String threadName = thread.getName();
                if (!CanaryUtils.isEmpty(highCpuState.highCpuThreadNames)) {
                    // Matching uses contains, so a recorded name accepts any thread name that
                    // includes it.
                    for (String name : highCpuState.highCpuThreadNames) {
                        if (threadName.contains(name)) {
                            return true;
                        }
                    }
                }
            }

        }

        return false;
    }


    @Override
    public final boolean isLost(LostThreadInfo lostThreadInfo) {
        // Only threads that stayed blocked count here, so they are removed unless they are
        // deadlocked.
        return lostThreadInfo.isAlwaysBlocked();
    }

}
