package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.List;

public final class ActivityUtils {

    /**
     * The app's live activities, oldest first, as ActivityTracker follows them.
     */
    public static List<Activity> getActivities(Context context) {
        return ActivityTracker.getActivities();
    }

    /**
     * True when no activity of the list is started.
     */
    public static boolean isBackground(List<Activity> activities) {
        if (activities != null) {
            for (Activity activity : activities) {
                if (ActivityTracker.isStarted(activity)) {
                    return false;
                }
            }
        }
        return true;
    }

    public static Activity getLatestActivity(List<Activity> activities) {
        return activities == null || activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }
}
