package unnamed;

import android.app.Activity;

/** Pushes a mini-app page's track model, named after the app, off the main thread (PushTraceInfoHelper$1). */
public final class PushTraceInfoHelper {

    private PushTraceInfoHelper() {
    }

    public static void push(Activity activity, String appId, long timestamp, TrackModel model) {
        DisplayUtils.newThread("PushTraceInfoHelper").start(new PushTraceInfoHelper$1(appId, timestamp, model, activity));
    }
}
