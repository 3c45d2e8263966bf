/*
 * Ties the menu dialog's dismissal back to the replay activity, keeping only the activity
 * reference passed in at construction.
 */
package com.alibaba.android.dingtalk.live.ui.replay;

import android.content.DialogInterface;

/**
 * Calls ReplayActivity.clearMenuDialog whenever the attached dialog is dismissed.
 */
final class ReplayActivity$16 implements DialogInterface.OnDismissListener {
    final ReplayActivity replayActivity;

    ReplayActivity$16(ReplayActivity activity) {
        replayActivity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        ReplayActivity.clearMenuDialog(replayActivity);
    }
}
