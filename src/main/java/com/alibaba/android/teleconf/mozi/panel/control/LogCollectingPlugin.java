package com.alibaba.android.teleconf.mozi.panel.control;

/**
 * Plugin "and_tele_log_collecting" of the registry; the part of the app that holds it is not in this commit.
 */
public class LogCollectingPlugin {
}
