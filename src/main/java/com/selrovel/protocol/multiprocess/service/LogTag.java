package com.selrovel.protocol.multiprocess.service;

/**
 * Log prefix of the multi-process services.
 */
public class LogTag extends com.selrovel.protocol.multiprocess.LogTag {

    public LogTag(String tag) {
        super(tag);
    }
}
