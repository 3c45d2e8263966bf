// Stand-in for the mail module's login trace: the id of the current login attempt.
package com.alibaba.alimei.mail.utils;

import java.util.UUID;

public final class MailLoginTrace {
    private static final MailLoginTrace INSTANCE = new MailLoginTrace();
    private String traceId = UUID.randomUUID().toString();

    public static MailLoginTrace a() {
        return INSTANCE;
    }

    /** The current trace id. */
    public String c() {
        return traceId;
    }
}
