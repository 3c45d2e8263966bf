/*
 * Holds one detection outcome: its type, its dead-loop degree, and two maps from threads to their
 * info, one for blocked threads and one for deadlocked ones.
 */
package unnamed;

import com.alibaba.android.dingtalk.anrcanary.base.lost.LostThreadInfo;
import com.alibaba.android.dingtalk.anrcanary.lost.DeadLoopDegree;
import com.alibaba.android.dingtalk.anrcanary.lost.LostThreadDetectType;

import java.util.Map;

public final class DetectResult {
    public final LostThreadDetectType type;
    public final DeadLoopDegree degree;
    /**
     * Both maps are kept as passed in, not copied, so later changes to the caller's maps show
     * here.
     */
    public final Map<Thread, LostThreadInfo> blockedThreads;
    public final Map<Thread, LostThreadInfo> deadLockThreads;

    public DetectResult(LostThreadDetectType type, DeadLoopDegree degree,
                        Map<Thread, LostThreadInfo> blockedThreads,
                        Map<Thread, LostThreadInfo> deadLockThreads) {
        this.type = type;
        this.degree = degree;
        this.blockedThreads = blockedThreads;
        this.deadLockThreads = deadLockThreads;
    }
}
