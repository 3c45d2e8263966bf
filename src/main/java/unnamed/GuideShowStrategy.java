package unnamed;

import com.alibaba.android.mozisdk.conf.IConfSession;

/**
 * A guide that shows at most a number of times per user, only while its session runs, and never again once the
 * user has consumed it; the counts are kept in the local storage.
 */
public class GuideShowStrategy implements GuideManager.ShowStrategy {
    static final String COUNT_PREFIX = "guide_show_count_";
    static final String CONSUMED_PREFIX = "guide_consumed_";
    private final int maxTimes;
    private final String key;
    private final IConfSession session;

    public GuideShowStrategy(int maxTimes, String key, IConfSession session) {
        this.maxTimes = maxTimes;
        this.key = key;
        this.session = session;
    }

    @Override
    public boolean shouldShow(String key) {
        return session != null && session.getState() == IConfSession.ConfState.Running
                && !LocalStorage.getBoolean(CONSUMED_PREFIX + this.key, false)
                && LocalStorage.getInt(COUNT_PREFIX + this.key, 0) < maxTimes;
    }

    @Override
    public void onShown(String key) {
        LocalStorage.putInt(COUNT_PREFIX + this.key, LocalStorage.getInt(COUNT_PREFIX + this.key, 0) + 1);
    }
}
