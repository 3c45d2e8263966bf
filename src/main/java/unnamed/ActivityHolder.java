package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * The live page a link mic runs on, while it runs.
 */
public final class ActivityHolder {
    private static WeakReference<Activity> activity = new WeakReference<>(null);

    public static void setActivity(Activity current) {
        activity = new WeakReference<>(current);
    }

    public static Activity getActivity() {
        return activity.get();
    }
}
