/*
 * Launch modes, each carrying a fixed int exposed through getValue; UNKNOWN carries 0 and the
 * other constants carry distinct nonzero values.
 */
package com.alibaba.dingtalk.startup.luanchmode;

/**
 * Launch Mode
 */
public enum LaunchMode {

    /**
     * Unknown.
     */
    UNKNOWN(0x0000),

    BY_FOREGROUND(0x10000),

    BY_ACTIVITY(0x10001),

    BY_BACKGROUND(0x100000),

    BY_START_SERVICE(0x100001),

    BY_BIND_SERVICE(0x100010),

    BY_RECEIVER(0x100100),
    ;

    private final int value;

    LaunchMode(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
