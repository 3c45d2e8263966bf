package unnamed;

import org.webrtc.mozi.ThreadUtils;

/** Guards for calls that must run on a given thread. */
public final class GuardHelper {
    private GuardHelper() {
    }

    public static void checkIsOnMainThread() {
        ThreadUtils.checkIsOnMainThread();
    }
}
