package unnamed;

import com.alibaba.android.mozisdk.ConfEngine;

/**
 * Work of the module's start that can wait: warms the engine once the main thread is idle.
 */
public final class ConfLateInitializer {
    private ConfLateInitializer() {
    }

    public static void init() {
        MainHandler.getHandler().post(() -> ConfActivityTracker.trace(
                "late init, engine initialized=" + ConfEngine.getInstance().isInitialized()));
    }
}
