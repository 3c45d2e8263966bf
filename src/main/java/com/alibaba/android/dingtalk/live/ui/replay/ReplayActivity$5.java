/*
 * After the interaction room is entered, applies barrage degradation and mute status from the
 * response to the replay activity.
 */
package com.alibaba.android.dingtalk.live.ui.replay;

import com.alibaba.android.avbase.idl.model.EnterInteractionRoomRspModel;

import unnamed.InteractionPlugin;
import unnamed.InteractionPluginListener;
import unnamed.LiveLogger;

final class ReplayActivity$5 extends InteractionPluginListener {
    final ReplayActivity replayActivity;

    ReplayActivity$5(ReplayActivity activity) {
        super();
        replayActivity = activity;
    }

    @Override
    public final void onEnterRoomSuccess(EnterInteractionRoomRspModel rspModel) {
        super.onEnterRoomSuccess(rspModel);
        // Degradation is applied through InteractionPlugin even when the response is null; the
        // mute update below needs both the response and its config.
        ReplayActivity.setBarrageDegrade(replayActivity, InteractionPlugin.isBarrageDegrade(rspModel));
        if (rspModel != null && rspModel.configModel != null) {
            final int muteStatus = rspModel.configModel.muteStatus;
            // The mute status is saved on the ReplayManager singleton before updateMuteState runs.
            ReplayManager.InstanceHolder.getInstance().state = muteStatus;
            LiveLogger.info("LiveReplayActivity-muteStatus changed: ", muteStatus);
            replayActivity.updateMuteState();
        }
    }
}
