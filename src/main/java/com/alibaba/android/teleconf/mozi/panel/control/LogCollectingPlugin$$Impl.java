package com.alibaba.android.teleconf.mozi.panel.control;

/**
 * The registry's built form of LogCollectingPlugin ("and_tele_log_collecting").
 */
public final class LogCollectingPlugin$$Impl extends LogCollectingPlugin {
}
