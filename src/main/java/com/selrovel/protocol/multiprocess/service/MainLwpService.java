package com.selrovel.protocol.multiprocess.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Service of the main process: the push process starts it to bring the main process up.
 */
public class MainLwpService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }
}
