package unnamed;

import android.content.Context;

/** Toasts under another name: those of ActivityUtils (the app context shows them). */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void show(Context context, String text) {
        ActivityUtils.showToast(text);
    }

    public static void showToast(Context context, String text) {
        ActivityUtils.showToast(text);
    }
}
