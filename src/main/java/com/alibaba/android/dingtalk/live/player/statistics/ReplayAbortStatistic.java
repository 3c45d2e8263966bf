package com.alibaba.android.dingtalk.live.player.statistics;

import com.alibaba.android.avbase.event.Event;
import com.alibaba.android.avbase.event.IEventListener;

import java.util.Map;

import unnamed.LiveVideoAbortStatistic;
import unnamed.ReplayInfo;

/**
 * The abort statistic of a replay page: the replay's player state, whether it plays in the small window and
 * projection; released when the replay ends.
 */
public final class ReplayAbortStatistic extends LiveVideoAbortStatistic implements IEventListener {

    /** Gives the statistic the replay being watched. */
    public interface ReplayDataProvider {
        ReplayInfo getReplayData();
    }

    private final ReplayDataProvider dataProvider;

    public ReplayAbortStatistic(ReplayDataProvider dataProvider) {
        this.dataProvider = dataProvider;
    }

    public void setInFloatWindow(boolean inFloatWindow) {
        setFloatViewShown(inFloatWindow);
    }

    public void release() {
        onDestroy();
    }

    @Override
    public void fillExtras(Map<String, String> extras) {
        super.fillExtras(extras);
        ReplayInfo replay = dataProvider.getReplayData();
        extras.put("live_replay_hardware", String.valueOf(replay != null && replay.hardwareAvc));
    }

    @Override
    public void onEvent(Event name, Object body) {
        if (name == Event.DATA_PROJECTION_STATE_CHANGE && body instanceof Boolean) {
            setProjection((Boolean) body);
        }
    }

    @Override
    protected String getOpenBizType() {
        return "replay";
    }

    @Override
    protected String getBizKey() {
        return "live_replay";
    }
}
