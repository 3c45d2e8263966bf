// Stand-in for the long-link SDK's service base: bootstraps on create and stays started.
package com.selrovel.protocol.android;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class LWPService extends Service {

    public abstract Class<?> getKernelClass();

    public abstract Class<?> getMainClass();

    public abstract int getNotificationId();

    public abstract void onBootstrapStart();

    @Override
    public void onCreate() {
        super.onCreate();
        onBootstrapStart();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    /** Companion service of the same process. */
    public static class KernelService extends Service {

        public int getNotificationId() {
            return 0;
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }
}
