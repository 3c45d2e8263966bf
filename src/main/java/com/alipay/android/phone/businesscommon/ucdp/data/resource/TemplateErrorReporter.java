package com.alipay.android.phone.businesscommon.ucdp.data.resource;

import com.alipay.android.phone.businesscommon.ucdp.data.ResourceContext2;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports a creative event (by its event id) with its params to the monitor log.
 */
public final class TemplateErrorReporter {

    public static void report(String eventId, Map<String, String> params) {
        LoggerFactory.getMonitorLogger().mtBizReport("ucdp", eventId, "1", params);
    }

    /** A template that could not be loaded, with the request it was loaded for. */
    public static void reportLoadFail(ResourceContext2 context, String templateId) {
        Map<String, String> params = new HashMap<>();
        params.put("templateId", templateId);
        params.put("traceId", context.traceId);
        LoggerFactory.getMonitorLogger().mtBizReport("ucdp", "templateLoadFail", "1", params);
    }
}
