package com.alibaba.android.rimet.extension.service;

/**
 * The registry's built form of DtWebServiceImpl ("web_service_impl").
 */
public final class DtWebServiceImpl$$Impl extends DtWebServiceImpl {
}
