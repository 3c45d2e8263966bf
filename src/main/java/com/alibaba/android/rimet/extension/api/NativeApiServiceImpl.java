package com.alibaba.android.rimet.extension.api;

import com.alibaba.android.dingtalk.extension.service.NativeApiService;

/**
 * Plugin "native_api_service_impl" of the registry; the part of the app that holds it is not in this commit.
 */
public class NativeApiServiceImpl extends NativeApiService {
}
