package com.alibaba.android.dingtalkim.impls;

/**
 * The registry's built form of IMInterfaceImpl ("module_im_impl").
 */
public final class IMInterfaceImpl$$Impl extends IMInterfaceImpl {
}
