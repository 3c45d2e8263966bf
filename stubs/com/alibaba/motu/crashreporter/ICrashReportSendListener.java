// Stand-in for the crash-reporter SDK's send listener: told before and after a crash report is sent.
package com.alibaba.motu.crashreporter;

public interface ICrashReportSendListener {

    void beforeSend(CrashReport crashReport);

    void afterSend(boolean result, CrashReport crashReport);
}
