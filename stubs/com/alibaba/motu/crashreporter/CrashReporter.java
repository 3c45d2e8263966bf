// Stand-in for the crash-reporter SDK's property store: the properties it was given, and the process start time
// ("STARTUP_TIME", ms) it records itself. Nothing is sent.
package com.alibaba.motu.crashreporter;

import android.os.Process;
import android.os.SystemClock;

import java.util.concurrent.ConcurrentHashMap;

public class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();

    private final ConcurrentHashMap<String, String> properties = new ConcurrentHashMap<>();

    private CrashReporter() {
        long startup = System.currentTimeMillis() - SystemClock.elapsedRealtime() + Process.getStartElapsedRealtime();
        properties.put("STARTUP_TIME", String.valueOf(startup));
    }

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public String getProperty(String key) {
        return properties.get(key);
    }
}
