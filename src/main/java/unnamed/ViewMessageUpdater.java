package unnamed;

import com.alibaba.wukong.idl.im.models.OpenIdExModel;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The sender names the chat shows, by open id, as the synced messages bring them. */
public final class ViewMessageUpdater {

    private static final Map<Long, String> NICKS = new ConcurrentHashMap<>();

    private ViewMessageUpdater() {
    }

    public static void handleOpenIdEx(Collection<OpenIdExModel> senders) {
        for (OpenIdExModel sender : senders) {
            if (sender != null && sender.openId != null && sender.nick != null) {
                NICKS.put(sender.openId, sender.nick);
            }
        }
    }

    public static String nickOf(long openId) {
        return NICKS.get(openId);
    }
}
