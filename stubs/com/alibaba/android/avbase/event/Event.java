// Stand-in for the AV base library's live-page events (data loaded, UI changes, power-message actions).
package com.alibaba.android.avbase.event;

public enum Event {
    DATA_GET_LIVE_DETAIL, DATA_PROJECTION_STATE_CHANGE, UI_CLARITY_CHANGED, UI_SCENE_VIEW_CHANGED,
    COMMON_LINK_MIC_CHANGED, UI_BARRAGE_LIST_VISIBILITY_UPDATE, PM_BARRAGE_DOWNGRADE, PM_BARRAGE_MUTE_USER,
    UI_SWITCH_SCENE_VIEW
}
