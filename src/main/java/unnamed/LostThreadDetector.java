/*
 * Coordinates lost-thread detection runs. startDetect applies a per-type rate limit, refuses while
 * the running type isHighPriority over the new one, then picks a detector from the factory for
 * fast types or a HighCpuDetector for others, and starts it. Detectors report through the callback
 * methods: findings are counted into summaries keyed by thread name, stack hash and dead-lock
 * flag, then split into dead-lock and possible dead-loop maps and dispatched to listeners.
 * currentDetector and currentType describe the active run; they are changed under this object's
 * monitor and cleared by onFinish.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.android.dingtalk.anrcanary.base.log.ACLog;
import com.alibaba.android.dingtalk.anrcanary.base.lost.LostThreadInfo;
import com.alibaba.android.dingtalk.anrcanary.base.stack.AnnotatedStackTraceElement;
import com.alibaba.android.dingtalk.anrcanary.base.utils.ListenerMgr;
import com.alibaba.android.dingtalk.anrcanary.data.LostThreadSummaryInfo;
import com.alibaba.android.dingtalk.anrcanary.interfaces.ILostThreadDetectorListener;
import com.alibaba.android.dingtalk.anrcanary.lost.DeadLoopDegree;
import com.alibaba.android.dingtalk.anrcanary.lost.ILostThreadDetectCallback;
import com.alibaba.android.dingtalk.anrcanary.lost.LostThreadDetectType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 卡顿线程检测者
 */
public final class LostThreadDetector implements ILostThreadDetectCallback {

    public final ListenerMgr<ILostThreadDetectorListener> listeners = new ListenerMgr<>();

    /**
     * One summary per buildKey value; every access locks this map because a HashMap is not
     * thread-safe.
     */
    private final Map<String, LostThreadSummaryInfo> summaries = new HashMap<String, LostThreadSummaryInfo>();

    /**
     * Rate-limit state per detect type, created on that type's first request.
     */
    private final Map<LostThreadDetectType, FrequencyState> frequencyStates =
            new ConcurrentHashMap<LostThreadDetectType, FrequencyState>();

    /**
     * Read once at construction; needFrequencyControl divides it by the type's outbound maximum.
     */
    private final long freqWindowMs;

    private AbstractLostThreadDetector currentDetector;

    private LostThreadDetectType currentType = null;

    public LostThreadDetector() {
        freqWindowMs = ANRCanaryRuntime.getLostThreadDetectInterval();
    }

    /**
     * 获取堵塞线程摘要信息，按次数升序排列
     */
    public List<LostThreadSummaryInfo> getSummaries() {
        // Sorting works on a new list built under the lock, so callers never hold the live map
        // values collection.
        synchronized (summaries) {
            if (CanaryUtils.isMapEmpty(summaries)) {
                return Collections.emptyList();
            }
            final List<LostThreadSummaryInfo> list = new ArrayList<LostThreadSummaryInfo>(summaries.values());
            Collections.sort(list, new Comparator<LostThreadSummaryInfo>() {
                @Override
                public int compare(LostThreadSummaryInfo lhs, LostThreadSummaryInfo rhs) {
                    final int lc = null == lhs ? 0 : lhs.getCount();
                    final int rc = null == rhs ? 0 : rhs.getCount();
                    // Ascending by count; a null entry counts as 0.
                    return lc - rc;
                }
            });
            return list;
        }
    }

    public boolean startDetect(LostThreadDetectType detectType) {
        if (!ANRCanaryRuntime.isEnableLostThreadDetect()) {
            return false;
        }

        // Rate accounting runs first, so a request later refused for priority or foreground state
        // still updates the type's trigger time.
        boolean needControl = needFrequencyControl(detectType);
        ACLog.b("startDetect, type=" + detectType + ", needControl=" + needControl);
        if (needControl) {
            return false;
        }

        synchronized (this) {
            ACLog.b("startDetect: newType = " + detectType + ", curType = " + currentType + ", hasHigher = "
                    + (currentType != null && currentType.isHighPriority(detectType)));
            // A running detector whose type isHighPriority over the new type keeps running, and
            // the request is refused.
            if (currentDetector != null && currentType != null && currentType.isHighPriority(detectType)) {
                return false;
            }
        }

        DetectorFactory factory = DetectorFactory.Holder.getInstance();
        AbstractLostThreadDetector newDetector = detectType.isFastDetect()
                ? factory.getDetector(this)
                : new HighCpuDetector(this);

        // 判断是否允许前台检测，true则表示不允许
        if (newDetector.needCheckCPU()
                && !ANRCanaryRuntime.getAppState().isBackground()) {
            ACLog.b("startDetect: ForbidForegroundDetect, type=" + detectType);
            return false;
        }

        synchronized (this) {
            // Any running detector is interrupted before the new one becomes current; the new one
            // is started outside the lock.
            if (currentDetector != null) {
                currentDetector.interrupt();
            }
            currentDetector = newDetector;
            currentType = detectType;
        }

        newDetector.start();
        return true;
    }

