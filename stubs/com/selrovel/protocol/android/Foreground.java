// Stand-in for the long-link SDK's foreground detector: asks the activity manager whether this process is in front.
package com.selrovel.protocol.android;

import android.app.ActivityManager;
import android.content.Context;

import com.selrovel.protocol.ipc.IPCShareProxy;

import java.util.List;

public class Foreground {

    private static final Foreground INSTANCE = new Foreground();

    public static Foreground get() {
        return INSTANCE;
    }

    public boolean detect() {
        Context context = IPCShareProxy.getContext();
        boolean rs = false;
        if (context != null) {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> infos = manager == null ? null : manager.getRunningAppProcesses();
            if (infos != null) {
                for (ActivityManager.RunningAppProcessInfo info : infos) {
                    if (info.pid == android.os.Process.myPid()) {
                        rs = info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                    }
                }
            }
        }
        return rs;
    }
}
