package unnamed;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

/**
 * The video float window (a small window over other apps): whether one shows, and the overlay
 * permission it needs.
 */
public final class VideoFloatWindowManager {

    private static final VideoFloatWindowManager INSTANCE = new VideoFloatWindowManager();

    private static boolean showing;
    /** The link of the post the float window plays. */
    public static String playingLink;

    public static VideoFloatWindowManager getInstance() {
        return INSTANCE;
    }

    /** Forgets a window that the system closed while the app was away. */
    public void checkState() {
        if (!hasOverlayPermission()) {
            showing = false;
        }
    }

    public void checkFloatWindow() {
        checkState();
    }

    public static boolean isFloatWindowShowing() {
        return showing;
    }

    /** Shows the float window for the post of the link. */
    public static void show(String link) {
        playingLink = link;
        showing = true;
    }

    public static boolean hasOverlayPermission() {
        return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(AppContextHolder.context);
    }

    /** Asks for the overlay permission; the callback hears at once whether the app holds it. */
    public static void requestOverlayPermission(Activity activity, PermissionCallback callback) {
        if (hasOverlayPermission()) {
            callback.grant();
        } else {
            callback.onDenied();
        }
    }
}
