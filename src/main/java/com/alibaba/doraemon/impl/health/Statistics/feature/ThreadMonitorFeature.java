/*
 * Measures how much CPU each thread of this process used between two calls of check. Each call
 * reads a snapshot of the whole CPU's jiffies and every thread's jiffies, then keeps it for the
 * next call. It passes the differences to the checker's checkLongTimeThread. The first call
 * reports nothing and only stores. A call where either snapshot failed to read also reports
 * nothing.
 */
package com.alibaba.doraemon.impl.health.Statistics.feature;

import android.content.Context;
import android.os.SystemClock;
import android.util.SparseArray;

import com.alibaba.doraemon.impl.health.Statistics.power.CPUTimeUtils;
import com.alibaba.doraemon.impl.health.Statistics.power.PowerStatistics;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches the CPU time of this process's threads: each check compares a jiffies snapshot with the
 * previous one and hands the growth per thread to the long-running-thread check.
 */
public class ThreadMonitorFeature extends MonitorFeature {
    /**
     * Snapshot of the previous check; null before the first one and after a failed read.
     */
    private JiffiesSnapshot mLastSnapshot;

    public ThreadMonitorFeature(PowerStatistics statistics, Context context) {
        super(statistics, context);
    }

    public void check() {
        JiffiesSnapshot snapshot = JiffiesSnapshot.take(android.os.Process.myPid());
        JiffiesSnapshot last = mLastSnapshot;
        // Stored before the null test, so a failed read replaces the old snapshot and the next
        // call only stores again.
        mLastSnapshot = snapshot;
        if (last == null || snapshot == null) {
            return;
        }
        // takenAt uses uptimeMillis, so duringMills leaves out deep sleep. Example: snapshots
        // taken at 10000 and 70000 give 60000.
        mStatistics.getPowerChecker().checkLongTimeThread(snapshot.totalJiffies - last.totalJiffies,
                snapshot.takenAt - last.takenAt, snapshot.diff(last));
    }

    /** Jiffies of the whole CPU and of each thread of one process at one moment. */
    public static class JiffiesSnapshot {
        /**
         * uptimeMillis when the snapshot was read.
         */
        final long takenAt;
        final long totalJiffies;
        final SparseArray<CPUTimeUtils.ThreadTimeInfo> threads;

        JiffiesSnapshot(long takenAt, long totalJiffies, SparseArray<CPUTimeUtils.ThreadTimeInfo> threads) {
            this.takenAt = takenAt;
            this.totalJiffies = totalJiffies;
            this.threads = threads;
        }

        /**
         * Any exception while reading CPU or thread times yields null instead of a partial
         * snapshot.
         */
        static JiffiesSnapshot take(int pid) {
            try {
                return new JiffiesSnapshot(SystemClock.uptimeMillis(), CPUTimeUtils.getCPUTotalTime(),
                        CPUTimeUtils.getThreadTimeByPid(pid));
            } catch (Exception e) {
                return null;
            }
        }

        /** The jiffies each thread used since last; threads new since then count in full. */
        List<ThreadJiffiesEntry> diff(JiffiesSnapshot last) {
            List<ThreadJiffiesEntry> entries = new ArrayList<>();
            // Only threads in the newer snapshot are listed, so threads that ended since the last
            // check drop out.
            for (int i = 0; i < threads.size(); i++) {
                CPUTimeUtils.ThreadTimeInfo now = threads.valueAt(i);
                // The older snapshot is looked up by the thread's tid.
                CPUTimeUtils.ThreadTimeInfo before = last.threads.get(now.tid);
                // Example: a thread at 100 jiffies before and 130 now used 30; a new thread at 40
                // counts all 40 and is marked new.
                long used = now.getThreadJiffies() - (before == null ? 0L : before.getThreadJiffies());
                entries.add(new ThreadJiffiesEntry(now.tid, now.tName, now.stat, before == null, used));
            }
            return entries;
        }

        public static class ThreadJiffiesEntry {
            public final int tid;
            public final String name;
            public final String stat;
            public final boolean isNewAdded;
            /**
             * Jiffies used since the previous snapshot, or since the thread began if it is new.
             */
            private final long mJiffies;

            public ThreadJiffiesEntry(int tid, String name, String stat, boolean isNewAdded, long jiffies) {
                this.tid = tid;
                this.name = name;
                this.stat = stat;
                this.isNewAdded = isNewAdded;
                mJiffies = jiffies;
            }

            public long get() {
                return mJiffies;
            }
        }
    }
}
