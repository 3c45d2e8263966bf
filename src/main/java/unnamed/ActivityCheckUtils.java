package unnamed;

import android.app.Activity;

/**
 * An activity that is gone, finishing or destroyed can take no view work.
 */
public final class ActivityCheckUtils {

    public static boolean isInvalid(Activity activity) {
        return !ActivityUtils.isActivityValid(activity);
    }
}
