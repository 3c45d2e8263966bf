/*
 * Reads a service answer's type from the message extension and handles taps on its actions. Each
 * action records a click under its own control name, and only feedback also passes the message to
 * the caller's listener.
 */
package unnamed;

import android.app.Activity;

import com.alibaba.android.dingtalkbase.utils.ISupplyListener;
import com.alibaba.wukong.im.Message;

/** A service account's answer message: its "svrType" extension (0 none) and the answer's actions. */
public final class SvrMessageHelper {
    private SvrMessageHelper() {
    }

    public static int getSvrType(Message message) {
        String type = message.extension("svrType");
        try {
            // A missing or non-numeric extension counts as type 0, which makes SvrLayoutBinder
            // hide the action layout.
            return type == null ? 0 : Integer.parseInt(type);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static void checkAnswer(Activity activity, Message message) {
        SpmTracker.statistics().ctrlClicked("svr_check_answer");
    }

    @SuppressWarnings("unchecked")
    public static void feedback(Activity activity, Message message, ISupplyListener listener) {
        SpmTracker.statistics().ctrlClicked("svr_feedback");
        listener.onGetResult(message);
    }

    public static void createTicket(Activity activity, Message message) {
        SpmTracker.statistics().ctrlClicked("svr_create_ticket");
    }
}
