package com.alibaba.android.rimet.impls;

/**
 * The registry's built form of UserEngineInterfaceImpl ("module_userEngine_impl").
 */
public final class UserEngineInterfaceImpl$$Impl extends UserEngineInterfaceImpl {
}
