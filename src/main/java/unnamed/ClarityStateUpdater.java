package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.alibaba.android.dingtalk.live.ui.anchor.state.IStateUpdater;
import com.alibaba.android.dingtalkbase.utils.IActionListener;

/**
 * Shows the anchor the state of a running change (here the clarity switch) as a dialog with the params' title,
 * content and progress; the listener hears when the dialog goes away. The share and setting updaters show theirs
 * the same way.
 */
public class ClarityStateUpdater implements IStateUpdater {

    private final Activity activity;
    private final UpdaterParams params;
    private final IActionListener listener;
    private AlertDialog dialog;

    public ClarityStateUpdater(Activity activity, UpdaterParams params, IActionListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public void update() {
        if (activity == null || activity.isFinishing() || params == null) {
            return;
        }
        if (dialog == null) {
            dialog = params.showProgress ? new ProgressDialog(activity) : new AlertDialog.Builder(activity).create();
            dialog.setCancelable(params.cancelable);
            dialog.setCanceledOnTouchOutside(params.dismissOnTouchOutside);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    if (listener != null) {
                        listener.onDone();
                    }
                }
            });
        }
        dialog.setTitle(params.title);
        dialog.setMessage(params.content);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