    @Override
    public void onFoundLostThread(Map<Thread, LostThreadInfo> result) {
        Collection<LostThreadInfo> infos = result.values();
        // Findings are counted first, then listeners are notified with the detector that is
        // current when this runs.
        accumulateSummaries(infos);
        notifyResult(currentDetector, result);
    }

    @Override
    public void detectDeadLockOnly(AbstractLostThreadDetector detector) {
        Map<Thread, LostThreadInfo> deadLockMap = DeadLockDetector.checkDeadLocks();
        // An empty dead-lock scan notifies nobody; otherwise the passed detector is used for the
        // degree.
        if (!CanaryUtils.isMapEmpty(deadLockMap)) {
            Collection<LostThreadInfo> infos = deadLockMap.values();
            accumulateSummaries(infos);
            notifyResult(detector, deadLockMap);
        }
    }

    private void accumulateSummaries(Collection<LostThreadInfo> infos) {
        for (LostThreadInfo info : infos) {
            // 死锁，直接累加
            // 非快速检测且存在cpu负载时也累加，其他情况跳过
            LostThreadDetectType type = currentType;
            // A dead-locked thread always counts; any other thread counts only in a non-fast run
            // where it used CPU.
            if (info.isDeadLock()
                    || (null != type
                    && !type.isFastDetect()
                    && info.getThreadCPURate() > 0)) {
                String key = buildKey(info.getName(), info.getStackTraceElements(), info.isDeadLock());
                synchronized (summaries) {
                    LostThreadSummaryInfo summary = summaries.get(key);
                    // The first sighting creates the summary, and later ones with the same key
                    // increment its count.
                    if (null == summary) {
                        summaries.put(key, new LostThreadSummaryInfo(info.getName(), info.getStackTraceElements(),
                                info.isDeadLock()));
                    } else {
                        summary.incrementCount();
                    }
                }
            }
        }
    }

    private static String buildKey(String name, AnnotatedStackTraceElement[] stack, boolean deadLock) {
        // Mixes stack hash, name hash and dead-lock flag with the multiplier 31, with int overflow
        // wrapping. Example: stack hash 2, null name, dead-lock true gives 31 * (31 * 2 + 0) + 1 =
        // 1923.
        final int hash = 31 * CanaryUtils.computeStackHash(stack) + (name != null ? name.hashCode() : 0);
        return String.valueOf(31 * hash + (deadLock ? 1 : 0));
    }

    private void notifyResult(final AbstractLostThreadDetector detector, Map<Thread, LostThreadInfo> result) {
        // With no listeners the split and degree are skipped, though summaries were already
        // counted.
        if (listeners.isEmpty()) {
            return;
        }

        final Map<Thread, LostThreadInfo> deadLockMap = new ConcurrentHashMap<Thread, LostThreadInfo>();
        final Map<Thread, LostThreadInfo> mayDeadLoopMap = new ConcurrentHashMap<Thread, LostThreadInfo>();
        for (Map.Entry<Thread, LostThreadInfo> entry : result.entrySet()) {
            Thread thread = entry.getKey();
            LostThreadInfo targetInfo = entry.getValue();
            if (targetInfo.isDeadLock()) {
                deadLockMap.put(thread, targetInfo);
            } else {
                mayDeadLoopMap.put(thread, targetInfo);
            }
        }

        // currentType is read at notify time, as it is again inside the dispatch callback.
        final DeadLoopDegree degree = getDeadLoopDegree(currentType, detector);
        ACLog.b("notifyDetectResult, deadLockSize = " + deadLockMap.size() + ", mayDeadLoopMap = " + mayDeadLoopMap.size() + ", deadLoopDegree = " + degree);
        listeners.dispatch(new ListenerMgr.INotifyCallback<ILostThreadDetectorListener>() {
            @Override
            public void onNotify(ILostThreadDetectorListener target) {
                // Each listener gets its own DetectResult built over the same two maps.
                target.onDetectLostThread(new DetectResult(currentType, degree, deadLockMap, mayDeadLoopMap));
            }
        });
    }

