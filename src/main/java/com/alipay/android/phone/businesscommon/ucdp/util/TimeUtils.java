package com.alipay.android.phone.businesscommon.ucdp.util;

/**
 * Unboxes the optional numbers of wire models; a missing value is 0.
 */
public final class TimeUtils {

    public static long toLong(Long value) {
        return value == null ? 0L : value;
    }

    public static int toInt(Integer value) {
        return value == null ? 0 : value;
    }

    public static long toMillis(Long timestamp) {
        return toLong(timestamp);
    }
}
