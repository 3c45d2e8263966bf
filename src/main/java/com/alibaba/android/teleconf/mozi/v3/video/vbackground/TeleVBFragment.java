package com.alibaba.android.teleconf.mozi.v3.video.vbackground;

/**
 * Plugin "dt_tele_virtual_background_fragment" of the registry; the part of the app that holds it is not in this commit.
 */
public class TeleVBFragment {
}
