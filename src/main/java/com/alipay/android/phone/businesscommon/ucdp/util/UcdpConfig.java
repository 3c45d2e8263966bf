package com.alipay.android.phone.businesscommon.ucdp.util;

import com.alipay.mobile.base.config.SimpleConfigGetter;

/**
 * UCDP switches read from the config service.
 */
public final class UcdpConfig {

    /** Whether a creative's target always opens in the current process (switch, off by default). */
    public static boolean alwaysStartInCurrentProcess() {
        return "true".equals(SimpleConfigGetter.INSTANCE.getConfig("UCDP_ALWAYS_START_IN_CURRENT_PROCESS"));
    }
}
