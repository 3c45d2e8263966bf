package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.navigator.Navigator;

/**
 * Opens a link of the circle through the app's navigator.
 */
public final class LinkRouter {

    /** False for an empty link or one that no page handles. */
    public static boolean open(Context context, String source, String link) {
        if (TextUtils.isEmpty(link)) {
            return false;
        }
        return ((Navigator) Doraemon.getArtifact("NAVIGATOR")).from(context).to(link);
    }
}
