package com.alibaba.doraemon.impl.health.Statistics.checker;

import android.content.Context;

import com.alibaba.doraemon.impl.health.utils.HealthLogUtil;

/**
 * Default handler: records the overheat in the health log.
 */
public class PowerExceptionHandler implements IPowerExceptionHandler {
    private static final String TAG = "PowerExceptionHandler";

    @Override
    public void onLwpOverheat(Context context) {
        HealthLogUtil.log(TAG, "lwp connection overheat");
    }
}
