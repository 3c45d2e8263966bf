package com.alibaba.doraemon.impl.health.Statistics.feature;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Printer;

import com.alibaba.doraemon.impl.health.Statistics.feature.utils.TimeBreaker;
import com.alibaba.doraemon.impl.health.Statistics.power.PowerStatistics;

import java.util.HashMap;
import java.util.Map;

/**
 * Times each message the main looper dispatches, by its target, so that a thread flagged for long
 * CPU use can be split into the tasks that took its time.
 */
public class LooperTaskMonitorFeature extends MonitorFeature {
    private static final String DISPATCH_BEGIN = ">>>>> Dispatching to ";
    private static final String DISPATCH_END = "<<<<< Finished to ";

    private final Map<String, Long> mMainTaskTime = new HashMap<>();
    private long mMainTotal;
    private String mCurrentTask;
    private long mCurrentStart;

    public LooperTaskMonitorFeature(PowerStatistics statistics, Context context) {
        super(statistics, context);
        Looper.getMainLooper().setMessageLogging(new Printer() {
            @Override
            public void println(String x) {
                onDispatch(x);
            }
        });
    }

    private synchronized void onDispatch(String line) {
        if (line.startsWith(DISPATCH_BEGIN)) {
            // ">>>>> Dispatching to Handler (h) {id} callback: what" -> "Handler (h) {id} callback"
            String task = line.substring(DISPATCH_BEGIN.length());
            int colon = task.lastIndexOf(':');
            mCurrentTask = colon > 0 ? task.substring(0, colon) : task;
            mCurrentStart = SystemClock.uptimeMillis();
        } else if (line.startsWith(DISPATCH_END) && mCurrentTask != null) {
            long cost = SystemClock.uptimeMillis() - mCurrentStart;
            Long sum = mMainTaskTime.get(mCurrentTask);
            mMainTaskTime.put(mCurrentTask, (sum == null ? 0L : sum) + cost);
            mMainTotal += cost;
            mCurrentTask = null;
        }
    }

    /** Tasks of the thread by time taken; only the main thread (tid == pid) is timed. */
    public synchronized TimeBreaker.TimePortions getTaskPortions(int tid, long jiffies) {
        if (tid != android.os.Process.myPid()) {
            return new TimeBreaker.TimePortions(null, 0L);
        }
        return new TimeBreaker.TimePortions(mMainTaskTime, mMainTotal);
    }
}
