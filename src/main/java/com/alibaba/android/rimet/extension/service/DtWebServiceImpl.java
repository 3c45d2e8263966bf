package com.alibaba.android.rimet.extension.service;

import com.alibaba.android.dingtalk.openapi.web.service.WebService;

/**
 * Plugin "web_service_impl" of the registry; the part of the app that holds it is not in this commit.
 */
public class DtWebServiceImpl extends WebService {
}
