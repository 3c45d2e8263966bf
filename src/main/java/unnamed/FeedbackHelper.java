/*
 * Submits a text to the feedback service only when the feature flag is on, the service reports it
 * is available, and the text is non-empty.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.dingtalk.feedback.FeedbackInterface;

public final class FeedbackHelper
{
    public static void sendFeedback(final String s) {
        if (!FeatureConfig.isFeedbackEnabled()) {
            return;
        }
        final FeedbackInterface feedback = FeedbackInterface.getInstance();
        if (feedback.isAvailable() && !TextUtils.isEmpty(s)) {
            feedback.submit(s, null, null, null);
        }
    }
}
