package com.alibaba.doraemon.impl.health.Statistics.feature.utils;

import com.alibaba.android.dingtalk.anrcanary.base.lost.IThreadFrameCompareCallback;

import java.util.Map;
import java.util.Set;

import unnamed.ThreadFrameComparer;

/**
 * Frame comparison limited to the threads that the power check flagged for long CPU use: a thread
 * whose stack stays put over the frames may be in a dead loop.
 */
public class ThreadFrameComparator extends ThreadFrameComparer {
    private final Set<String> mThreads;

    public ThreadFrameComparator(IThreadFrameCompareCallback callback, long totalJiffies,
                                 Set<String> threads, Map<String, Long> avgJiffies) {
        // The jiffies figures are already in the warning text; only the names steer the frames.
        super(callback);
        mThreads = threads;
    }

    @Override
    protected Object getMessageToken() {
        return this;
    }

    @Override
    protected boolean onVerifyThread(Thread thread, Thread.State state) {
        return super.onVerifyThread(thread, state) && mThreads.contains(thread.getName());
    }
}
