/*
 * Singleton that chooses threads for the ad module. excute sends work to the IO executor of the
 * framework's TaskScheduleService. excuteOnUIThread runs work on the main thread, at once when the
 * caller is already there. excuteCallback always posts to the main thread.
 */
package com.alipay.android.phone.businesscommon.advertisement.biz.transport;

import android.os.Handler;
import android.os.Looper;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

/**
 * Where the ad module runs its work: background work on the framework's IO pool, view work and
 * callbacks on the main thread.
 */
public final class AdExcutorService {

    private static final AdExcutorService instance = new AdExcutorService();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static AdExcutorService getInstance() {
        return instance;
    }

    public void excute(Runnable runnable) {
        // The schedule service is looked up again on every call, not cached.
        TaskScheduleService service = (TaskScheduleService) LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
        service.acquireExecutor(TaskScheduleService.ScheduleType.IO).execute(runnable);
    }

    public void excuteOnUIThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public void excuteCallback(Runnable runnable) {
        // Because it posts instead of running inline, the runnable runs after the current
        // main-thread work, even when excuteCallback is called from the main thread.
        mainHandler.post(runnable);
    }
}
