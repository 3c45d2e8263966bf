package com.alibaba.android.user.profile.dynamic.render.plugins;

/**
 * Plugin "DTTipsItem_1.0" of the registry; the part of the app that holds it is not in this commit.
 */
public class DynamicTipsCmpPlugin {
}
