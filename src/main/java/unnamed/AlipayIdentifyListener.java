/*
 * Keeps the login activity so both outcomes can use it. A success opens the verify route with the
 * task's scene, and a failure toasts the reason while the activity is alive.
 */
package unnamed;

import android.app.Activity;

import com.alibaba.android.user.identify.tasks.IdentifyBaseTask;

/** The login screen's Alipay identification outcome: a failure is shown; a success opens verification. */
public class AlipayIdentifyListener implements IdentifyBaseTask.Listener {
    private final Activity activity;

    public AlipayIdentifyListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onIdentifySuccess(IdentifyBaseTask task, String token) {
        // The token is not passed on; only the task's scene reaches the verify route.
        LinkOpener.open(activity, Routes.ROUTE_VERIFY, task.scene);
    }

    @Override
    public void onIdentifyFailed(IdentifyBaseTask task, String code, String reason) {
        // No toast is shown when DisplayUtils reports the activity as not alive.
        if (DisplayUtils.isActivityAlive(activity)) {
            DisplayUtils.showToast(reason);
        }
    }
}
