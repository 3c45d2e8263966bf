// Stand-in for the IM engine's sync acknowledgement: a handler marks the batch it was handed as taken or failed.
package com.alibaba.wukong.sync;

public class SyncAck {
    private Boolean success;

    public void success() {
        success = Boolean.TRUE;
    }

    public void failed() {
        success = Boolean.FALSE;
    }

    /** True once acknowledged as taken, false once failed, null while unanswered. */
    public Boolean isSuccess() {
        return success;
    }
}
