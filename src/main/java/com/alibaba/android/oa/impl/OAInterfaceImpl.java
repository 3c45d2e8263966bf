package com.alibaba.android.oa.impl;

import com.alibaba.dingtalk.oabase.OAInterface;

/**
 * Plugin "module_oa_impl" of the registry; the part of the app that holds it is not in this commit.
 */
public class OAInterfaceImpl extends OAInterface {
}
