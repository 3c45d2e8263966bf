package unnamed;

import android.view.View;

/** Visibility setting that lets a missing (null) view be. */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void setVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    public static void setVisible(View view, boolean visible) {
        setVisibility(view, visible ? View.VISIBLE : View.GONE);
    }

    public static void setVisibilities(int visibility, View... views) {
        if (views != null) {
            for (View view : views) {
                setVisibility(view, visibility);
            }
        }
    }
}
