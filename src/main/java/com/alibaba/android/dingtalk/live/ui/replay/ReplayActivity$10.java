package com.alibaba.android.dingtalk.live.ui.replay;

import com.alibaba.android.dingtalk.live.barrage.live.IBarrageDegradeListener;

/**
 * Forwards the barrage degrade flag unchanged to ReplayActivity.setBarrageDegrade on the captured
 * activity.
 */
final class ReplayActivity$10 implements IBarrageDegradeListener {
    final ReplayActivity replayActivity;

    ReplayActivity$10(ReplayActivity activity) {
        replayActivity = activity;
    }

    @Override
    public final void onBarrageDegrade(boolean flag) {
        ReplayActivity.setBarrageDegrade(replayActivity, flag);
    }
}
