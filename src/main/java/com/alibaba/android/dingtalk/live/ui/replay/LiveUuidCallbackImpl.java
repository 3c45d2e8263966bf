/*
 * Lets PlayHolmesWorker read ReplayManager's liveUuid on demand, so each trace gets the value
 * current at call time.
 */
package com.alibaba.android.dingtalk.live.ui.replay;

import com.alibaba.android.dingtalk.live.business.holmes.PlayHolmesWorker;

final class LiveUuidCallbackImpl implements PlayHolmesWorker.LiveUuidCallback {

    final ReplayManager replayManager;

    LiveUuidCallbackImpl(ReplayManager liveManager) {
        replayManager = liveManager;
    }

    @Override
    public final String getUuid() {
        return replayManager.liveUuid;
    }
}
