// Stand-in for the video kit's entry (the player engine is not here): it creates no players, so the count of
// players of a biz is 0.
package com.alibaba.android.dingtalk.videokit.base;

public class VideoKitInterface {
    private static final VideoKitInterface INSTANCE = new VideoKitInterface();

    public static VideoKitInterface a() {
        return INSTANCE;
    }

    /** The number of live players of the biz ("" for all). */
    public int a(String bizType) {
        return 0;
    }
}
