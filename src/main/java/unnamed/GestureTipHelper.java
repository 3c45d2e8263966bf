package unnamed;

/**
 * Shows the brightness or volume tip with its level; it hides 3000 ms after the latest change.
 */
public final class GestureTipHelper {

    public static void showBrightness(GestureTipModel model, int progress, Runnable hideRunnable) {
        show(model, 0, progress, hideRunnable);
    }

    public static void showVolume(GestureTipModel model, int volume, Runnable hideRunnable) {
        show(model, 1, volume, hideRunnable);
    }

    private static void show(GestureTipModel model, int mode, int level, Runnable hideRunnable) {
        model.setMode(mode);
        model.level.setValue(level);
        model.setVisible(true);
        MainHandler.get().removeCallbacks(hideRunnable);
        MainHandler.get().postDelayed(hideRunnable, 3000L);
    }
}
