/*
 * Event kinds with integer codes 100 through 104. Codes map back to constants through a lookup
 * table filled once when the enum loads.
 */
package com.dingtalk.gaea.jni;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum EventType {
    /**
     * 未知事件类型
     */
    TYPE_UNKNOWN(100),
    /**
     * 连接开始
     */
    TYPE_START_CONNECT(101),
    /**
     * 连接失败
     */
    TYPE_CONNECT_FAIL(102),
    /**
     * 连接断开
     */
    TYPE_DISCONNECT(103),
    /**
     * 错误事件
     */
    TYPE_ERROR(104),
    ;

    private final int value;

    private EventType(int value) {
        this.value = value;
    }

    /**
     * Must stay declared before the static block that fills it.
     */
    private static final Map<Integer, EventType> sValueToEnumMap = new HashMap<Integer, EventType>();

    static {
        for (EventType eventtype : EnumSet.allOf(EventType.class)) {
            sValueToEnumMap.put(eventtype.getValue(), eventtype);
        }
    }

    /**
     * Returns null, not TYPE_UNKNOWN, for a code with no constant, e.g. forValue(105).
     */
    public static EventType forValue(int value) {
        return sValueToEnumMap.get(value);
    }

    public final int getValue() {
        return value;
    }
}
