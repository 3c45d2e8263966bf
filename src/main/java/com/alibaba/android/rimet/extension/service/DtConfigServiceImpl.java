package com.alibaba.android.rimet.extension.service;

/**
 * Plugin "dt_config_service_impl" of the registry; the part of the app that holds it is not in this commit.
 */
public class DtConfigServiceImpl {
}
