package com.alibaba.android.rimet.exclusive;

/**
 * The registry's built form of ExclusiveImpl ("module_exclusive_impl").
 */
public final class ExclusiveImpl$$Impl extends ExclusiveImpl {
}
