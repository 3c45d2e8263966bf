/*
 * When the member dialog is dismissed, checks whether the conference activity should be restored.
 * If so, it restores it on the base activity found from the stored context.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;

// 需要拉起activity
final class RestoreActivityOnDismiss implements DialogInterface.OnDismissListener {
    final Context context;

    RestoreActivityOnDismiss(Context context) {
        this.context = context;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        if (ConfActivityHelper.shouldRestore(this.context)) {
            ConfActivityHelper.restore(DisplayUtils.findActivity(this.context, DingtalkBaseActivity.class), true, true, false);
        }
    }
}
