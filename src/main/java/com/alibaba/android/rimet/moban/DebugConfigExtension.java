package com.alibaba.android.rimet.moban;

/**
 * Plugin "debugConfigExtension" of the registry; the part of the app that holds it is not in this commit.
 */
public class DebugConfigExtension {
}
