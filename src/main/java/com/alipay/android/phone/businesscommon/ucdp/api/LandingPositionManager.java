package com.alipay.android.phone.businesscommon.ucdp.api;

import java.util.Collection;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The landing positions (positions of a page an ad leads to) whose data is to be fetched anew on
 * their next request; their landing info is cleared once the request has taken them.
 */
public final class LandingPositionManager {

    private static final Set<String> pendingCodes = ConcurrentHashMap.newKeySet();

    public static boolean needUpdate(String positionCode) {
        return positionCode != null && pendingCodes.contains(positionCode);
    }

    public static void clearLandingInfo(Collection<String> positionCodes) {
        pendingCodes.removeAll(positionCodes);
    }
}
