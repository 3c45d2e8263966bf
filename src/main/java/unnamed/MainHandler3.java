package unnamed;

import android.os.Handler;
import android.os.Looper;

/** The app's one main-thread Handler. */
public final class MainHandler3 {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainHandler3() {
    }

    public static Handler getInstance() {
        return HANDLER;
    }

    public static Handler getHandler() {
        return HANDLER;
    }

    public static Handler get() {
        return HANDLER;
    }
}
