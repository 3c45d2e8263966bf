/*
 * Detector variant without a CPU check. Its isLost accepts threads whose trace stayed the same or
 * that stayed blocked, so these are removed unless they are deadlocked.
 */
package unnamed;

import com.alibaba.android.dingtalk.anrcanary.base.lost.LostThreadInfo;
import com.alibaba.android.dingtalk.anrcanary.lost.ILostThreadDetectCallback;

public final class BlockedThreadDetector extends AbstractLostThreadDetector {
    public BlockedThreadDetector(ILostThreadDetectCallback callback) {
        super(callback);
    }

    @Override
    public final boolean isLost(LostThreadInfo thread) {
        return thread.isSameTrace() || thread.isAlwaysBlocked();
    }

    @Override
    public final boolean needCheckCPU() {
        return false;
    }

    @Override
    public final float getForegroundRate() {
        // Same Float.MAX_VALUE value that HighCpuDetector returns when no foreground tracking took
        // place.
        return Float.MAX_VALUE;
    }

}
