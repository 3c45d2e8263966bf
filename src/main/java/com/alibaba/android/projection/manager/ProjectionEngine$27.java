package com.alibaba.android.projection.manager;

import android.text.TextUtils;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.projection.common.Callback;

/**
 * Handles the result of the Wi-Fi check that comes before loading the native library.
 */
final  class ProjectionEngine$27 implements Callback {
    final  ProjectionEngine engine;
    final  ApiEventListener listener;
    ProjectionEngine$27(ProjectionEngine eng,ApiEventListener li){
        engine = eng;
        listener = li;
    }

    @Override
    public final void success(Object object) {
        Boolean isWifi = (Boolean)object;
        // A null or false result, or no library loader, goes to failed() with no message, which
        // logs the fixed refusal text. The listener is not told.
        if (isWifi == null || !isWifi.booleanValue() || engine.soLoadManager == null) {
            this.failed(0, null, null);
        } else {
            SoLoadManager soLoadManager = engine.soLoadManager;
            // Both listeners are set before loadSo(), so callbacks fired during loadSo() are not
            // missed.
            soLoadManager.stateListener = new ProjectionEngine$27$2(this);
            soLoadManager.progressListener = new ProjectionEngine$27$1(this);
            soLoadManager.loadSo();
        }
    }

    @Override
    public final void failed(int code, String msg, Throwable throwable) {
        if (!TextUtils.isEmpty(msg)) {
            ProjectionEngine.logError("checkSoReady", msg);
        } else {
            ProjectionEngine.logError("checkSoReady", "非wifi用户拒绝加载");
        }
    }
}
