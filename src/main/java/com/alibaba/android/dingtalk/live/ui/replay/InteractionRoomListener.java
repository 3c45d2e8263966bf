/*
 * Forwards a successful interaction-room entry to ReplayManager's interactionCallback after the
 * base plugin listener has handled it; nothing is forwarded while that callback is null.
 */
package com.alibaba.android.dingtalk.live.ui.replay;

import com.alibaba.android.avbase.idl.model.EnterInteractionRoomRspModel;

import unnamed.InteractionPluginListener;

final class InteractionRoomListener extends InteractionPluginListener {

    final ReplayManager replayManager;

    InteractionRoomListener(ReplayManager manager) {
        replayManager = manager;
    }

    @Override
    public final void onEnterRoomSuccess(EnterInteractionRoomRspModel data) {
        super.onEnterRoomSuccess(data);
        if (replayManager.interactionCallback != null) {
            replayManager.interactionCallback.onEnterRoomSuccess(data);
        }
    }
}