    private static DeadLoopDegree getDeadLoopDegree(LostThreadDetectType detectType, AbstractLostThreadDetector detector) {
        // 快速检测直接返回 LOW
        if (detectType != null && detectType.isFastDetect()) {
            return DeadLoopDegree.LOW;
        }
        // Fast types return LOW above. Without a detector the rate is Float.MAX_VALUE, giving
        // MIDDLE; a foreground rate of 0 or less gives HIGH.
        float cpuUsageRate = null == detector ? Float.MAX_VALUE : detector.getForegroundRate();
        CanaryUtils.isUnsupported();
        return cpuUsageRate > 0 ? DeadLoopDegree.MIDDLE : DeadLoopDegree.HIGH;
    }

    private boolean needFrequencyControl(LostThreadDetectType type) {
        FrequencyState state = frequencyStates.get(type);
        // A type's first request is never limited; it only creates the state, with its trigger
        // time set to now.
        if (state == null) {
            frequencyStates.put(type, new FrequencyState(type));
            return false;
        }

        final long curTime = SystemClock.uptimeMillis();
        final long deltaTime = curTime - state.lastTriggerTime;
        // Threshold is the window divided by the outbound maximum until degraded, then the full
        // window. Example: a 60000 ms window and a maximum of 3 give 20000 ms.
        final long diff = freqWindowMs / (state.degraded ? 1 : type.getOutBoundMax());
        new StringBuilder("needFrequencyControl, type=").append(type).append(", deltaTime = ").append(deltaTime)
                .append(", thresholdTime = ").append(diff).append(", isDegraded = ").append(state.degraded);
        ACLog.a();
        // Inside the threshold, a non-degraded type counts a hit and is accepted until the count
        // reaches the maximum; then it degrades and is refused. With a maximum of 3, the second
        // and third quick requests pass (counts 1 and 2) and the fourth degrades. Refusals keep
        // the old trigger time, and nothing here clears degraded once it is set.
        if (deltaTime < diff) {
            if (!state.degraded) {
                state.outBoundCount++;
                new StringBuilder("needFrequencyControl, outBoundCount = ").append(state.outBoundCount);
                ACLog.a();
                if (state.outBoundCount < type.getOutBoundMax()) {
                    state.lastTriggerTime = curTime;
                    return false;
                }
                ACLog.b("needFrequencyControl, type = " + type + ", degraded.");
                state.degraded = true;
            }
            return true;
        }

        // 如果超出阈值，则应该重置一下freq为0
        if (!state.degraded) {
            ACLog.a();
            state.outBoundCount = 0;
        }

        state.lastTriggerTime = curTime;
        return false;
    }

    @Override
    public void onFinish() {
        // Both branches clear the active run under the lock, after which the next startDetect
        // meets no priority check.
        if (CanaryUtils.isUnsupported()) {
            synchronized (this) {
                currentDetector = null;
                currentType = null;
            }
        } else {
            synchronized (this) {
                currentDetector = null;
                currentType = null;
            }
        }
    }

    /**
     * Mutable rate-limit record per type; lastTriggerTime starts at creation, so the first later
     * request is measured from the first one.
     */
    static final class FrequencyState {

        /**
         * 是否降级
         */
        boolean degraded;

        /**
         * 突破上限的次数
         */
        int outBoundCount = 0;

        /**
         * 最近一次触发的时间
         */
        long lastTriggerTime = SystemClock.uptimeMillis();

        public FrequencyState(LostThreadDetectType type) {
            // A type with an outbound maximum of 1 or less starts degraded, so it is limited by
            // the full window from the start.
            this.degraded = type.getOutBoundMax() <= 1;
        }
    }
}
