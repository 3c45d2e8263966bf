package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.alibaba.android.dingtalkbase.widgets.views.CustomDialogV3;

/**
 * "View details" on the normal-group notice: closes it; the details page is the live module's help page, not here.
 */
final class NormalGroupPositiveClickListener implements DialogInterface.OnClickListener {
    private final CustomDialogV3 dialog;
    private final Activity activity;

    NormalGroupPositiveClickListener(CustomDialogV3 dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialog.dismiss();
        LiveLogger.log("StartLiveUtils-normalGroup details, activity=", activity);
    }
}
