/*
 * Hands the activity, app id, timestamp and model to a PushTrackTask run through
 * DisplayUtils.newThread. The task asks OAInterface for the mini app, renames the model when that
 * app has a name, and then posts the push to TrackInterface on the main looper, so the push sees
 * the new name.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import com.alibaba.android.track.TrackInterface;
import com.alibaba.dingtalk.oabase.OAInterface;
import com.alibaba.dingtalk.oabase.models.MicroAPPObject;
import com.alibaba.doraemon.utils.CommonUtils;

/** Pushes a mini-app page's track model, named after the app, off the main thread (PushTrackTask). */
public final class PushTraceInfoHelper {

    private PushTraceInfoHelper() {
    }

    public static void push(Activity activity, String appId, long timestamp, TrackModel model) {
        DisplayUtils.newThread("PushTraceInfoHelper").start(new PushTrackTask(appId, timestamp, model, activity));
    }

    public static final class PushTrackTask implements Runnable {
        final String id;
        final long timestamp;
        final TrackModel model;
        final Activity activity;
    
        public PushTrackTask(final String id, final long timestamp, final TrackModel model, final Activity activity) {
            this.id = id;
            this.timestamp = timestamp;
            this.model = model;
            this.activity = activity;
        }
    
        @Override
        public final void run() {
            try {
                // The timestamp goes to the lookup as its decimal string, for example 1700 becomes
                // "1700".
                final MicroAPPObject microAPPObject = OAInterface.getInterfaceImpl().getMicroApp(this.id, Long.toString(this.timestamp));
                // A missing app or an empty name leaves the model's own name, and the push still
                // goes out.
                if (microAPPObject != null && !TextUtils.isEmpty(microAPPObject.name)) {
                    this.model.name = microAPPObject.name;
                    RuntimeLogger.log("mini_app", "PushTraceInfoHelper", new Object[] { CommonUtils.getAppendString("pushTrackInfo", microAPPObject.name) });
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public final void run() {
                        TrackInterface.getInterfaceImpl().push(PushTrackTask.this.activity, PushTrackTask.this.model);
                    }
                });
            }
            catch (Exception obj) {
                // If the lookup or the post throws, the model is never pushed; only the stack is
                // logged.
                RuntimeLogger.logError("PushTraceInfoHelper", new Object[] { CommonUtils.getStackMsg(obj) });
            }
        }
    }
}
