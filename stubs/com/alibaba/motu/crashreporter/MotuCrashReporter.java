// Stand-in for the crash-reporter SDK (a plain stand-in: it captures nothing itself); it keeps the send listeners and tells them of each report it sends.
package com.alibaba.motu.crashreporter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MotuCrashReporter {
    private static final MotuCrashReporter INSTANCE = new MotuCrashReporter();

    private final List<ICrashReportSendListener> mListeners = new CopyOnWriteArrayList<>();

    public static MotuCrashReporter getInstance() {
        return INSTANCE;
    }

    public void addCrashReportSendListener(ICrashReportSendListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeCrashReportSendListener(ICrashReportSendListener listener) {
        mListeners.remove(listener);
    }

    /** Sends one report: the listeners hear of it before and after; nothing leaves the device. */
    public void send(CrashReport report) {
        for (ICrashReportSendListener listener : mListeners) {
            listener.beforeSend(report);
        }
        for (ICrashReportSendListener listener : mListeners) {
            listener.afterSend(true, report);
        }
    }
}
