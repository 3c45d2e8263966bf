package com.alibaba.android.user.profile.dynamic.render.plugins;

/**
 * Plugin "DTCardItem_1.0" of the registry; the part of the app that holds it is not in this commit.
 */
public class DynamicCardPlugin {
}
