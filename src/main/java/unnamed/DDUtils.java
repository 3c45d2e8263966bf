package unnamed;

import android.view.View;

/**
 * Live page helpers.
 */
public final class DDUtils {

    /** Reports a tap on a view by its id name. */
    public static void trackClick(View view) {
        if (view != null && view.getId() != View.NO_ID) {
            SpmTracker.getInstance().uploadClickPropsWithSpmD(view.getResources().getResourceEntryName(view.getId()));
        }
    }
}
