package unnamed;

import com.alibaba.android.dingtalk.anrcanary.base.stack.AnnotatedStackTraceElement;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stack snapshots taken since the last clear().
 */
public final class StackTraceCache {
    static final Map<Thread, AnnotatedStackTraceElement[]> CACHE = new ConcurrentHashMap<>();

    public static void clear() {
        CACHE.clear();
    }

    /**
     * True when stacks come with the locks of each frame, which dead-lock detection needs.
     */
    public static boolean isEnabled() {
        int mode = StackSnapshots.resolveMode();
        return mode == StackSnapshots.MODE_VMSTACK || mode == StackSnapshots.MODE_MANAGEMENT;
    }
}
