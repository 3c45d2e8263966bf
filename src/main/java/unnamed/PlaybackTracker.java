/*
 * Collects timing and error statistics for one playback session in a PlaybackStats object and
 * reports them when the session ends. startSession stores the start time in stats.duration;
 * endSession turns it into an elapsed time, hands stats to LiveVideoVoiceStatistician and
 * Ipv6Statistician, then resets everything. A nonzero duration marks an open session, so
 * startSession is ignored while one is open and endSession is ignored when none is. The render
 * marks and the buffer start are timestamps that the record methods subtract from, so each mark
 * call is meant to come before its matching record call.
 */
package unnamed;

import android.os.SystemClock;

public final class PlaybackTracker {

    /**
     * Public so callers can set fields such as type directly; endSession resets this object in
     * place, so a reference to it stays valid across sessions.
     */
    public final PlaybackStats stats;
    private long renderStartTime;
    private long userRenderStartTime;

    public PlaybackTracker() {
        this.stats = new PlaybackStats();
    }

    public final void startSession() {
        // duration doubles as the open-session marker, with 0 meaning idle. The reset runs before
        // the start time is stored, so values set before startSession are cleared.
        if (this.stats.duration == 0L) {
            this.stats.reset();
            this.stats.duration = SystemClock.elapsedRealtime();
        }
    }

    public final void endSession() {
        if (this.stats.duration == 0L) {
            return;
        }
        // Converts the stored start time into elapsed milliseconds; for example, a start at 10,000
        // and an end at 25,000 give 15,000.
        this.stats.duration = SystemClock.elapsedRealtime() - this.stats.duration;
        LiveVideoVoiceStatistician.commitVideoVoiceInfo(stats);
        Ipv6Statistician.reportPlayState(stats);
        // Reset only after both reporters have read stats; the render marks are cleared as well,
        // so the next session records fresh ones.
        this.stats.reset();
        renderStartTime = 0L;
        userRenderStartTime = 0L;
    }


    /**
     * Flags accumulate by bitwise OR until reset; for example, adding 0x01 and then 0x04 leaves
     * 0x05.
     */
    public final void addFlag(byte flag) {
        PlaybackTracker.PlaybackStats playbackStats = this.stats;
        playbackStats.flags = (byte) (playbackStats.flags | flag);
    }

    public final void setUuid(String uuid) {
        this.stats.uuid = uuid;
    }

    public final void setScene(String scene) {
        this.stats.scene = scene;
    }

    public final void setPlayerType(String playerType) {
        this.stats.playerType = playerType;
    }

    public final void setAnchorDevice(String anchorDevice) {
        this.stats.anchorDevice = anchorDevice;
    }

    public final void setExtra(String extra) {
            this.stats.extra = extra;
    }

    /**
     * Counts every error but keeps only the latest message.
     */
    public final void recordErrorInfo(String errorInfo) {
        this.stats.errorCount += 1;
        this.stats.errorInfo = errorInfo;
    }

    /**
     * Uses wall-clock time, unlike the elapsedRealtime used for render timing; recordBufferEnd
     * subtracts from this value.
     */
    public final void markBufferStart() {
        this.stats.bufferStartTime = System.currentTimeMillis();
    }

    /**
     * Counts one stall and its length, then classifies it. Stalls ending more than 3000 ms after
     * markRenderStart count as later stalls, with extra counts for those longer than 100 and 200
     * ms; earlier ones count toward the first 3 seconds. For example, a 150 ms stall 5 s after
     * render start increments bufferCountAfter3Sec and bufferCountIgnore100Mil, but not
     * bufferCountIgnore200Mil.
     */
    public final void recordBufferEnd() {
        PlaybackStats playbackStats = this.stats;
        playbackStats.bufferCount += 1;
        long delta = System.currentTimeMillis() - this.stats.bufferStartTime;
        playbackStats = this.stats;
        playbackStats.bufferTotalTime += delta;
        if (SystemClock.elapsedRealtime() - this.renderStartTime > 3000L) {
            playbackStats = this.stats;
            playbackStats.bufferCountAfter3Sec += 1;
            playbackStats = this.stats;
            playbackStats.bufferTimeAfter3Sec += delta;
            if (delta > 100L) {
                playbackStats = this.stats;
                playbackStats.bufferCountIgnore100Mil += 1;
            }

            if (delta > 200L) {
                playbackStats = this.stats;
                playbackStats.bufferCountIgnore200Mil += 1;
            }
        } else {
            playbackStats = this.stats;
            playbackStats.bufferCountAt3Sec += 1;
        }

        // Only stalls after recordRenderTimes has set a positive firstRenderTime feed the
        // after-first-frame totals.
        if (this.stats.firstRenderTime > 0L) {
            playbackStats = this.stats;
            playbackStats.bufferCountAfterFirstFrame += 1;
            playbackStats = this.stats;
            playbackStats.bufferTimeAfterFirstFrame += delta;
        }

    }

    /**
     * Only the first call in a session takes effect; later calls keep the earlier mark until
     * endSession clears it.
     */
    public final void markUserRenderStart() {
        if (this.userRenderStartTime == 0L) {
            this.userRenderStartTime = SystemClock.elapsedRealtime();
        }

    }

    public final void markRenderStart() {
        if (this.renderStartTime == 0L) {
            this.renderStartTime = SystemClock.elapsedRealtime();
        }

    }

    /**
     * Each value is measured from its mark to now, so markUserRenderStart and markRenderStart are
     * expected to come first; a repeated call overwrites both values.
     */
    public final void recordRenderTimes() {
        this.stats.userFirstRenderTime = SystemClock.elapsedRealtime() - this.userRenderStartTime;
        this.stats.firstRenderTime = SystemClock.elapsedRealtime() - this.renderStartTime;
        LiveLogger.log("firstRenderTime = ", this.stats.firstRenderTime, ", userRenderTime = ", this.stats.userFirstRenderTime);
    }

    /**
     * Mutable per-session record that PlaybackTracker fills and the reporters read; every field
     * except type is package-private.
     */
    public static final class PlaybackStats {
        byte flags;
        String uuid;
        String scene;
        public String type;
        String playerType;
        long duration;
        int errorCount;
        String errorInfo;
        int bufferCount;
        long bufferStartTime;
        long bufferTotalTime;
        long bufferTimeAfter3Sec;
        long bufferTimeAfterFirstFrame;
        int bufferCountAt3Sec;
        int bufferCountAfter3Sec;
        int bufferCountAfterFirstFrame;
        int bufferCountIgnore100Mil;
        int bufferCountIgnore200Mil;
        String anchorDevice;
        long firstRenderTime;
        long userFirstRenderTime;
        String extra;

        PlaybackStats() {
        }

        /**
         * Clears every field except extra, which therefore carries over into the next session.
         */
        final void reset() {
            this.flags = 0;
            this.uuid = null;
            this.scene = null;
            this.type = null;
            this.playerType = null;
            this.duration = 0L;
            this.errorCount = 0;
            this.errorInfo = null;
            this.bufferCount = 0;
            this.bufferStartTime = 0L;
            this.bufferTotalTime = 0L;
            this.bufferTimeAfter3Sec = 0L;
            this.bufferTimeAfterFirstFrame = 0L;
            this.bufferCountAt3Sec = 0;
            this.bufferCountAfter3Sec = 0;
            this.bufferCountAfterFirstFrame = 0;
            this.bufferCountIgnore100Mil = 0;
            this.bufferCountIgnore200Mil = 0;
            this.anchorDevice = null;
            this.firstRenderTime = 0L;
            this.userFirstRenderTime = 0L;
        }
    }
}
