package com.alibaba.android.teleconf.mozi.v3.video.vbackground;

/**
 * The registry's built form of TeleVBFragment ("dt_tele_virtual_background_fragment").
 */
public final class TeleVBFragment$$Impl extends TeleVBFragment {
}
