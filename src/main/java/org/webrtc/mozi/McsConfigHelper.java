// Plain stand-in for the native WebRTC fork's config reader: the statistics level that the server config sets.
package org.webrtc.mozi;

public class McsConfigHelper {
    private static final StatsConfig STATS_CONFIG = new StatsConfig();

    public StatsConfig getStatsConfig() {
        return STATS_CONFIG;
    }

    public static class StatsConfig {
        private volatile long level;

        public long getLevel() {
            return level;
        }

        public void setLevel(long level) {
            this.level = level;
        }
    }
}
