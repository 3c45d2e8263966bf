package com.alibaba.doraemon.impl.health.Statistics.checker;

import android.content.Context;

/**
 * Acts on a power abuse that PowerChecker finds.
 */
public interface IPowerExceptionHandler {

    void onLwpOverheat(Context context);
}
