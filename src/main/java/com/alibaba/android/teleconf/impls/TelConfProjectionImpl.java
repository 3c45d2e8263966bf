package com.alibaba.android.teleconf.impls;

/**
 * Plugin "module_teleConfProjection_impl" of the registry; the part of the app that holds it is not in this commit.
 */
public class TelConfProjectionImpl {
}
