package com.alibaba.android.rimet.moban.lifecycle;

/**
 * Plugin "moban_lifecycle_service" of the registry; the part of the app that holds it is not in this commit.
 */
public class MobanLifecycleContainer {
}
