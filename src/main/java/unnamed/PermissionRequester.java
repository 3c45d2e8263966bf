package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

/** Runs a callback once the app holds runtime permissions, asking the user for those it lacks. */
public final class PermissionRequester {
    private PermissionRequester() {
    }

    /** Granted ones run the callback now; otherwise the system asks the user and the action is tried again after. */
    public static void requestPermissions(Fragment fragment, int requestCode, String[] permissions, PermissionCallback callback) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(fragment.getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                fragment.requestPermissions(permissions, requestCode);
                return;
            }
        }
        callback.grant();
    }

    /** As above, for an activity; the activity's permission result is not routed back, so it runs on the next try. */
    public static void request(android.app.Activity activity, int requestCode, String[] permissions, PermissionCallback callback) {
        if (hasPermissions(activity, permissions)) {
            callback.grant();
        } else {
            activity.requestPermissions(permissions, requestCode);
        }
    }

    /** Whether the app holds every one of the permissions. */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
