package com.selrovel.protocol.multiprocess;

/**
 * Prefix that a class's log lines carry.
 */
public class LogTag {

    private final String tag;

    public LogTag(String tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        return tag;
    }
}
