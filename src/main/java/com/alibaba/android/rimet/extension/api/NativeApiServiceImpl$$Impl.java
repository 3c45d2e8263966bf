package com.alibaba.android.rimet.extension.api;

/**
 * The registry's built form of NativeApiServiceImpl ("native_api_service_impl").
 */
public final class NativeApiServiceImpl$$Impl extends NativeApiServiceImpl {
}
