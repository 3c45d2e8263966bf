// Stand-in for the Doraemon library's string helpers.
package com.alibaba.doraemon.utils;

public final class StringUtils {
    private StringUtils() {
    }

    public static String getAppendString(String... parts) {
        return CommonUtils.getAppendString((Object[]) parts);
    }

    /** True for null, "" and whitespace only. */
    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
