// Stand-in for the long-link SDK's string helpers.
package com.selrovel.protocol.util;

public class StringUtils {

    public static String getAppendString(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** 0 for null or non-numeric text. */
    public static long toLong(String value) {
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
