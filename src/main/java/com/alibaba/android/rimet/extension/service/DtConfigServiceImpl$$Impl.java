package com.alibaba.android.rimet.extension.service;

/**
 * The registry's built form of DtConfigServiceImpl ("dt_config_service_impl").
 */
public final class DtConfigServiceImpl$$Impl extends DtConfigServiceImpl {
}
