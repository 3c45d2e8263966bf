/*
 * Declares the client-level tracker, combining McsStatsObserver, channel-tracker lookup by session
 * and EventTrackable with stats start and stop, interval control and LogItem polling.
 */
package owt.base.statistics;

import java.util.List;

import org.webrtc.mozi.McsStatsObserver;

/**
 * Event tracker for the client.
 */
public interface ClientEventTracker extends McsStatsObserver, ChannelEventTrackerContainer, EventTrackable {
    void startStats();

    void stopStats();

    void updateStatsInterval(long statsInterval);

    long getStatsInterval();

    boolean isStatsIntervalUpdated();

    List<LogItem> pollLogItems();

    void SetObserver(McsStatsObserver observer);
}
