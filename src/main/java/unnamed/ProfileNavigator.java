package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.dingtalk.userbase.ContactInterface;

/**
 * Opens a user's profile page from the conference, telling the contact module where it was opened from.
 */
public final class ProfileNavigator {
    private ProfileNavigator() {
    }

    /** A uid of 0 (not a number) opens nothing. */
    public static void open(Activity activity, int source, long uid) {
        if (activity == null || uid <= 0) {
            return;
        }
        Bundle extras = new Bundle();
        extras.putInt("fr_source", source);
        ContactInterface.getInstance().showUserProfile(activity, uid, extras);
    }
}
