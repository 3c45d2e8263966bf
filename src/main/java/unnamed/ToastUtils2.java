package unnamed;

/** Toasts under another name: those of ActivityUtils. */
public final class ToastUtils2 {
    private ToastUtils2() {
    }

    public static void show(int resId) {
        ActivityUtils.showToast(resId);
    }

    public static void showToast(int resId) {
        ActivityUtils.showToast(resId);
    }

    /** The text as a toast; the icon and duration of the original are not kept. */
    public static void show(String text, Object icon, int duration) {
        ActivityUtils.showToast(text);
    }
}
