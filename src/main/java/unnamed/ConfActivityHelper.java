package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Brings the conference page back to the front once a dialog opened for the running conference closes.
 */
public final class ConfActivityHelper {
    private ConfActivityHelper() {
    }

    /** While a conference runs and the page the dialog belonged to is still alive. */
    public static boolean shouldRestore(Context context) {
        return TeleConfMoziHelper.hasActiveSession() && DisplayUtils.isActivityAlive(DisplayUtils.findActivity(context));
    }

    /**
     * Starts the page again: reordered to the front of its task rather than made anew, without the transition
     * when noAnimation, and in a new task when the page asks for one.
     */
    public static void restore(Activity activity, boolean reorderToFront, boolean noAnimation, boolean newTask) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, activity.getClass());
        if (reorderToFront) {
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }
        if (noAnimation) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        }
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(intent);
    }
}
