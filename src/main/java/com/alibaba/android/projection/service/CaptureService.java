/*
 * Foreground service that starts capture. onStartCommand posts a notification through
 * startForeground, then hands the Intent stored under the "data" extra to
 * ProjectionEngine.startCapture. If any Throwable occurs in these steps, it is logged and tracked,
 * the current device is disconnected, the engine is released and the service stops itself.
 */
package com.alibaba.android.projection.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.alibaba.android.projection.manager.ProjectionEngine;
import com.alibaba.doraemon.utils.StringUtils;

import unnamed.NotificationHelper;
import unnamed.AvLog;

public class CaptureService extends Service {
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onDestroy() {
        AvLog.log("focus", "CaptureService", "onDestroy");
        super.onDestroy();
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        AvLog.log("focus", "CaptureService", "onStartCommand");
        try {
            // startForeground runs before startCapture, so the service is already in the
            // foreground when capture begins.
            startForeground(2001, NotificationHelper.getInstance().buildNotification());
            // A null intent throws here, and the catch below handles that like any other capture
            // failure.
            if (intent.getExtras() != null) {
                ProjectionEngine.getInstance().startCapture((Intent) intent.getExtras().get("data"));
            } else {
                AvLog.log("focus", "CaptureService", "onStartCommand extras null");
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
            AvLog.log("focus", "CaptureService", StringUtils.getAppendString("onStartCommand exception ", ex.getMessage()));
            ProjectionEngine model = ProjectionEngine.getInstance();
            model.trackError(StringUtils.getAppendString("captureFailed:", ex.getMessage()));
            model.disconnect(model.currentDevice);
            model.release();
            stopSelf();
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
