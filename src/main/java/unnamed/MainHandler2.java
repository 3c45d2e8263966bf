package unnamed;

import android.os.Handler;

/** The main-thread Handler under another name: the one of MainHandler3. */
public final class MainHandler2 {
    private MainHandler2() {
    }

    public static Handler getInstance() {
        return MainHandler3.getInstance();
    }

    public static Handler getHandler() {
        return MainHandler3.getInstance();
    }

    public static Handler get() {
        return MainHandler3.getInstance();
    }
}
