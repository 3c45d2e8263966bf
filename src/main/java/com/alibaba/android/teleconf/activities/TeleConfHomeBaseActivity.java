package com.alibaba.android.teleconf.activities;

/**
 * Holds the registry's nested plugins; the part of the app that holds it is not in this commit.
 */
public class TeleConfHomeBaseActivity {

    /**
     * Plugin "tele_search_fragment_container" of the registry.
     */
    public static class SearchActionContainer {
    }
}
