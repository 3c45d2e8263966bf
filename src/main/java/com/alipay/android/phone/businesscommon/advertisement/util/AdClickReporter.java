/*
 * Sends one "Promotion"/"AdClick" monitor report for a clicked ad object, carrying the caller's
 * params plus the space code and object id.
 */
package com.alipay.android.phone.businesscommon.advertisement.util;

import android.app.Activity;
import android.view.View;

import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Logs a click on an ad (its space, object and the caller's params) to the monitor log.
 */
public final class AdClickReporter {

    public static void reportClick(SpaceInfo spaceInfo, SpaceObjectInfo object, View view,
            Map<String, String> customerMap, Activity activity) {
        Map<String, String> params = new HashMap<>();
        if (customerMap != null) {
            // The caller's entries go in first, so a space_code or object_id key they carry is
            // overwritten below; spaceInfo and object must not be null.
            params.putAll(customerMap);
        }
        params.put("space_code", spaceInfo.spaceCode);
        params.put("object_id", object.objectId);
        LoggerFactory.getMonitorLogger().mtBizReport("Promotion", "AdClick", "1", params);
    }
}
