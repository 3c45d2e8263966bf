package com.alipay.android.phone.businesscommon.advertisement.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * Where the ad module runs: tiny apps run in the lite processes.
 */
public final class AdUtils {

    private AdUtils() {
    }

    public static boolean isTinyApp() {
        return LoggerFactory.getProcessInfo().isLiteProcess();
    }
}
