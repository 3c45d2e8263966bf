package unnamed;

import com.alibaba.android.mozisdk.conf.IConfSession;

/**
 * A conference guide shows once per user (kept in the local storage) and only while its session has not ended;
 * a shown guide is flagged in the session's local extension under its key, where the guides count each other.
 */
public class ConfGuiderShowStrategy implements GuideManager.ShowStrategy {
    private static final String SHOWN_PREFIX = "conf_guide_shown_";
    private final IConfSession session;

    public ConfGuiderShowStrategy(IConfSession session) {
        this.session = session;
    }

    @Override
    public boolean shouldShow(String key) {
        return session != null && session.getState() != IConfSession.ConfState.Ended
                && !LocalStorage.getBoolean(SHOWN_PREFIX + key, false);
    }

    @Override
    public void onShown(String key) {
        LocalStorage.putBoolean(SHOWN_PREFIX + key, true);
        session.getLocalExtension().put(key, true);
    }
}
