/*
 * Stores a positive frame rate from M3U8 parsing on ReplayManager and reapplies it to the player;
 * a zero or negative rate leaves the previous value in place.
 */
package com.alibaba.android.dingtalk.live.ui.replay;

final class M3U8InfoListener implements M3U8InfoParser.IInfoParseListener {

    final ReplayManager replayManager;

    M3U8InfoListener(ReplayManager manager) {
        replayManager = manager;
    }

    @Override
    public final void onGetM3U8Info(float frameRate) {
        if (frameRate > 0) {
            replayManager.frameRate = frameRate;
            replayManager.updateFrameRate();
        }
    }
}
