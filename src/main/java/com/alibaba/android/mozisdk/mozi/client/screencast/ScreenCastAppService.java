package com.alibaba.android.mozisdk.mozi.client.screencast;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Foreground service that keeps a screen cast alive (target SDK and OS 29 or higher): shows the notification it is
 * started with ("mcs_notification"); a request binds it only until the binding connects.
 */
public class ScreenCastAppService extends Service {
    static final int NOTIFICATION_ID = 0x5c4a57;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Notification notification = intent == null ? null : intent.getParcelableExtra("mcs_notification");
        if (notification != null) {
            startForeground(NOTIFICATION_ID, notification);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new Binder();
    }

    @Override
    public void onDestroy() {
        stopForeground(STOP_FOREGROUND_REMOVE);
        super.onDestroy();
    }
}
