/*
 * Runnable posted by MsgForwardActivity$5 that finishes that listener's activity when it runs.
 */
package com.alibaba.android.dingtalkim.activities;

final class MsgForwardActivity$5$1 implements Runnable {
    final MsgForwardActivity$5 parent;

    MsgForwardActivity$5$1(MsgForwardActivity$5 parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        this.parent.activity.finish();
    }
}
