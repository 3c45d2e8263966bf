/*
 * Lists the client and server error domains, each tied to an int that forValue maps back to its
 * constant.
 */
package com.alibaba.android.sdk.calendar.auto;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum CalsdkErrorDomain {
    /**
     * 客户端错误
     */
    CALSDK_ERROR_DOMAIN_CLIENT(0),
    /**
     * 服务端错误
     */
    CALSDK_ERROR_DOMAIN_SERVER(1),
    ;

    /**
     * Filled once at class load from every constant, so each int value maps to exactly one domain.
     */
    private static final Map<Integer, CalsdkErrorDomain> ValueToEnumMap = new HashMap<Integer, CalsdkErrorDomain>();
    static {
        for (CalsdkErrorDomain value : EnumSet.allOf(CalsdkErrorDomain.class)) {
            ValueToEnumMap.put(value.value, value);
        }
    }

    /**
     * An int with no constant, such as 2, finds no map entry and returns null rather than
     * throwing.
     */
    public static CalsdkErrorDomain forValue(int value) {
        return ValueToEnumMap.get(value);
    }

    private final int value;

    CalsdkErrorDomain(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
