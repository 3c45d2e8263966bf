/*
 * Supplies ReplayAbortStatistic with ReplayManager's replayInfo, read at each call, so it yields
 * null before the info is set or after destroy clears it.
 */
package com.alibaba.android.dingtalk.live.ui.replay;

import com.alibaba.android.dingtalk.live.player.statistics.ReplayAbortStatistic;

import unnamed.ReplayInfo;

final class ReplayDataProviderImpl implements ReplayAbortStatistic.ReplayDataProvider {
    final ReplayManager replayManager;
    ReplayDataProviderImpl(ReplayManager manager) {
        replayManager = manager;
    }

    @Override
    public final ReplayInfo getReplayData() {
        return replayManager.replayInfo;
    }
}
