/*
 * Runnable whose only job is to hide the captured activity's control bar, so it can be posted to a
 * handler.
 */
package com.alibaba.android.dingtalk.live.ui.replay;

final class ReplayActivity$27 implements Runnable {
    final ReplayActivity replayActivity;

    ReplayActivity$27(ReplayActivity activity) {
        replayActivity = activity;
    }

    @Override
    public final void run() {
        replayActivity.hideControlBar();
    }
}
