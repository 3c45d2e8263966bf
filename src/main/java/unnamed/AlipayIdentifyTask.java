package unnamed;

import android.app.Activity;

import com.alibaba.android.user.identify.tasks.IdentifyBaseTask;

/**
 * Identification through the Alipay app. Alipay's authorization SDK is not in this build, so the task reports that
 * Alipay is unavailable.
 */
public final class AlipayIdentifyTask extends IdentifyBaseTask {

    public AlipayIdentifyTask(Activity activity, String scene) {
        super(activity, scene);
    }

    @Override
    public void start(Listener listener) {
        listener.onIdentifyFailed(this, "alipay_unavailable", activity.getString(R.string.login_alipay_unavailable));
    }
}
