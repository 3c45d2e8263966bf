/*
 * Supplies the cast request and reacts to cast start and stop for the replay. Starting pauses all
 * players, stops the background player and shows the projection view. Stopping hides that view and
 * resumes playback. The isProjecting flag on playState and an optional state-change event carry
 * the casting state to other code.
 */
package com.alibaba.android.dingtalk.live.ui.replay;

import com.alibaba.android.avbase.event.Event;
import com.alibaba.android.dingtalk.dlna.ProjectionManager;
import com.alibaba.android.dingtalk.live.ui.projection.controller.ProjectionViewController;

import unnamed.FeatureSwitch;

final class ReplayActivity$20 implements ProjectionViewController.ProjectionCallback {
    final ReplayActivity replayActivity;

    ReplayActivity$20(ReplayActivity activity) {
        replayActivity = activity;
    }

    @Override
    public final void getPlayReq(ProjectionManager.Callback<ProjectionManager.PlayRequest> callback) {
        // A null callback gets no request. Otherwise the request carries the title and
        // description, uses the replay domain as URL, and sets type 2.
        if (callback != null) {
            ProjectionManager.PlayRequest req = new ProjectionManager.PlayRequest();
            req.description = replayActivity.liveDescription;
            req.title = replayActivity.liveTitle;
            req.url = ReplayManager.InstanceHolder.getInstance().domain;
            req.type = 2;
            callback.callback(req);
        }
    }

    @Override
    public final void onProjectionStart() {
        // On start the event is posted only when playState exists. On stop it is posted whenever
        // the switch is on.
        if (replayActivity.playState != null) {
            replayActivity.playState.isProjecting = true;
            if (FeatureSwitch.projectionEventEnabled) {
                ReplayManager.InstanceHolder.getInstance().postEvent(Event.DATA_PROJECTION_STATE_CHANGE, true);
            }
        }
        replayActivity.projectionView.setVisibility(0);
        ReplayActivity.pauseAllPlayers();
        final ReplayManager manager = ReplayManager.InstanceHolder.getInstance();
        // The background player is stopped as well, so nothing keeps playing locally while
        // casting.
        if (manager.backgroundPlayer != null) {
            manager.backgroundPlayer.stop();
        }
    }

    @Override
    public final void onProjectionStop() {
        if (replayActivity.playState != null) {
            replayActivity.playState.isProjecting = false;
        }
        if (FeatureSwitch.projectionEventEnabled) {
            ReplayManager.InstanceHolder.getInstance().postEvent(Event.DATA_PROJECTION_STATE_CHANGE, false);
        }
        replayActivity.projectionView.setVisibility(8);
        replayActivity.resumePlay();
    }
}
