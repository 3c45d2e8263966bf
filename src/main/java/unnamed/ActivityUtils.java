/*
 * Gathers small helpers for activity state, dp conversion, time, locale, power, network and
 * toasts. The activity list and the background check read ActivityTracker's live map, so they
 * reflect only activities seen after ActivityTracker.register has hooked the application. Both
 * toast methods get their context from Doraemon.getContext() and display on the main thread,
 * posting through MainHandler when called from another thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.PowerManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.doraemon.Doraemon;

import java.util.List;
import java.util.Locale;

public final class ActivityUtils {

    /**
     * The app's live activities, oldest first, as ActivityTracker follows them.
     */
    public static List<Activity> getActivities(Context context) {
        // The context argument is ignored. The list is a new copy taken under the tracker's lock,
        // so a caller can iterate it while activities are created or destroyed.
        return ActivityTracker.getActivities();
    }

    /**
     * True when no activity of the list is started.
     */
    public static boolean isBackground(List<Activity> activities) {
        // A null or empty list, or one whose activities are all stopped, reaches the final return
        // and counts as background.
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
        // The tracker lists activities in creation order, so the last element is the newest. For
        // example, [A, B] gives B, and an empty or null list gives null.
        return activities == null || activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public static int dp2px(Context context, float dp) {
        // The result is rounded, not truncated. For example, 10.5 dp at density 1.5 is 15.75,
        // which rounds to 16 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPxInt(Context context, float dp) {
        return dp2px(context, dp);
    }

    /** An activity that is there and neither finishing nor destroyed. */
    public static boolean isActivityValid(Activity activity) {
        // The null test runs first, so a missing activity returns false without calling either
        // method on it.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isAlive(Activity activity) {
        return isActivityValid(activity);
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    public static long getCurrentMillis() {
        return System.currentTimeMillis();
    }

    public static String getCurrentLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /** Background updates are held back while the device saves power. */
    public static boolean isUpdateRestricted(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A missing power service counts as not restricted.
        return pm != null && pm.isPowerSaveMode();
    }

    public static boolean isNetworkConnected(Context context) {
        // A null context or a missing service gives no NetworkInfo, so the method reports not
        // connected.
        ConnectivityManager cm = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showToast(int resId) {
        // Without an app context nothing is shown, and the resource is not resolved.
        Context context = Doraemon.getContext();
        if (context != null) {
            showToast(context.getString(resId));
        }
    }

    /** A short toast of the text, on the main thread. */
    public static void showToast(final String text) {
        final Context context = Doraemon.getContext();
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        };
        // On the main thread the toast shows at once. From any other thread it is posted, so the
        // call returns before the toast appears.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            MainHandler.getInstance().post(show);
        }
    }

    /** The reason of a failure as a toast, or its code when there is no reason. */
    public static void showError(String code, String reason) {
        // For example, ("E1", "timeout") shows "timeout", and ("E1", "") shows "E1".
        showToast(TextUtils.isEmpty(reason) ? code : reason);
    }
}
