package com.alibaba.android.teleplugin.home.video;

/**
 * The registry's built form of ConfHomeFragment ("tele_conf_home_fragment").
 */
public final class ConfHomeFragment$$Impl extends ConfHomeFragment {
}
