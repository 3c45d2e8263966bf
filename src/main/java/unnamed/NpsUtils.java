/*
 * Shows an NPS survey for a scene and page, 100 ms later on the main handler. Nothing is shown if
 * the feedback module reports that it is disabled.
 */
package unnamed;

import com.alibaba.dingtalk.feedback.FeedbackCallback;
import com.alibaba.dingtalk.feedback.FeedbackInterface;

public final class NpsUtils {
    public static void showNps2(final String scene, final String pageName, final FeedbackCallback callback) {
        FeedbackInterface feedbackInterface = FeedbackInterface.getInstance();
        if (!feedbackInterface.isEnabled()) {
            ImLogger.log("NpsUtils", "FeedbackInterface enable = false");
            return;
        }
        // A null callback is replaced by one that only logs the result code and message.
        final FeedbackCallback finalCallback = callback == null ? new FeedbackCallback() {
            @Override
            public final void onCompletion(FeedbackCallback.Code code, String message) {
                ImLogger.log("NpsUtils", "code =" + code + ", msg = " + message);
            }
        } : callback;
        MainHandler.getHandler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                // Fetches the instance again when the task runs, rather than reusing the one from
                // the enabled check.
                FeedbackInterface feedbackInterface = FeedbackInterface.getInstance();
                feedbackInterface.showNps(scene, null, pageName, finalCallback);
                ImLogger.log("NpsUtils", "showNps()...");
            }
        }, 100);
    }
}
