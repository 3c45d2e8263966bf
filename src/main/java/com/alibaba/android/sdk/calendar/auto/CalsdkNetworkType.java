/*
 * Lists the two network types, unknown and unreachable, each tied to an int that forValue maps
 * back to its constant.
 */
package com.alibaba.android.sdk.calendar.auto;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum CalsdkNetworkType {
    /**
     * network unknown
     */
    NETWORK_TYPE_UNKNOWN(0),
    /**
     * network unreachable
     */
    NETWORK_TYPE_UNREACHABLE(1),
    ;

    /**
     * Built once at class load, with one entry per constant keyed by its int value.
     */
    private static final Map<Integer, CalsdkNetworkType> ValueToEnumMap = new HashMap<Integer, CalsdkNetworkType>();
    static {
        for (CalsdkNetworkType value : EnumSet.allOf(CalsdkNetworkType.class)) {
            ValueToEnumMap.put(value.value, value);
        }
    }

    /**
     * Returns null for any int without a constant, such as 5, so callers must check the result.
     */
    public static CalsdkNetworkType forValue(int value) {
        return ValueToEnumMap.get(value);
    }

    private final int value;

    CalsdkNetworkType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
