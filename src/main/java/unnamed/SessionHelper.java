package unnamed;

import com.alibaba.android.mozisdk.conf.IConfSession;

import java.util.Map;

/**
 * What a session's server sent: its settings (e.g. "rcs_call").
 */
public final class SessionHelper {
    private SessionHelper() {
    }

    public static Map<String, String> getServerSettings(IConfSession session) {
        return session == null ? null : session.getServerSettings();
    }
}
