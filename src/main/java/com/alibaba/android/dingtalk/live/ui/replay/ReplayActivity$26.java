package com.alibaba.android.dingtalk.live.ui.replay;

import com.alibaba.android.avbase.plugin.title.TitleWidget;

final class ReplayActivity$26 implements TitleWidget.ICallback {
    final ReplayActivity replayActivity;

    ReplayActivity$26(ReplayActivity activity) {
        replayActivity = activity;
    }

    @Override
    public final void onBackClick() {
        replayActivity.onBackPressed();
    }

    /**
     * Avatar and anchor name taps both lead to ReplayActivity.access$16000.
     */
    @Override
    public final void onAvatarClick() {
        ReplayActivity.access$16000(replayActivity);
    }

    @Override
    public final void onAnchorNameClick() {
        ReplayActivity.access$16000(replayActivity);
    }
}
