package unnamed;

import android.content.Context;

/**
 * Opens a link of the circle through the app's navigator.
 */
public final class LinkRouter {

    /** False for an empty link or one that no page handles. */
    public static boolean open(Context context, String source, String link) {
        return Navigator.navigate(context, link, null);
    }
}
