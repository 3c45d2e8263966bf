package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** Opens the app's page of the system settings, where a denied permission can be granted. */
public final class PermissionSettingsOpener {
    private PermissionSettingsOpener() {
    }

    public static void open(Activity activity, String permission) {
        CalendarLog.log(false, "[PermissionSettingsOpener] open settings for ", permission);
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
