// Stand-in for the live module's anchor manager: holds the one anchor strategy of the process and the barrage degrade state.
package com.alibaba.android.dingtalk.live.anchor;

import com.alibaba.android.dingtalk.live.ui.mcs.linkmic.anchor.IAnchorStrategy;

public class AnchorManager {

    private static final AnchorManager INSTANCE = new AnchorManager();

    /** The anchor strategy of the running live (IAnchorStrategy.AnchorStrategyFactory keeps it here). */
    public IAnchorStrategy pathKey;
    private boolean barrageDegraded;

    public static AnchorManager getInstance() {
        return INSTANCE;
    }

    /** The live has stopped: its strategy is destroyed, so the next live builds a new one. */
    public static void onLiveStopped(String liveUuid) {
        IAnchorStrategy strategy = INSTANCE.pathKey;
        INSTANCE.pathKey = null;
        INSTANCE.barrageDegraded = false;
        if (strategy != null) {
            strategy.destroy();
        }
    }

    public void setBarrageDegraded(boolean degraded) {
        barrageDegraded = degraded;
    }

    public boolean isBarrageDegraded() {
        return barrageDegraded;
    }
}
