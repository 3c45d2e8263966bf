package com.alibaba.lightapp.runtime;

/**
 * The registry's built form of LightAppRuntimeReverseInterfaceImpl ("module_lightapp_impl").
 */
public final class LightAppRuntimeReverseInterfaceImpl$$Impl extends LightAppRuntimeReverseInterfaceImpl {
}
