package com.alibaba.android.teleplugin.danmaku;

/**
 * The registry's built form of TeleDanmakuFragment ("dt_tele_conf_danmaku_panel").
 */
public final class TeleDanmakuFragment$$Impl extends TeleDanmakuFragment {
}
