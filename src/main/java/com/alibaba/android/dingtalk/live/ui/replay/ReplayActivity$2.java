/*
 * Records on the activity whether the video has been zoomed or moved by gesture, and shows or
 * hides the reset button to match.
 */
package com.alibaba.android.dingtalk.live.ui.replay;

import com.alibaba.android.dingtalk.live.ui.gesture.MediaPlayGestureController;

final class ReplayActivity$2 implements MediaPlayGestureController.ITransformListener {
    final ReplayActivity replayActivity;

    ReplayActivity$2(ReplayActivity activity) {
        replayActivity = activity;
    }

    @Override
    public final void onTransform() {
        replayActivity.isTransformed = true;
        // In clear-screen mode the flag is still set but the button stays hidden; onReset hides it
        // in every case.
        if (!replayActivity.isClearScreen) {
            replayActivity.resetView.setVisibility(0);
        }
    }

    @Override
    public final void onReset() {
        replayActivity.isTransformed = false;
        replayActivity.resetView.setVisibility(8);
    }
}
