package com.alibaba.lightapp.runtime;

import com.alibaba.dingtalk.runtimebase.LightAppRuntimeReverseInterface;

/**
 * Plugin "module_lightapp_impl" of the registry; the part of the app that holds it is not in this commit.
 */
public class LightAppRuntimeReverseInterfaceImpl extends LightAppRuntimeReverseInterface {
}
