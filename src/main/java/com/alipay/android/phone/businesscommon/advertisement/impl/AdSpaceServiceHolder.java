package com.alipay.android.phone.businesscommon.advertisement.impl;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.util.ServiceLocator;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

import java.util.Map;

/**
 * Hands ad events (a click, ...) to the ad-space service registered in the framework, which reports
 * them to the server as the user's behaviour on the space's object.
 */
public final class AdSpaceServiceHolder {

    private static final AdSpaceServiceHolder INSTANCE = new AdSpaceServiceHolder();

    public static AdSpaceServiceHolder getInstance() {
        return INSTANCE;
    }

    public void reportEvent(String behavior, SpaceInfo spaceInfo, String spaceCode, String objectId,
            boolean realtime, Map<String, String> extInfo) {
        AdvertisementService service = ServiceLocator.getService(AdvertisementService.class);
        if (service == null) {
            return;
        }
        if (spaceInfo != null) {
            service.userFeedbackForServer(spaceInfo, objectId, behavior, null);
        } else {
            service.userFeedback(spaceCode, objectId, behavior, null);
        }
    }
}
