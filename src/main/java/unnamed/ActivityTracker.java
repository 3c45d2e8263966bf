package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Follows the app's activities for the ANR canary: the latest one created or resumed (top), the
 * resumed one, and how many are started (none started means the app is in the background).
 */
public final class ActivityTracker {
    private static WeakReference<Activity> top = new WeakReference<>(null);
    private static WeakReference<Activity> resumed = new WeakReference<>(null);
    private static int startedCount = 0;
    /**
     * Live activities in creation order, each with whether it is started.
     */
    private static final Map<Activity, Boolean> live = new LinkedHashMap<>();
    private static Application registeredOn;

    private static final Application.ActivityLifecycleCallbacks CALLBACKS = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            top = new WeakReference<>(activity);
            synchronized (live) {
                live.put(activity, false);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedCount++;
            synchronized (live) {
                live.put(activity, true);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            top = new WeakReference<>(activity);
            resumed = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (resumed.get() == activity) {
                resumed = new WeakReference<>(null);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedCount = Math.max(0, startedCount - 1);
            synchronized (live) {
                live.put(activity, false);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (top.get() == activity) {
                top = new WeakReference<>(null);
            }
            synchronized (live) {
                live.remove(activity);
            }
        }
    };

    /**
     * Starts tracking on the given application; later calls on the same one do nothing.
     */
    public static synchronized void register(Application application) {
        if (application == null || application == registeredOn) {
            return;
        }
        if (registeredOn != null) {
            registeredOn.unregisterActivityLifecycleCallbacks(CALLBACKS);
        }
        registeredOn = application;
        application.registerActivityLifecycleCallbacks(CALLBACKS);
    }

    /**
     * The activities not yet destroyed, oldest first.
     */
    static List<Activity> getActivities() {
        synchronized (live) {
            return new ArrayList<>(live.keySet());
        }
    }

    static boolean isStarted(Activity activity) {
        synchronized (live) {
            return Boolean.TRUE.equals(live.get(activity));
        }
    }

    public static Activity getTopActivity() {
        return top.get();
    }

    /**
     * The resumed activity, or null when none is resumed.
     */
    public static Activity getForegroundActivity() {
        return resumed.get();
    }

    public static boolean isBackground() {
        return startedCount <= 0;
    }

    public static boolean isForeground() {
        return !isBackground();
    }

    /**
     * The activity state at this moment, for a report.
     */
    public static Map<String, Object> getStateSnapshot() {
        Map<String, Object> state = new HashMap<>();
        Activity topActivity = getTopActivity();
        Activity foreground = getForegroundActivity();
        state.put("isBackground", isBackground());
        state.put("startedCount", startedCount);
        state.put("topActivity", topActivity == null ? "" : topActivity.getClass().getName());
        state.put("foregroundActivity", foreground == null ? "" : foreground.getClass().getName());
        return state;
    }
}
