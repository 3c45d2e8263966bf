/*
 * Singleton that reports memory pressure from the system ActivityManager: the low-memory flag
 * yields a new MemoryState marked true, and everything else, including a missing context or
 * service, yields MemoryState.NORMAL.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import com.alibaba.android.dingtalk.anrcanary.data.MemoryState;
import com.alibaba.android.dingtalk.anrcanary.interfaces.IMemoryStateProvider;

public final class DefaultMemoryStateProvider implements IMemoryStateProvider {

    private DefaultMemoryStateProvider() {
    }

    /**
     * 获取实例
     */
    public static DefaultMemoryStateProvider getInstance() {
        return MemoryStateHolder.INSTANCE;
    }

    @Override
    public MemoryState getMemoryState() {
        final Context context = ANRCanaryRuntime.getContext();
        // Without a context the system cannot be queried, so normal is reported rather than
        // failing.
        if (context == null) {
            return MemoryState.NORMAL;
        }
        final ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (null == am) {
            return MemoryState.NORMAL;
        }
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills the passed object in place; lowMemory is the system's own low-memory
        // flag.
        am.getMemoryInfo(memoryInfo);
        return memoryInfo.lowMemory
                ? new MemoryState(true, "")
                : MemoryState.NORMAL;
    }

    /**
     * Holder idiom: INSTANCE is created on the first getInstance call.
     */
    static final class MemoryStateHolder {

        private MemoryStateHolder() {
        }

        private static final DefaultMemoryStateProvider INSTANCE = new DefaultMemoryStateProvider();
    }
}
