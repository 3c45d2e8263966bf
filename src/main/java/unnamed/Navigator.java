package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.doraemon.Doraemon;

/**
 * Opens a url of the app with extras, through the base library's navigator.
 */
public final class Navigator {

    /** False for an empty url or one that no page handles. */
    public static boolean navigate(Context context, String url, Bundle extras) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return ((com.alibaba.doraemon.navigator.Navigator) Doraemon.getArtifact("NAVIGATOR")).from(context).to(url,
                extras == null ? null : intent -> intent.putExtras(extras));
    }
}
