package com.alipay.android.phone.businesscommon.ucdp.data.resource;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.Map;

/**
 * Reports a creative event (by its event id) with its params to the monitor log.
 */
public final class TemplateErrorReporter {

    public static void report(String eventId, Map<String, String> params) {
        LoggerFactory.getMonitorLogger().mtBizReport("ucdp", eventId, "1", params);
    }
}
