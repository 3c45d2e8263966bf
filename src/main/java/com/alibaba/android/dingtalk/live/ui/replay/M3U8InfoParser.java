package com.alibaba.android.dingtalk.live.ui.replay;

/**
 * Reads a replay's M3U8 playlist info.
 */
final class M3U8InfoParser {

    /** Told of the frame rate the playlist gives (0 or less when it gives none). */
    interface IInfoParseListener {
        void onGetM3U8Info(float frameRate);
    }
}
