/*
 * Double-tap gesture handler that toggles between pause and resume unless the screen locker is
 * engaged.
 */
package com.alibaba.android.dingtalk.live.ui.replay;

import com.alibaba.android.dingtalk.live.ui.gesture.MediaPlayGestureController;

import unnamed.ShareTracker;

final class ReplayActivity$28 implements MediaPlayGestureController.IDoubleTapListener {

    final ReplayActivity replayActivity;

    ReplayActivity$28(ReplayActivity activity) {
        replayActivity = activity;
    }

    @Override
    public final boolean onDoubleTap() {
        // Returns true only when a locker exists and is locked, taking no action. Otherwise it
        // toggles playback, or does nothing without videoKit, and returns false.
        if (replayActivity.screenLocker == null || !replayActivity.screenLocker.isLocked) {
            if (replayActivity.videoKit != null) {
                if (ReplayActivity.isReplayPlaying()) {
                    ShareTracker.track("DoubleTapToPause", "options", "pause");
                    // Pauses every player first, then this activity's own playback.
                    ReplayActivity.pauseAllPlayers();
                    replayActivity.pausePlay();
                } else {
                    ShareTracker.track("DoubleTapToPause", "options", "play");
                    replayActivity.resumePlay();
                }
            }
            return false;
        }
        return true;
    }
}
