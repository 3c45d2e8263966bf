package owt.base.statistics;

import unnamed.ValueHolder;

/**
 * Interface that provides the access to channel tracker.
 */
public interface ChannelEventTrackerContainer {
    /**
     * Get channel tracker by session Id.
     */
    ValueHolder<ChannelEventTracker> getChannelEventTracker(String sessionId);
}
