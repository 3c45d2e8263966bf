package unnamed;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.mozisdk.conf.IConfSession;

/**
 * The intent that brings the user back to a conference: the app's launcher with the conference id.
 */
public final class ConfIntentFactory {
    private static final ConfIntentFactory INSTANCE = new ConfIntentFactory();

    public static ConfIntentFactory getInstance() {
        return INSTANCE;
    }

    public static Intent createConfIntent(Context context, IConfSession session) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            intent = new Intent();
            intent.setPackage(context.getPackageName());
        }
        intent.putExtra("conferenceId", session.getConfId());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
