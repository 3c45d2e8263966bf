package com.alibaba.android.teleplugin.danmaku;

/**
 * Plugin "dt_tele_conf_danmaku_panel" of the registry; the part of the app that holds it is not in this commit.
 */
public class TeleDanmakuFragment {
}
