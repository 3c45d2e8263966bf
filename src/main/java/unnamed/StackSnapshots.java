/*
 * Takes lock-annotated stacks of threads. It picks the source once, by probing, and keeps the
 * choice in the shared mode field. Snapshots.get stores each non-null result in
 * StackTraceCache.CACHE, keyed by thread. Repeated requests for one thread then return the same
 * array until that cache is cleared.
 */
package unnamed;

import com.alibaba.android.dingtalk.anrcanary.base.stack.AnnotatedStackTraceElement;

import java.lang.management.ManagementFactory;
import java.lang.management.MonitorInfo;
import java.lang.management.ThreadInfo;
import java.lang.reflect.Method;

/**
 * Takes a thread's stack with the monitors each frame holds and the one the thread waits on. On
 * Android the runtime gives them (dalvik.system.VMStack.getAnnotatedThreadStackTrace); on a JVM the
 * management thread bean does; else the plain stack is taken without locks.
 */
public final class StackSnapshots {
    static final int MODE_UNKNOWN = 0, MODE_VMSTACK = 1, MODE_MANAGEMENT = 2, MODE_PLAIN = 3;
    /**
     * Volatile, so once one thread has settled the mode, other threads read it and skip the probe.
     */
    static volatile int mode = MODE_UNKNOWN;

    public final Snapshots snapshots = new Snapshots();

    public static final class SnapshotHolder {
        private static final StackSnapshots INSTANCE = new StackSnapshots();

        public static StackSnapshots getInstance() {
            return INSTANCE;
        }
    }

    public static final class Snapshots {
        /**
         * Snapshots of this pass are kept until StackTraceCache.clear().
         */
        public AnnotatedStackTraceElement[] get(Thread thread) {
            AnnotatedStackTraceElement[] cached = StackTraceCache.CACHE.get(thread);
            if (cached != null) {
                return cached;
            }
            AnnotatedStackTraceElement[] elements = take(thread);
            // A null from a failed take is not cached, so the next call for that thread tries
            // again.
            if (elements != null) {
                StackTraceCache.CACHE.put(thread, elements);
            }
            return elements;
        }
    }

    static int resolveMode() {
        if (mode == MODE_UNKNOWN) {
            Thread self = Thread.currentThread();
            // Probes with the calling thread: a source that throws yields null and the next is
            // tried, and plain mode is the last resort.
            if (fromVmStack(self) != null) {
                mode = MODE_VMSTACK;
            } else if (fromManagement(self) != null) {
                mode = MODE_MANAGEMENT;
            } else {
                mode = MODE_PLAIN;
            }
        }
        return mode;
    }

    private static AnnotatedStackTraceElement[] take(Thread thread) {
        switch (resolveMode()) {
            case MODE_VMSTACK:
                return fromVmStack(thread);
            case MODE_MANAGEMENT:
                return fromManagement(thread);
            default:
                StackTraceElement[] plain = thread.getStackTrace();
                AnnotatedStackTraceElement[] result = new AnnotatedStackTraceElement[plain.length];
                for (int i = 0; i < plain.length; i++) {
                    result[i] = new AnnotatedStackTraceElement(plain[i]);
                }
                return result;
        }
    }

    private static AnnotatedStackTraceElement[] fromVmStack(Thread thread) {
        try {
            // Looked up by reflection because the class exists only on Android runtimes; on a JVM
            // the lookup throws and the catch turns that into null.
            Method method = Class.forName("dalvik.system.VMStack")
                    .getDeclaredMethod("getAnnotatedThreadStackTrace", Thread.class);
            Object[] frames = (Object[]) method.invoke(null, thread);
            if (frames == null) {
                return null;
            }
            AnnotatedStackTraceElement[] result = new AnnotatedStackTraceElement[frames.length];
            for (int i = 0; i < frames.length; i++) {
                Class<?> c = frames[i].getClass();
                result[i] = new AnnotatedStackTraceElement(
                        (StackTraceElement) c.getMethod("getStackTraceElement").invoke(frames[i]),
                        (Object[]) c.getMethod("getHeldLocks").invoke(frames[i]),
                        c.getMethod("getBlockedOn").invoke(frames[i]));
            }
            return result;
        } catch (Throwable t) {
            return null;
        }
    }

    private static AnnotatedStackTraceElement[] fromManagement(Thread thread) {
        try {
            ThreadInfo[] infos = ManagementFactory.getThreadMXBean().getThreadInfo(new long[]{thread.getId()}, true, false);
            if (infos == null || infos.length == 0 || infos[0] == null) {
                // A thread the bean no longer reports, such as an ended one, gives an empty array
                // rather than null, so the probe still accepts this source.
                return new AnnotatedStackTraceElement[0];
            }
            ThreadInfo info = infos[0];
            StackTraceElement[] frames = info.getStackTrace();
            MonitorInfo[] monitors = info.getLockedMonitors();
            AnnotatedStackTraceElement[] result = new AnnotatedStackTraceElement[frames.length];
            for (int i = 0; i < frames.length; i++) {
                int count = 0;
                // Monitors are matched to frames by locked stack depth and counted first to size
                // the array. For example, monitors at depths 0, 2, 0 give frame 0 two entries.
                for (MonitorInfo monitor : monitors) {
                    if (monitor.getLockedStackDepth() == i) {
                        count++;
                    }
                }
                Object[] held = new Object[count];
                for (MonitorInfo monitor : monitors) {
                    if (monitor.getLockedStackDepth() == i) {
                        // Filling from the end reverses the bean's order: in that example held[1]
                        // is the first monitor and held[0] the third.
                        held[--count] = new LockInfo(monitor.getClassName(), monitor.getIdentityHashCode());
                    }
                }
                // The lock the thread is blocked or waiting on belongs to its top frame, so only
                // frame 0 gets it.
                java.lang.management.LockInfo waiting = i == 0 ? info.getLockInfo() : null;
                result[i] = new AnnotatedStackTraceElement(frames[i], held,
                        waiting == null ? null : new LockInfo(waiting.getClassName(), waiting.getIdentityHashCode()));
            }
            return result;
        } catch (Throwable t) {
            return null;
        }
    }
}
