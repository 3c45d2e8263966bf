package com.alibaba.android.teleconf.fragment;

/**
 * Holds the registry's nested plugins; the part of the app that holds it is not in this commit.
 */
public class TeleConfHomeRecordFragment {

    /**
     * Plugin "tele_liveEntrace_action_container" of the registry.
     */
    public static class LiveEntraceActionContainer {
    }
}
