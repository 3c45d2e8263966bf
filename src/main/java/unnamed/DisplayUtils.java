package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowInsets;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.threadpool.Thread;

import java.io.File;
import java.io.InputStream;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * The app's everyday view helpers under one name: whether an activity (or a context's activity) is still alive,
 * toasts, dp to pixels, the clock, named background workers, screen and view sizes, the keyboard, the network.
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    // Activities

    /** The activity behind the context, unwrapping context wrappers; null when there is none. */
    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static Activity findActivity(Context context) {
        return getActivity(context);
    }

    /** A context that is there and, when it is an activity's, whose activity is neither finishing nor destroyed. */
    public static boolean isActivityAlive(Context context) {
        if (context == null) {
            return false;
        }
        Activity activity = getActivity(context);
        return activity == null || ActivityUtils.isActivityValid(activity);
    }

    public static boolean isActivityValid(Context context) {
        return isActivityAlive(context);
    }

    public static boolean isActivityActive(Context context) {
        return isActivityAlive(context);
    }

    public static boolean isAlive(Context context) {
        return isActivityAlive(context);
    }

    public static boolean isActive(Context context) {
        return isActivityAlive(context);
    }

    public static boolean isValidActivity(Context context) {
        return isActivityAlive(context);
    }

    public static boolean isActivitySafe(Context context) {
        return isActivityAlive(context);
    }

    public static boolean isContextValid(Context context) {
        return isActivityAlive(context);
    }

    public static boolean isContextAlive(Context context) {
        return isActivityAlive(context);
    }

    /** A guide may show on a page that is still alive. */
    public static boolean canShowGuide(Activity activity) {
        return isActivityAlive(activity);
    }

    // Switches of built-in entries that this build does not have

    public static boolean isHelpEntryEnabled() {
        return false;
    }

    public static boolean isHelpEntryEnabledByConfig() {
        return false;
    }

    public static boolean isMenuActionEnabled() {
        return false;
    }

    public static boolean isMultiSkinEnabled() {
        return false;
    }

    public static boolean isMobileInviteEnabled() {
        return false;
    }

    /** A list on a page that is still alive follows new items to its bottom. */
    public static boolean shouldScrollToBottom(Context context) {
        return isActivityAlive(context);
    }

    // Toasts

    public static void showToast(String text) {
        ActivityUtils.showToast(text);
    }

    public static void showToast(int resId) {
        ActivityUtils.showToast(resId);
    }

    public static void toast(int resId) {
        ActivityUtils.showToast(resId);
    }

    /** The reason as a toast, or the code when there is no reason. */
    public static void showToast(String code, String reason) {
        ActivityUtils.showError(code, reason);
    }

    public static void showError(String code, String reason) {
        ActivityUtils.showError(code, reason);
    }

    /** The message as a toast. */
    public static void showError(String message) {
        ActivityUtils.showToast(message);
    }

    public static void showErrorMessage(String code, String reason) {
        ActivityUtils.showError(code, reason);
    }

    public static void showErrorMessage(String message) {
        ActivityUtils.showToast(message);
    }

    public static void showErrorToast(String code, String reason) {
        ActivityUtils.showError(code, reason);
    }

    public static void showMessage(String code, String reason) {
        ActivityUtils.showError(code, reason);
    }

    // Sizes

    public static int dp2px(Context context, float dp) {
        return ActivityUtils.dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dp(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int c(Context context, float dp) {
        return dp2px(context, dp);
    }

    /** A height given in dp, in pixels of the activity's screen. */
    public static float convertHeight(Activity activity, float heightDp) {
        return heightDp * activity.getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The view's width, measured first when it has not been laid out. */
    public static int getViewWidth(View view) {
        if (view.getWidth() > 0) {
            return view.getWidth();
        }
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return view.getMeasuredWidth();
    }

    /** The height of the url's image shown at that width; 0 when its size is unknown (no local image). */
    public static int getScaledImageHeight(String url, int width) {
        Context context = Doraemon.getContext();
        if (context == null || TextUtils.isEmpty(url) || width <= 0) {
            return 0;
        }
        Uri uri = url.startsWith("/") ? Uri.fromFile(new File(url)) : Uri.parse(url);
        String scheme = uri.getScheme();
        if (!"file".equals(scheme) && !"content".equals(scheme) && !"android.resource".equals(scheme)) {
            return 0;
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, options);
            return options.outWidth > 0 ? (int) ((long) width * options.outHeight / options.outWidth) : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    /** The height the navigation bar takes at the bottom of the view's window; 0 when unknown. */
    public static int getNavigationBarHeight(View view) {
        WindowInsets insets = view.getRootWindowInsets();
        if (insets == null) {
            return 0;
        }
        if (Build.VERSION.SDK_INT >= 30) {
            return insets.getInsets(WindowInsets.Type.navigationBars()).bottom;
        }
        return insets.getSystemWindowInsetBottom();
    }

    // Clock

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static long nowMillis() {
        return System.currentTimeMillis();
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    /** The time to use when a range gives none: now. */
    public static long getDefaultMillis() {
        return System.currentTimeMillis();
    }

    // Background work

    /** A named worker on the shared background pool. */
    public static Thread newThread(String name) {
        return new Thread(name, null);
    }

    public static Thread getThread(String name) {
        return newThread(name);
    }

    public static Thread createThread(String name) {
        return newThread(name);
    }

    public static Thread createTaskExecutor(String name) {
        return newThread(name);
    }

    public static Thread getWorker(String name) {
        return newThread(name);
    }

    public static Thread b(String name) {
        return newThread(name);
    }

    /** A named worker with its own pool of that many threads. */
    public static Thread createWorker(String name, int threads) {
        return new Thread(name, Executors.newFixedThreadPool(threads, Thread.named(name)));
    }

    // Keyboard

    public static void showKeyboard(Activity activity, EditText editText) {
        if (activity == null || editText == null) {
            return;
        }
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboard(Activity activity, EditText editText) {
        if (activity == null || editText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    // Device and app

    public static boolean isNetworkConnected(Context context) {
        return ActivityUtils.isNetworkConnected(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        return ActivityUtils.isNetworkConnected(context);
    }

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String generateId() {
        return UUID.randomUUID().toString();
    }

    public static boolean is64BitProcess() {
        return Process.is64Bit();
    }

    /** Busy while the phone is in a call or in voice communication. */
    public static boolean isBusy() {
        Context context = Doraemon.getContext();
        AudioManager am = context == null ? null : (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return am != null && (am.getMode() == AudioManager.MODE_IN_CALL
                || am.getMode() == AudioManager.MODE_IN_COMMUNICATION);
    }

    public static boolean isChineseMainland() {
        return isCountry("CN");
    }

    public static boolean isChineseHongKong() {
        return isCountry("HK");
    }

    public static boolean isChineseTaiwan() {
        return isCountry("TW");
    }

    private static boolean isCountry(String country) {
        Locale locale = Locale.getDefault();
        return "zh".equals(locale.getLanguage()) && TextUtils.equals(country, locale.getCountry());
    }

    /** The activity behind the context when it is of the given class, else null. */
    public static <T extends Activity> T findActivity(Context context, Class<T> type) {
        Activity activity = findActivity(context);
        return type.isInstance(activity) ? type.cast(activity) : null;
    }
}
