// Stand-in for the RTC live engine's reasons for refusing a link-mic invite, with the code sent to the server.
package com.alibaba.android.mcslive;

public enum RejectType {
    FAIL_REJECT(1), FAIL_TIMEOUT(2);

    public final int code;

    RejectType(int code) {
        this.code = code;
    }
}
