package unnamed;

import android.view.View;

/** Sets a view's visibility when the view is there. */
public final class ViewVisibilityUtil {
    private ViewVisibilityUtil() {
    }

    public static void setVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }
}
