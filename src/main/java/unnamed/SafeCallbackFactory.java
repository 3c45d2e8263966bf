package unnamed;

import android.app.Activity;

/** A callback that reaches its target only while the activity lives (the event butler's newCallback). */
public final class SafeCallbackFactory {
    private SafeCallbackFactory() {
    }

    public static <T> T create(T callback, Class<T> type, Activity activity) {
        return SpmTracker.getCallbackFactory().newCallback(callback, type, activity);
    }
}
