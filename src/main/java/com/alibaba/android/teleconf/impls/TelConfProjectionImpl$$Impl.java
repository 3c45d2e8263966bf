package com.alibaba.android.teleconf.impls;

/**
 * The registry's built form of TelConfProjectionImpl ("module_teleConfProjection_impl").
 */
public final class TelConfProjectionImpl$$Impl extends TelConfProjectionImpl {
}
