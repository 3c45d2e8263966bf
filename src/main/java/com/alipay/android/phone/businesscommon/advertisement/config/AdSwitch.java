package com.alipay.android.phone.businesscommon.advertisement.config;

import com.alipay.android.phone.businesscommon.advertisement.helper.CdpConfig;

/**
 * The ad module's feature switches.
 */
public final class AdSwitch {

    /** Dynamic ad views follow the page's url unless their clearing is switched back (CDP_FALLBACK_CLEAR_DYNAMIC_SPACE). */
    public static boolean isDynamicViewEnabled() {
        return !CdpConfig.isClearDynamicSpaceEnabled();
    }
}
