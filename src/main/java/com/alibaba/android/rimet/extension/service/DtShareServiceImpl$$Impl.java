package com.alibaba.android.rimet.extension.service;

/**
 * The registry's built form of DtShareServiceImpl ("share_service_impl").
 */
public final class DtShareServiceImpl$$Impl extends DtShareServiceImpl {
}
