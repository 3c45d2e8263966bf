package unnamed;

import com.alibaba.alimei.sdk.model.MailDetailModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Mail details kept by server id while their pages are open; opening a mail again drops its copy.
 */
public final class MailCacheManager {
    private static final Map<String, MailDetailModel> DETAILS = new HashMap<>();

    public static synchronized void put(MailDetailModel mail) {
        DETAILS.put(mail.serverId, mail);
    }

    public static synchronized void invalidate(String serverId) {
        DETAILS.remove(serverId);
    }

    public static synchronized void remove(String serverId) {
        DETAILS.remove(serverId);
    }
}
