package unnamed;

import android.text.TextUtils;

/** Which media id of an attachment to load: its auth copy when it has one. */
public final class MediaUrlResolver {
    private MediaUrlResolver() {
    }

    public static String resolveMediaId(String mediaId, String authMediaId) {
        return TextUtils.isEmpty(authMediaId) ? mediaId : authMediaId;
    }

    /** The auth business id of a calendar's media: id, key and extra joined by ":". */
    public static String buildAuthBizId(String bizId, String bizKey, String extra) {
        return TextUtils.isEmpty(extra) ? StringUtils2.join(bizId, ":", bizKey) : StringUtils2.join(bizId, ":", bizKey, ":", extra);
    }

    public static void logInfo(String... messages) {
        CalendarLog.log(false, messages);
    }
}
