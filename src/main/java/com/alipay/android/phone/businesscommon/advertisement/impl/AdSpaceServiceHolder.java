package com.alipay.android.phone.businesscommon.advertisement.impl;

import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

import java.util.Map;

/**
 * Hands ad events (a click, ...) to the ad-space service, which reports them to the server as the
 * user's behaviour on the space's object.
 */
public final class AdSpaceServiceHolder {

    private static final AdSpaceServiceHolder INSTANCE = new AdSpaceServiceHolder();

    public static AdSpaceServiceHolder getInstance() {
        return INSTANCE;
    }

    public void reportEvent(String behavior, SpaceInfo spaceInfo, String spaceCode, String objectId,
            boolean realtime, Map<String, String> extInfo) {
        if (spaceInfo != null) {
            AdvertisementServiceImpl.getInstance().userFeedbackForServer(spaceInfo, objectId, behavior, null);
        } else {
            AdvertisementServiceImpl.getInstance().userFeedback(spaceCode, objectId, behavior, null);
        }
    }
}
