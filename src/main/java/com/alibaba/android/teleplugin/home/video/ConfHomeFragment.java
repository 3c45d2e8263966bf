package com.alibaba.android.teleplugin.home.video;

/**
 * Plugin "tele_conf_home_fragment" of the registry; the part of the app that holds it is not in this commit.
 */
public class ConfHomeFragment {
}
