// Stand-in for the IM engine's manager. The IM server is not here, so the engine is never connected and no sync
// arrives; the listeners are kept for one. The config version is kept where the engine's auth keeps it.
package com.alibaba.wukong;

import android.app.Activity;
import android.content.Context;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.wukong.auth.AuthService;
import com.alibaba.wukong.sync.WKSyncStatusListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class WKManager {

    static final List<WKSyncStatusListener> SYNC_LISTENERS = new CopyOnWriteArrayList<>();

    private WKManager() {
    }

    public static void registerListener(WKSyncStatusListener listener) {
        if (listener != null && !SYNC_LISTENERS.contains(listener)) {
            SYNC_LISTENERS.add(listener);
        }
    }

    public static boolean isConnected() {
        return false;
    }

    public static String getDeviceId(Activity activity) {
        return AuthService.getInstance().getDeviceId();
    }

    /** Writes the config version into the auth preferences of the signed-in user. */
    public static void saveConfigVersion(String version) {
        Context context = Doraemon.getContext();
        if (context != null) {
            context.getSharedPreferences("au_preferences", Context.MODE_PRIVATE).edit()
                    .putString("CS_IDX_VER" + AuthService.getInstance().getOpenId(), version).apply();
        }
    }
}
