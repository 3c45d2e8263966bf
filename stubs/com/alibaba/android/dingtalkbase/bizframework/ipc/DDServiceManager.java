// Stand-in for the maker's IPC service manager (cross-process service registry); init() only marks it started.
package com.alibaba.android.dingtalkbase.bizframework.ipc;

public final class DDServiceManager {
    private static volatile boolean started;

    public static void init() {
        started = true;
    }
}
