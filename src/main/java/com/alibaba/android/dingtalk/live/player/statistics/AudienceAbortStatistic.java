/*
 * Extends the video abort statistic with audience-side details: group or link viewing, clarity,
 * scene view type and mic linking. Player data is read from the PlayerDataProvider on every
 * access, so values follow the provider's current object. Events arriving through onEvent update
 * AudienceState and call saveState only when a value actually changes. fillExtras then reports
 * that state next to the base extras.
 */
package com.alibaba.android.dingtalk.live.player.statistics;

import android.text.TextUtils;

import com.alibaba.android.avbase.event.Event;
import com.alibaba.android.avbase.event.IEventListener;
import com.alibaba.android.avbase.scene.LiveSceneViewType;

import java.util.Map;

import unnamed.LivePlayerData;
import unnamed.LiveVideoAbortStatistic;

/**
 * 观众 abort 检测
 */
public final class AudienceAbortStatistic extends LiveVideoAbortStatistic implements IEventListener {

    /**
     * Audience-specific values; clarity stays null until registerListeners runs, and audienceType
     * until refreshOpenBizType runs.
     */
    private final AudienceState state2 = new AudienceState();

    private final PlayerDataProvider dataProvider;

    /**
     * 初始化
     *
     * @param dataProvider 获取播放的数据
     */
    public AudienceAbortStatistic(PlayerDataProvider dataProvider) {
        this.dataProvider = dataProvider;
    }

    @Override
    public final void registerListeners() {
        // Captures the starting clarity before base registration, so the first clarity event
        // compares against a real value rather than null and is not counted as a change.
        state2.clarity = getCurrentClarity();
        super.registerListeners();
    }

    @Override
    public final void fillExtras(Map<String, String> extras) {
        // Base extras go in first, so these five keys overwrite any base entry with the same name.
        super.fillExtras(extras);

        extras.put("live_audience_type", state2.audienceType);
        extras.put("live_link_mic_count", String.valueOf(state2.linkMicCount));
        extras.put("live_linking_mic", String.valueOf(state2.linkingMic));
        extras.put("live_scene_view_type", state2.sceneViewType);
        extras.put("live_play_clarity", state2.clarity);
    }

    /**
     * Returns the provider's current data, which may be null; every caller here checks for that.
     */
    private LivePlayerData getPlayerData2() {
        return dataProvider.getPlayerData();
    }

    @Override
    public final void refreshOpenBizType() {
        // Example: no player data or an empty linkInfo gives "group", and any non-empty linkInfo
        // gives "link". Clarity is refreshed here without a saveState call, before the base
        // refresh runs.
        String linkInfo = getPlayerData2() == null ? "" : getPlayerData2().linkInfo;
        state2.audienceType = TextUtils.isEmpty(linkInfo) ? "group" : "link";
        updateClarity();
        super.refreshOpenBizType();
    }

    private String getCurrentClarity() {
        // "NAN" covers missing data or missing detail, so a move from no data to real data counts
        // as a clarity change.
        if (getPlayerData2() == null || getPlayerData2().detail == null) {
            return "NAN";
        }
        return getPlayerData2().detail.clarity;
    }

    @Override
    public final void onEvent(Event name, Object body) {
        switch (name) {
            case DATA_GET_LIVE_DETAIL:
                refreshOpenBizType();
                break;
            case DATA_PROJECTION_STATE_CHANGE:
                // Missing player data is reported as not projecting.
                setProjection(getPlayerData2() != null && getPlayerData2().projecting);
                break;
            case UI_CLARITY_CHANGED:
                // Saves state only when clarity differs from the last recorded value, so repeated
                // events with the same clarity are ignored.
                if (updateClarity()) {
                    saveState();
                }
                break;
            case UI_SCENE_VIEW_CHANGED:
                // Bodies that are not a LiveSceneViewType are ignored; the view type is stored in
                // its toString form.
                if (body instanceof LiveSceneViewType) {
                    LiveSceneViewType type = (LiveSceneViewType) body;
                    if (!TextUtils.equals(state2.sceneViewType, type.toString())) {
                        state2.sceneViewType = type.toString();
                        saveState();
                    }
                }
                break;
            case COMMON_LINK_MIC_CHANGED:
                if (body instanceof Boolean) {
                    // Counts only transitions into linking: for bodies true, true, false, true the
                    // count ends at 2, since the repeated true matches linkingMic and is skipped.
                    int linkingMic = (Boolean) body ? 1 : 0;
                    if (linkingMic != state2.linkingMic) {
                        if (linkingMic != 0) {
                            state2.linkMicCount++;
                        }
                        state2.linkingMic = linkingMic;
                        saveState();
                    }
                }
                break;
            case UI_BARRAGE_LIST_VISIBILITY_UPDATE:
                // Missing player data is reported as barrage closed.
                setBarrageOpen(getPlayerData2() != null && getPlayerData2().isBarrageVisible());
                break;
            default:
                break;
        }
    }

    @Override
    public final String getOpenBizType() {
        // Returns the literal string "null", not a null reference, when no player data is
        // available.
        if (getPlayerData2() == null) {
            return "null";
        }
        return getPlayerData2().bizType;
    }

    private boolean updateClarity() {
        String clarity = getCurrentClarity();
        if (!TextUtils.equals(state2.clarity, clarity)) {
            state2.clarity = clarity;
            return true;
        }
        return false;
    }

    @Override
    public final String getBizKey() {
        return "live_audience";
    }

    /**
     * sceneViewType starts as "HALF", so the first scene event saves state only if it reports a
     * different type.
     */
    static final class AudienceState {
        // 连麦数量
        int linkMicCount;
        // 当前的连麦状态
        int linkingMic;
        // 当前的清晰度
        String clarity;
        // 当前的视图状态
        String sceneViewType = "HALF";
        // 当前的观看类型
        String audienceType;
    }

    /**
     * 数据提供
     */
    public interface PlayerDataProvider {

        /**
         * 获取直播的数据信息
         *
         * @return 数据
         */
        LivePlayerData getPlayerData();
    }
}
