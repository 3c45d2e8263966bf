package com.alibaba.android.dingtalk.interactivecard.datacenter;

import android.os.SystemClock;

/**
 * A periodic pull of one dynamic-data key: allowed to run once its interval has passed since the
 * last run.
 */
public final class LooperTask implements Runnable {

    private final String uniqueKey;
    public final long cardId;
    private final long intervalMs;
    private final Runnable pull;
    private long lastRunTime = -1;

    public LooperTask(String uniqueKey, long cardId, long intervalMs, Runnable pull) {
        this.uniqueKey = uniqueKey;
        this.cardId = cardId;
        this.intervalMs = intervalMs;
        this.pull = pull;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    public boolean isAllowRun() {
        return lastRunTime < 0 || SystemClock.elapsedRealtime() - lastRunTime >= intervalMs;
    }

    @Override
    public void run() {
        lastRunTime = SystemClock.elapsedRealtime();
        pull.run();
    }
}
