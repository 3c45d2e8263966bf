package com.alipay.android.phone.businesscommon.ucdp.data.resource;

import com.alipay.android.phone.businesscommon.ucdp.api.LandingPositionManager;
import com.alipay.android.phone.businesscommon.ucdp.data.model.PositionModel;

/**
 * A landing position's info is left over once its pending update has been taken by a request.
 */
public final class LandingInfoChecker {

    public static boolean needClearLanding(PositionModel position) {
        return position != null && LandingPositionManager.needUpdate(position.positionCode);
    }
}
