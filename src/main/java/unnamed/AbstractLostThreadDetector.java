/*
 * Base for detectors that decide which compared threads to report. onVerifyStackTrace rejects
 * threads that have no stack or whose first frame matches a poll method from
 * ANRCanaryRuntime.getPollMethods(). After comparison, onFinishCompare does three things to the
 * thread map, in this order. First it marks every thread that is part of a DagCycleDetector cycle
 * as deadlocked. Then it drops non-deadlocked threads that the subclass's isLost accepts. Last it
 * passes the rest to the filterThreads hook. The map is edited in place, so the caller sees only
 * the remaining entries.
 */
package unnamed;

import com.alibaba.android.dingtalk.anrcanary.base.log.ACLog;
import com.alibaba.android.dingtalk.anrcanary.base.lost.LostThreadInfo;
import com.alibaba.android.dingtalk.anrcanary.base.stack.AnnotatedStackTraceElement;
import com.alibaba.android.dingtalk.anrcanary.dag.DagNode;
import com.alibaba.android.dingtalk.anrcanary.lost.ILostThreadDetectCallback;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class AbstractLostThreadDetector extends ThreadFrameComparer {
    /**
     * Token returned by getMessageToken. HighCpuDetector uses it to post and cancel its delayed
     * checks. It is a mutable static, so changing it affects every detector.
     */
    public static String messageToken = "LostThreadDetectToken";

    public AbstractLostThreadDetector(ILostThreadDetectCallback callback) {
        super(callback);
    }

    @Override
    public boolean onVerifyStackTrace(Thread thread, final AnnotatedStackTraceElement[] frames) {
        String tName = thread.getName();
        // 拿不到栈
        if (CanaryUtils.isArrayEmpty(frames)) {
            ACLog.a("name=" + tName + ", EmptyStack");
            return false;
        }

        // Only the first frame is compared, so a poll method deeper in the stack does not cause
        // rejection.
        AnnotatedStackTraceElement st = frames[0];
        for (PollMethod pollMethod : ANRCanaryRuntime.getPollMethods()) {
            if (pollMethod.matches(st)) {
                ACLog.a("name=" + tName + ", PollStack:" + pollMethod);
                return false;
            }
        }

        return true;
    }

    @Override
    public Object getMessageToken() {
        return messageToken;
    }

    @Override
    public boolean onNeedIntercept() {
        // Intercepts when lost-thread detection is turned off at runtime, or when the superclass
        // already intercepts.
        return (!ANRCanaryRuntime.isEnableLostThreadDetect() || super.onNeedIntercept());
    }

    @Override
    public void onFinishCompare(final Map<Thread, LostThreadInfo> checkThreadStore) {
        if (CanaryUtils.isMapEmpty(checkThreadStore)) {
            return;
        }

        // 判断死锁
        Collection<LostThreadInfo> allThreads = checkThreadStore.values();
        // The values are treated as graph nodes keyed by String, and each cycle comes back as a
        // list of DagNode whose extra is the LostThreadInfo.
        DagCycleDetector<String, LostThreadInfo> lostThreadInfoDagCycleDetector = new DagCycleDetector<>();
        List<List<DagNode<String, LostThreadInfo>>> circleNodeList = lostThreadInfoDagCycleDetector.findCycles(allThreads);
        // A null result from findCycles is logged as zero cycles.
        ACLog.b("detectDeadLock, circleNodeList = " + ((circleNodeList == null) ? 0 : circleNodeList.size()));

        // 报死锁了
        if (!CanaryUtils.isEmpty(circleNodeList)) {
            for (List<DagNode<String, LostThreadInfo>> dagNodes : circleNodeList) {
                if (CanaryUtils.isEmpty(dagNodes)) {
                    continue;
                }

                for (DagNode<String, LostThreadInfo> node : dagNodes) {
                    if (node != null) {
                        // Marking happens on the shared LostThreadInfo, so the entries still in
                        // the map carry the deadlock flag.
                        LostThreadInfo threadInfo = node.getExtra();
                        if (threadInfo != null) {
                            threadInfo.setDeadLock(true);
                        }
                    }
                }
            }
        }

        // Deadlock flags must be set before removeBlockedThreads, because that step keeps flagged
        // threads; filterThreads then sees only what survived.
        removeBlockedThreads(checkThreadStore);
        filterThreads(checkThreadStore);

        ACLog.b("onFinishLostThreadCheck, mapSize = " + checkThreadStore.size());
    }

    private void removeBlockedThreads(final Map<Thread, LostThreadInfo> checkThreadStore) {
        // 排除被block住的非死锁线程
        Iterator<Map.Entry<Thread, LostThreadInfo>> iterator = checkThreadStore.entrySet().iterator();
        Map.Entry<Thread, LostThreadInfo> pair;
        while (iterator.hasNext()) {
            pair = iterator.next();
            // An entry is removed only when it is not deadlocked and isLost is true. For example,
            // in BlockedThreadDetector a non-deadlocked thread with an unchanged trace is dropped.
            final LostThreadInfo lostThreadInfo = pair.getValue();
            // 死锁不排除
            if (!lostThreadInfo.isDeadLock() && isLost(lostThreadInfo)) {
                ACLog.b("removeBlockedThread, thread = " + lostThreadInfo);
                iterator.remove();
            }
        }
    }

    /**
     * Default hook does nothing; HighCpuDetector overrides it to drop threads that are not
     * high-CPU.
     */
    public void filterThreads(Map<Thread, LostThreadInfo> checkThreadStore) {

    }

    public abstract boolean needCheckCPU();

    /**
     * Returning true removes a non-deadlocked thread in removeBlockedThreads.
     */
    public abstract boolean isLost(LostThreadInfo threadInfo);

    /**
     * HighCpuDetector returns a share in [0, 1] rounded to two decimals, or Float.MAX_VALUE when
     * it has no tracker.
     */
    public abstract float getForegroundRate();
}
