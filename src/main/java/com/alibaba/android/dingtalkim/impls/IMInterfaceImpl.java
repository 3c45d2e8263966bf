package com.alibaba.android.dingtalkim.impls;

import com.alibaba.android.dingtalkim.base.IMInterface;

/**
 * Plugin "module_im_impl" of the registry; the part of the app that holds it is not in this commit.
 */
public class IMInterfaceImpl extends IMInterface {
}
