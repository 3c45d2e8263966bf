package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * Live page helpers.
 */
public final class DDUtils {

    /** Reports a tap on a view by its id name. */
    public static void trackClick(View view) {
        if (view != null && view.getId() != View.NO_ID) {
            SpmTracker.getInstance().uploadClickPropsWithSpmD(view.getResources().getResourceEntryName(view.getId()));
        }
    }

    /** The callback, reaching it only while the context's activity lives; as it is for other contexts. */
    public static <T> T wrapCallback(T callback, Class<T> type, Context context) {
        return context instanceof Activity ? SpmTracker.wrapCallback(callback, type, (Activity) context) : callback;
    }

    /** A play position or duration in ms as "mm:ss", or "h:mm:ss" from an hour on. */
    public static String formatTime(int millis) {
        int seconds = Math.max(millis, 0) / 1000;
        return seconds >= 3600 ? String.format(java.util.Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
                : String.format(java.util.Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE;
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("live", text));
        }
    }

    /** The activity's display metrics, or null without an activity. */
    public static DisplayMetrics getDisplayMetrics(Activity activity) {
        return activity == null ? null : activity.getResources().getDisplayMetrics();
    }

    private static final java.util.Map<Activity, java.lang.ref.WeakReference<android.app.ProgressDialog>> LOADINGS = new java.util.WeakHashMap<>();

    /** Shows the activity's loading indicator, once. */
    public static void showLoading(Activity activity) {
        if (DisplayUtils.isActivityActive(activity) && !LOADINGS.containsKey(activity)) {
            android.app.ProgressDialog dialog = new android.app.ProgressDialog(activity);
            dialog.setCancelable(false);
            dialog.show();
            LOADINGS.put(activity, new java.lang.ref.WeakReference<>(dialog));
        }
    }

    public static void dismissLoading(Activity activity) {
        java.lang.ref.WeakReference<android.app.ProgressDialog> ref = LOADINGS.remove(activity);
        android.app.ProgressDialog dialog = ref == null ? null : ref.get();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static Activity getTopActivity() {
        return ActivityTracker.getTopActivity();
    }
}
