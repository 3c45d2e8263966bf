// Stand-in for the IM engine's feature switches, which the server turns on; with no server, each stays off.
package com.alibaba.wukong.im;

public final class WukongFeatureManager {

    private static final WukongFeatureManager INSTANCE = new WukongFeatureManager();

    /** Whether a "too long" conversation hides its last message until its messages are merged. */
    public volatile boolean supportTooLong2NotShowLastMsg;

    public static WukongFeatureManager getInstance() {
        return INSTANCE;
    }

    public boolean isSupportTooLong2NotShowLastMsg() {
        return supportTooLong2NotShowLastMsg;
    }
}
