/*
 * Lock-screen button handler: records the click, tracks the action about to happen, then toggles
 * the screen locker.
 */
package com.alibaba.android.dingtalk.live.ui.replay;

import android.view.View;

import unnamed.DDUtils;
import unnamed.ShareTracker;

final class ReplayActivity$25 implements View.OnClickListener {
    final ReplayActivity replayActivity;

    ReplayActivity$25(ReplayActivity activity) {
        replayActivity = activity;
    }

    @Override
    public final void onClick(View v) {
        DDUtils.trackClick(v);
        if (replayActivity.screenLocker != null) {
            // The tracked option comes from the state before toggling, so a locked screen records
            // unlock. Without a locker only the click is recorded.
            if (replayActivity.screenLocker.isLocked) {
                ShareTracker.track("Lock-Screen", "options", "unlock");
            } else {
                ShareTracker.track("Lock-Screen", "options", "lock");
            }
            replayActivity.screenLocker.toggle();
        }
    }
}
