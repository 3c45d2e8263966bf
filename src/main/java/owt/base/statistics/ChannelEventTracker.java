/*
 * Declares what a per-channel tracker adds to EventTrackable: statistics processing hooks, WebRTC
 * stats module registration with an optional channel label, log item generation, and identifiers.
 */
package owt.base.statistics;

/**
 * Event tracker for each channel.
 */
public interface ChannelEventTracker extends EventTrackable {
    void processChannelStatisticsData();

    void registerWebRtcStatsModule(String moduleName, String moduleId);

    boolean hasWebrtcStatsIndex(String statsIndex);

    LogItem generateLogItem();

    String getRemoteStreamId();

    void registerWebRtcStatsModule(String moduleName, String moduleId, String channelLabel);

    void processPerSecond();


    String getModule();

    String getChannelId();

    String getSessionId();
}
