package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.dingtalk.feedback.FeedbackCallback;
import com.alibaba.dingtalk.feedback.FeedbackInterface;
import com.alibaba.wukong.Callback;

/**
 * Live tasks that answer later, on the main thread.
 */
public final class AsyncTaskRunner {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Hands the group lives that the hub holds to the callback, once the page's current work is done. */
    public static void run(Context context, final Callback callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(LiveSessionHub.Holder.getInstance().liveSessions);
            }
        });
    }

    /** Opens the feedback page of the scene for the live; the outcome is logged with the page that asked. */
    public static void openFeedback(String scene, String liveUuid, final String from) {
        FeedbackInterface.getInstance().showUserFeedback(scene, null, liveUuid, new FeedbackCallback() {
            @Override
            public void onCompletion(FeedbackCallback.Code code, String message) {
                Logger3.log(from, " feedback: ", code, " ", message);
            }
        });
    }
}
