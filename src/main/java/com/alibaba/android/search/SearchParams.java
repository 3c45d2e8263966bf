package com.alibaba.android.search;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/** The search module's switches (the "search" config namespace). */
public final class SearchParams {

    private SearchParams() {
    }

    private static boolean isOn(String key, boolean defaultValue) {
        return GaeaConfigInterface.getInstance().isSwitchOn("search", key, defaultValue, false);
    }

    /** Whether the full-text index checks itself (on unless set off). */
    public static boolean aV() {
        return isOn("fts_self_check", true);
    }

    /** Whether the index task positions are checked, without repair (on unless set off). */
    public static boolean aW() {
        return isOn("fts_pos_check", true);
    }

    /** Whether the index task positions are checked and repaired (off unless set on). */
    public static boolean aX() {
        return isOn("fts_pos_recover", false);
    }
}
