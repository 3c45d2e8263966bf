package com.alibaba.android.rimet.alarm;

import android.os.Build;

import java.util.Map;
import java.util.Random;

import unnamed.ProcessUtils;

/**
 * Sampling and common parameters of the app's alarms.
 */
public final class AlarManager {
    private static final AlarManager INSTANCE = new AlarManager();
    private static final Random RANDOM = new Random();

    public static AlarManager getInstance() {
        return INSTANCE;
    }

    /**
     * One call in randomFactor passes; a factor of 1 or less always passes.
     */
    public static boolean hitSample(int randomFactor) {
        return randomFactor <= 1 || RANDOM.nextInt(randomFactor) == 0;
    }

    public static void fillCommonParams(Map<String, String> params) {
        params.put("process", ProcessUtils.getCurrentProcessName());
        params.put("sdkInt", String.valueOf(Build.VERSION.SDK_INT));
        params.put("model", Build.MODEL);
        params.put("brand", Build.BRAND);
    }
}
