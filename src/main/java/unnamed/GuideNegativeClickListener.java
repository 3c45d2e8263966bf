/*
 * Dismisses the dialog given at construction, not the DialogInterface passed to onClick. The
 * pressed button (which) is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.alibaba.android.dingtalkbase.widgets.views.CustomDialogV3;

/** "Later" on a start-live guide: closes it. */
class GuideNegativeClickListener implements DialogInterface.OnClickListener {
    private final CustomDialogV3 dialog;

    GuideNegativeClickListener(CustomDialogV3 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialog.dismiss();
    }
}
