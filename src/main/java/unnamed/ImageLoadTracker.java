/*
 * Puts an image load's auth fields into a new HashMap on each call. biz, authBizId and authCode
 * are stored even when null, while extra is stored only when non-null.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The auth info an image load hands the media server. */
public final class ImageLoadTracker {
    private ImageLoadTracker() {
    }

    public static Map<String, String> buildAuthInfo(String biz, String authBizId, String authCode, String extra) {
        Map<String, String> info = new HashMap<>();
        info.put("biz", biz);
        info.put("authBizId", authBizId);
        info.put("authCode", authCode);
        if (extra != null) {
            info.put("extra", extra);
        }
        return info;
    }
}
