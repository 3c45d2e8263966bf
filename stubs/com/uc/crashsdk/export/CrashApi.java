// Plain stand-in for the crash reporter SDK: it keeps the info callbacks the app registers and runs them
// when the app (or a test) reports an ANR through onAnr(); nothing is sent anywhere.
package com.uc.crashsdk.export;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public final class CrashApi {
    private static final CrashApi INSTANCE = new CrashApi();
    private final Map<String, Callable<String>> infoCallbacks = new LinkedHashMap<>();

    public static CrashApi getInstance() {
        return INSTANCE;
    }

    /**
     * @return the log types the callback's output is added to (LogType.ANR)
     */
    public synchronized int registerInfoCallback(String name, int maxSize, Callable<String> callback) {
        infoCallbacks.put(name, callback);
        return LogType.ANR;
    }

    /**
     * Collects the registered infos for an ANR log, each under its name.
     */
    public String onAnr() throws Exception {
        Map<String, Callable<String>> callbacks;
        synchronized (this) {
            callbacks = new LinkedHashMap<>(infoCallbacks);
        }
        StringBuilder log = new StringBuilder();
        for (Map.Entry<String, Callable<String>> entry : callbacks.entrySet()) {
            log.append(entry.getKey()).append(entry.getValue().call()).append('\n');
        }
        return log.toString();
    }
}
