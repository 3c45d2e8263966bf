package unnamed;

import android.os.Handler;

/** The main-thread Handler under another name: the one of MainHandler3. */
public final class MainThreadHandler {
    private MainThreadHandler() {
    }

    public static Handler getInstance() {
        return MainHandler3.getInstance();
    }

    public static Handler getHandler() {
        return MainHandler3.getInstance();
    }
}
