package com.alibaba.android.teleconf.mozi.fragment;

/**
 * Holds the registry's nested plugins; the part of the app that holds it is not in this commit.
 */
public class TeleConfManageDialogFragment {

    /**
     * Plugin "tele_fragment_shareDialog" of the registry.
     */
    public static class ShareDialogSlot {
    }
}
