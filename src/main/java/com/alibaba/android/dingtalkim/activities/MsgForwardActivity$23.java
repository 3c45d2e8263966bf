/*
 * Deferred task that attaches the activity's query text listener to its search view, and does
 * nothing if the activity has already been destroyed.
 */
package com.alibaba.android.dingtalkim.activities;

final class MsgForwardActivity$23 implements Runnable {
    final MsgForwardActivity activity;

    MsgForwardActivity$23(MsgForwardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (!this.activity.isDestroyed) {
            this.activity.searchView.setOnQueryTextListener(this.activity.queryTextListener);
        }
    }
}
