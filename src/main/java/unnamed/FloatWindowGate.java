package unnamed;

import android.provider.Settings;

/** Whether the app may show float windows over other apps (the user granted it); else alerts show as popups. */
public final class FloatWindowGate {
    private FloatWindowGate() {
    }

    public static boolean isEnabled() {
        return Settings.canDrawOverlays(AppContextHolder.getInstance().getContext());
    }
}
