/*
 * Title bar callbacks for the replay: back is routed through the activity's back handling, and
 * profile taps open the anchor profile.
 */
package com.alibaba.android.dingtalk.live.ui.replay;

import com.alibaba.android.avbase.plugin.title.TitleWidget;

final class ReplayActivity$26 implements TitleWidget.ICallback {
    final ReplayActivity replayActivity;

    ReplayActivity$26(ReplayActivity activity) {
        replayActivity = activity;
    }

    @Override
    public final void onBackClick() {
        // Calls onBackPressed, so any back handling the activity overrides also runs for the title
        // bar's back button.
        replayActivity.onBackPressed();
    }

    /**
     * Avatar and anchor name taps both lead to ReplayActivity.showAnchorProfile.
     */
    @Override
    public final void onAvatarClick() {
        ReplayActivity.showAnchorProfile(replayActivity);
    }

    @Override
    public final void onAnchorNameClick() {
        ReplayActivity.showAnchorProfile(replayActivity);
    }
}
