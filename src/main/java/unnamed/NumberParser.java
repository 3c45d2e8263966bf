/*
 * Converts loosely typed values to primitives, returning a default chosen by the caller, or zero
 * or false, where null or unparsable input would otherwise fail. The string parsers trim before
 * parsing. Most boxed overloads delegate to toLong(Long, long) or toBoolean(Boolean, boolean).
 */
package unnamed;

import com.alibaba.fastjson.JSON;

/** Number and boolean reading with a fallback: text that is no number, or a null box, gives the default. */
public final class NumberParser {
    private NumberParser() {
    }

    public static int parseInt(String text, int defaultValue) {
        if (text == null) {
            return defaultValue;
        }
        try {
            // The text is trimmed first, so " 42 " gives 42, while "4.2" or "" throw
            // NumberFormatException and give the default.
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static long toLong(Object value, long defaultValue) {
        // This goes through the value's text, so Long 7 and "7" both give 7, while Double 7.0
        // becomes "7.0" and gives the default.
        return value == null ? defaultValue : parseLong(String.valueOf(value), defaultValue);
    }

    public static long parseLong(String text, long defaultValue) {
        if (text == null) {
            return defaultValue;
        }
        try {
            // A number beyond the long range also throws NumberFormatException and falls back to
            // the default.
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static long parseLong(String text) {
        // The default here is zero, so "abc" and null both give 0L.
        return parseLong(text, 0L);
    }

    /** The boxed value, or 0 / false for null. */
    public static int toInt(Integer value) {
        return value == null ? 0 : value;
    }

    /**
     * A Long argument selects toLong(Long, long) rather than the Object overload, so there is no
     * round trip through text.
     */
    public static long toLong(Long value) {
        return toLong(value, 0L);
    }

    public static long unboxLong(Long value) {
        return toLong(value, 0L);
    }

    public static boolean toBoolean(Boolean value) {
        return toBoolean(value, false);
    }

    public static long toLong(Long value, long defaultValue) {
        return value == null ? defaultValue : value;
    }

    public static long longOrDefault(Long value, long defaultValue) {
        return toLong(value, defaultValue);
    }

    public static boolean toBoolean(Boolean value, boolean defaultValue) {
        // The value is unboxed only when it is not null, so a null box gives the default instead
        // of a NullPointerException.
        return value == null ? defaultValue : value;
    }

    public static boolean parseBoolean(Boolean value, boolean defaultValue) {
        return toBoolean(value, defaultValue);
    }

    public static boolean getBooleanOrDefault(Boolean value, boolean defaultValue) {
        return toBoolean(value, defaultValue);
    }

    /** Verification factors (a login's factor supplement) as JSON text for the next page; null stays null. */
    public static String encodeFactors(Object factors, boolean prettyFormat) {
        // With prettyFormat true, the JSON text is written with line breaks and indentation.
        return factors == null ? null : JSON.toJSONString(factors, prettyFormat);
    }
}
