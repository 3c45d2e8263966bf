/*
 * Builds, without showing, an alert dialog offering two list choices for a recurring meeting plus
 * a cancel button. Each choice is routed to one method of a caller-supplied callback. The caller
 * must show the returned builder, or create a dialog from it, for anything to appear.
 */
package com.alibaba.android.calendar.util;

import android.app.Activity;
import android.content.DialogInterface;

import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;

import unnamed.R;

/** Asks which instances of a recurring meeting an action takes: only this one or this and the following. */
public final class RepeatMeetingOperationConfirmDialogUtil {
    private RepeatMeetingOperationConfirmDialogUtil() {
    }

    public interface RepeatMeetingOperationConfirmCallback {
        void onChooseOnlyOne();

        void onChooseFollowAll();

        void onCancel();
    }

    /** The dialog for an organizer or an attendee (both choose the same way); the caller shows it. */
    public static DDAppCompatAlertDialog.Builder buildConfirmDialog(Activity activity, boolean isOrganizer,
                                                                    final RepeatMeetingOperationConfirmCallback callback) {
        // The item order sets the index the click handler sees: 0 means only this one, 1 means
        // this and the following.
        CharSequence[] items = {activity.getString(R.string.dt_ding_repeat_schedule_dialog_only_one),
                activity.getString(R.string.dt_ding_repeat_schedule_dialog_follow_all)};
        return new DDAppCompatAlertDialog.Builder(activity).setTitle(R.string.dt_schedule_repeat_confirm_dialog_title)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Any index other than 0 counts as follow-all, so with the two items here,
                        // index 1 goes to onChooseFollowAll.
                        if (which == 0) {
                            callback.onChooseOnlyOne();
                        } else {
                            callback.onChooseFollowAll();
                        }
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the negative button calls onCancel; no listener here covers
                        // dismissing the dialog another way.
                        callback.onCancel();
                    }
                });
    }
}
