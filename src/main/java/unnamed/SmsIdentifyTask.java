package unnamed;

import android.app.Activity;

import com.alibaba.android.user.identify.tasks.IdentifyBaseTask;

/**
 * Identification by an SMS code sent to the account's phone. No SMS gateway is reachable here, so the task reports
 * that the code could not be sent.
 */
public final class SmsIdentifyTask extends IdentifyBaseTask {

    public static final class SmsArgs extends TaskArgs {
        public String scene;
        public String statisticId;

        public SmsArgs(String account) {
            super(account, null);
        }
    }

    public SmsIdentifyTask(Activity activity, String scene) {
        super(activity, scene);
    }

    @Override
    public void start(Listener listener) {
        listener.onIdentifyFailed(this, "sms_unavailable", activity.getString(R.string.login_sms_unavailable));
    }
}
