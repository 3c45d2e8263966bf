/*
 * Holds the dialog, the activity and the guide step. A click always dismisses the dialog first,
 * then opens the step's url as a view intent.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.dingtalkbase.widgets.views.CustomDialogV3;

/** The confirm button of a start-live guide: closes it and opens the guide's page. */
final class GuidePositiveClickListener implements DialogInterface.OnClickListener {
    private final CustomDialogV3 dialog;
    private final Activity activity;
    private final GuideItem guideItem;

    GuidePositiveClickListener(CustomDialogV3 dialog, Activity activity, GuideItem guideItem) {
        this.dialog = dialog;
        this.activity = activity;
        this.guideItem = guideItem;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialog.dismiss();
        // A null or empty url only closes the dialog. Any other url is parsed as is, and
        // startActivity throws if no activity can handle it.
        if (!TextUtils.isEmpty(guideItem.url)) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(guideItem.url)));
        }
    }
}
