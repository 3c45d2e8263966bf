package com.alibaba.android.dingtalk.anrcanary.base.barrier;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.atomic.AtomicInteger;

import unnamed.CanaryUtils;

/**
 * Receives the probe pairs of unnamed.BarrierLeakChecker: what 0 is asynchronous and passes a sync
 * barrier, what 1 is not. If all three asynchronous probes arrive before any synchronous one, the
 * barrier blocks the queue: it is removed by its token (arg1) and the callback is told whether that
 * worked.
 */
public final class BarrierLeakVerifyHandler extends Handler {
    /**
     * Asynchronous probes handled since the last check started; negative once a synchronous probe
     * got through.
     */
    public static final AtomicInteger a = new AtomicInteger(0);
    private static final int PROBES = 3;

    private final IBarrierLeakVerifyCallback callback;

    public BarrierLeakVerifyHandler(IBarrierLeakVerifyCallback callback, Looper looper) {
        super(looper);
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            a.set(Integer.MIN_VALUE);
        } else if (msg.what == 0 && a.incrementAndGet() == PROBES) {
            boolean fixed = CanaryUtils.removeSyncBarrier(msg.arg1);
            if (callback != null) {
                callback.notifyVerifyBarrierLeak(fixed);
            }
        }
    }

    public interface IBarrierLeakVerifyCallback {
        void notifyVerifyBarrierLeak(boolean hasFixed);
    }
}
