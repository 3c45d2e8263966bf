package unnamed;

import android.os.Build;
import android.provider.Settings;

/** Whether the app may show float windows over other apps (the user granted it, or below API 23 the install did); else alerts show as popups. */
public final class FloatWindowGate {
    private FloatWindowGate() {
    }

    public static boolean isEnabled() {
        return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(AppContextHolder.getInstance().getContext());
    }
}
