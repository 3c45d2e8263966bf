/*
 * Dispatches clicks in the more-menu dialog by item id. Most items are tracked by name and then
 * forwarded to an activity helper. Barrage, speed, clear screen and zoom reset are forwarded
 * without the tracking call here. After the switch, the dialog is dismissed when the feature
 * switch allows it. The permission and projection toasts return early, so those cases leave the
 * dialog open.
 */
package com.alibaba.android.dingtalk.live.ui.replay;

import android.view.View;

import com.alibaba.android.avbase.widget.menu.FunctionMenuDialog;
import com.alibaba.android.dingtalk.videokit.base.VideoKitInterface;

import unnamed.R;
import unnamed.AsyncTaskRunner;
import unnamed.FeatureSwitch;
import unnamed.ShareTracker;
import unnamed.ActivityUtils;

final class ReplayActivity$15 implements FunctionMenuDialog.IMenuItemListener {
    final ReplayActivity replayActivity;

    ReplayActivity$15(ReplayActivity activity) {
        replayActivity = activity;
    }

    @Override
    public final void onMenuItemClick(View view, int id) {
        switch (id) {
            case 1:
                ReplayActivity.toggleBarrage(replayActivity, "More-Barrage-Switch");
                break;
            case 2:
                ShareTracker.track("More-Small-Window");
                replayActivity.enterSmallWindow();
                break;
            case 3:
                ShareTracker.track("More-Share");
                // A sharePermission of 0 blocks sharing. Any other value shares, and the flag
                // passed on is true only when the value is exactly 1.
                if (replayActivity.sharePermission == 0) {
                    ActivityUtils.showToast(R.string.dt_lv_live_setting_share_no_permission);
                    return;
                } else {
                    AsyncTaskRunner.share(replayActivity, replayActivity.conversationId, replayActivity.liveTitle, replayActivity.coverUrl, replayActivity.sharePermission == 1, true);
                }
                break;
            case 4:
                ShareTracker.track("More-Screenshot");
                // Screenshots are refused while casting; background play below is refused the same
                // way.
                if (replayActivity.isInProjection()) {
                    ActivityUtils.showToast(R.string.dt_live_snapshot_disable_projection);
                    return;
                }
                // The snapshotter is created on the first screenshot and then kept on the activity
                // for reuse.
                if (replayActivity.snapshotter == null) {
                    replayActivity.snapshotter = VideoKitInterface.getInstance().createSnapshotter();
                }
                AsyncTaskRunner.snapshot(replayActivity, replayActivity.videoKit, replayActivity.snapshotter);
                break;
            case 5:
                ShareTracker.track("More-CastScreen");
                // The projection controller is made sure to exist before projection is toggled.
                ReplayActivity.ensureProjectionController(replayActivity);
                ReplayActivity.toggleProjection(replayActivity);
                break;
            case 6:
                ShareTracker.track("More-Backgroud-Play");
                if (replayActivity.isInProjection()) {
                    ActivityUtils.showToast(R.string.dt_live_bg_play_disable_projection);
                    return;
                } else {
                    ReplayActivity.toggleBackgroundPlay();
                }
                break;
            case 7:
                ShareTracker.track("More-VideoToText");
                ReplayActivity.createMinutesFromReplay(replayActivity);
                break;
            case 8:
                ReplayActivity.toggleDoubleSpeed(replayActivity);
                break;
            case 9:
                ReplayActivity.toggleClearScreen(replayActivity);
                break;
            case 10:
                ReplayActivity.resetZoom(replayActivity);
                break;
        }
        // Reached for every id, unknown ones included, unless a case returned early above.
        if (FeatureSwitch.dismissMenuAfterClick())
        {
            ReplayActivity.dismissMenuDialog(replayActivity);
            return;
        }
    }
}
