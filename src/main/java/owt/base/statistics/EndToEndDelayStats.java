/*
 * Estimates end-to-end media delay by syncing the local NTP clock with a server clock and mapping
 * RTP timestamps onto that shared timeline. Time-sync acks go to onAckTimeSynchronizationMessage,
 * which derives the round trip time and then the clock offset. SDP passed to onStreamDetailToStats
 * registers a TrackInfo for each SSRC of a published or subscribed stream. For published tracks,
 * periodic media info turns RTP timestamps into a per-SSRC sync offset that is sent out through
 * the EndToEndDelayMsgSender. For subscribed tracks, media info, payload types and timestamps
 * build and then correct a sync offset, after which getMediaDelayBasedOnSSRC can report a delay,
 * so a valid ack must arrive before either path yields results.
 */
package owt.base.statistics;

import android.util.LongSparseArray;
import android.util.SparseArray;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.mozi.Logging;
import org.webrtc.mozi.McsTimeSyncObserver;
import org.webrtc.mozi.SdpMediaCodec;
import org.webrtc.mozi.SdpStatsIndex;
import org.webrtc.mozi.SessionDescription;
import org.webrtc.mozi.SessionDescriptionParser;
import org.webrtc.mozi.WebRTCStatistics;

import owt.base.log.OwtLog;

public class EndToEndDelayStats implements McsTimeSyncObserver {
    public static final String TAG = "EndToEndDelayStats";
    /**
     * Static, so every instance reads NTP time from this one object through
     * currentNtpInMilliseconds.
     */
    private static final WebRTCStatistics webRTCStatistics = new WebRTCStatistics();
    private final SessionDescriptionParser sdpParser = new SessionDescriptionParser();
    /**
     * Payload-type-to-codec tables from the last SDP of each direction; onReceiveMediaPayload
     * reads subscribeMediaCodecs to learn a track's RTP clock frequency, and each new SDP for a
     * direction replaces its whole table.
     */
    private SparseArray<SdpMediaCodec> publishMediaCodecs, subscribeMediaCodecs;
    private final TimeRelatedWrappedValue rtt = new TimeRelatedWrappedValue();
    /**
     * Written only by calculateTimeSyncOffset, which leaves it unset until rtt has been set at
     * least once.
     */
    private final TimeRelatedWrappedValue timeSyncOffset = new TimeRelatedWrappedValue();
    /**
     * Keyed by SSRC; entries are only added or replaced by SDP handling, never removed in this
     * class.
     */
    private final LongSparseArray<TrackInfo> publishTrackInfo  = new LongSparseArray<TrackInfo>();
    private final LongSparseArray<TrackInfo> subscribeTrackInfo = new LongSparseArray<TrackInfo>();
    /**
     * Receives the publish-side sync offset messages built by buildSSRCTimeSyncMessage.
     */
    private final EndToEndDelayMsgSender sender;

    public interface EndToEndDelayMsgSender {
        /*
        This is called when the time stats publisher need to send message to backend.
        Param event: the event name of the stats
        Param data: The time stats message need to be sent
         */
        void sendEndToEndDelayMsg(String event, JSONObject data);
    }

    public EndToEndDelayStats(EndToEndDelayMsgSender sender) {
        this.sender = sender;
    }

    /**
     * A millisecond value with a set flag and an update counter; value starts at -1, so readers
     * check isSet before trusting it.
     */
    static class TimeRelatedWrappedValue {
        boolean isSet;
        int updateNumbers;
        // ms value
        long value;

        private TimeRelatedWrappedValue() {
            isSet = false;
            updateNumbers = 0;
            value = -1;
        }
    }

    /**
     * Per-SSRC state. mediaSendTime and currentTimeSetSendTime pair a send time with the local NTP
     * time at which it was recorded, so the send time can be advanced later; frequency is the RTP
     * clock rate in Hz and stays 0 until known, which every offset calculation checks first to
     * avoid dividing by zero.
     */
    static class TrackInfo {
        private TrackInfo() {
            streamId = "";
            mediaSendTime = new TimeRelatedWrappedValue();
            timestamp = new TimeRelatedWrappedValue();
            currentTimeSetSendTime = new TimeRelatedWrappedValue();
            syncOffset = new TimeRelatedWrappedValue();
            mediaType = 2;
            isSend = false;
            isNeedToFixSyncOffset = true;
            isTimestampSet = false;
            isTimeSyncOffsetFixed = false;
        }

        String streamId;
        TimeRelatedWrappedValue mediaSendTime;
        TimeRelatedWrappedValue timestamp;
        TimeRelatedWrappedValue currentTimeSetSendTime;
        boolean isSend;
        boolean isNeedToFixSyncOffset;
        boolean isTimestampSet;
        boolean isTimeSyncOffsetFixed;
        TimeRelatedWrappedValue syncOffset;
        int mediaType;
        int frequency;
        // e2e related.
        int payloadType;
        /**
         * Latest RTP timestamp accepted by sendInfoForTimeSyncFix; meaningful only once
         * isTimestampSet is true.
         */
        long lastTimestamp;
    }

    /*
    RTT is calculate as follow:
       T1          T2        T3      T4
    --|-----------|---------|-------|-->

    Also we have T2 - T1 == T4 - T3
    So we can get T2 - T1 == T4 - T3 == (T4 + T3 - T3 - T1) / 2 ==
        (T4 - T1 - T3 + T2) / 2 == (T4 - T1 - (T3 - T2)) / 2

    We have Rtt = T4 - T1 - (T3 - T2)
    */
    private void calculateRTT(long T1, long T2, long T3) {
        // T4 is read when the ack is handled; e.g. T1=1000, T2=1050, T3=1060, T4=1120 gives rtt =
        // 1120 - 1000 - (1060 - 1050) = 110 ms.
        long T4 = currentNtpInMilliseconds();
        long rtt = T4 - T1 - (T3 - T2);
        this.rtt.isSet = true;
        this.rtt.updateNumbers++;
        this.rtt.value = rtt;
        Logging.d(TAG, "rtt is " + this.rtt.value);
    }

    /*
    The time sync offset is the local time at receipt minus the server send time,
    less half of the round trip time:
     timeSyncOffset = T4 - T3 - Rtt / 2;
     */
    private void calculateTimeSyncOffset(long T3) {
        if (!rtt.isSet) {
            return;
        }

        long rtt = this.rtt.value;
        long T4 = currentNtpInMilliseconds();
        // Reads the clock again rather than reusing T4 from calculateRTT. With T3=1060, T4=1120
        // and rtt=110 this is 1120 - 1060 - 55 = 5 ms; rtt / 2 is integer division, so an odd rtt
        // loses half a millisecond.
        long timeSyncOffset = T4 - T3 - (rtt / 2);

        this.timeSyncOffset.isSet = true;
        this.timeSyncOffset.updateNumbers++;
        this.timeSyncOffset.value = timeSyncOffset;
        Logging.d(TAG, "timeSyncOffset is " + this.timeSyncOffset.value);
    }

    /**
     * Returns null rather than -1 until the first valid ack has been processed.
     */
    public Long getRTT(){
      if (rtt.isSet) {
        return rtt.value;
      } else {
        return null;
      }
    }

    public void onAckTimeSynchronizationMessage(JSONObject message) {
        long clientSendTime = message.optLong("clientSendTime", 0);
        long serverReceivedTime = message.optLong("serverReceivedTime", 0);
        long serverSendTime = message.optLong("serverSendTime", 0);

        // optLong returns the given default 0 for missing fields, so 0 doubles as the missing
        // marker; a message lacking any of the three times leaves rtt and the offset unchanged.
        if ((clientSendTime == 0) || (serverReceivedTime == 0) ||
            (serverSendTime == 0)) {
            // invalid info, ignore
            return;
        }

        // Order matters: the offset step reads the rtt computed from this same message.
        calculateRTT(clientSendTime, serverReceivedTime, serverSendTime);
        calculateTimeSyncOffset(serverSendTime);
    }

    public void onStreamDetailToStats(String streamId, SessionDescription sessionDescription,
                                      boolean isPublish) {
        if (sessionDescription == null) {
            return;
        }

        // Parsing uses a copy with every google-ice options line removed; the caller's description
        // is not altered.
        SessionDescription tempSdp = new SessionDescription(sessionDescription.type,
                sessionDescription.description.replaceAll("a=ice-options:google-ice\r\n", ""));
        SdpStatsIndex sdpStatsIndex = sdpParser.parseSessionDescriptionWithStreamDetail(
                sessionDescription.type.canonicalForm(), tempSdp.description);
        // An SDP the parser does not mark effective leaves existing codec tables and tracks
        // unchanged.
        if (!sdpStatsIndex.isEffective()) {
            return;
        }

        LongSparseArray<Integer> ssrcsWithMediaType = sdpStatsIndex.getSsrcsWithMediaType();
        SparseArray<SdpMediaCodec> mediaCodecs = sdpStatsIndex.getMediaCodecs();
        // The codec table is replaced even when the SSRC map then turns out null or empty.
        if (isPublish) {
            publishMediaCodecs = mediaCodecs;
            onPublishStreamInfo(streamId, ssrcsWithMediaType);
        } else {
            subscribeMediaCodecs = mediaCodecs;
            onSubscribeStreamInfo(streamId, ssrcsWithMediaType);
        }
    }

    private void onPublishStreamInfo(String streamId, LongSparseArray<Integer> ssrcsWithMediaType) {
        if (ssrcsWithMediaType == null) {
            return;
        }

        int count = ssrcsWithMediaType.size();
        if (count == 0) {
            return;
        }

        for (int i = 0; i < count; i++) {
            long ssrc = ssrcsWithMediaType.keyAt(i);
            int mediaType = ssrcsWithMediaType.valueAt(i);
            // A fresh TrackInfo replaces any existing entry for the same SSRC, so repeating an SDP
            // resets that track's offsets and timestamps.
            TrackInfo trackInfo = new TrackInfo();
            trackInfo.streamId = streamId;
            trackInfo.mediaType = mediaType;

            publishTrackInfo.put(ssrc, trackInfo);
        }
    }

    /**
     * Same logic as onPublishStreamInfo but for the subscribe table, which is the one every
     * receive callback looks up.
     */
    private void onSubscribeStreamInfo(String streamId, LongSparseArray<Integer> ssrcsWithMediaType) {
        if (ssrcsWithMediaType == null) {
            return;
        }

        int count = ssrcsWithMediaType.size();
        if (count == 0) {
            return;
        }

        for (int i = 0; i < count; i++) {
            long ssrc = ssrcsWithMediaType.keyAt(i);
            int mediaType = ssrcsWithMediaType.valueAt(i);
            TrackInfo trackInfo = new TrackInfo();
            trackInfo.streamId = streamId;
            trackInfo.mediaType = mediaType;

            subscribeTrackInfo.put(ssrc, trackInfo);
        }
    }

    /**
     * Callers ensure publishTrackInfo has an entry for ssrc; on a JSON error the partly filled
     * object is logged and still returned.
     */
    private JSONObject buildSSRCTimeSyncMessage(long ssrc ) {
        TrackInfo track = publishTrackInfo.get(ssrc);
        JSONObject data = new JSONObject();
        JSONObject properties = new JSONObject();
        JSONArray timestampOffsets = new JSONArray();
        JSONObject timestampOffset = new JSONObject();
        try {
            timestampOffset.put("ssrc", ssrc);
            timestampOffset.put("timestampOffsets", track.syncOffset.value);
            timestampOffsets.put(timestampOffset);
            properties.put("timestampOffsets", timestampOffsets);
            data.put("properties", properties);
            data.put("id", track.streamId);
        } catch (JSONException e) {
            OwtLog.e(TAG, "buildTimeSyncMessageLocked " + " = " + e.getMessage());
        }

        return data;
    }

    public static long currentNtpInMilliseconds() {
        return webRTCStatistics.getNtpTimestamp();
    }

    @Override
    public void onPeriodicallySendMediaInfo(long ssrc, int frequency, long timestamp) {
        // Without a clock offset there is no shared timeline, and a zero frequency would divide by
        // zero below.
        if (!timeSyncOffset.isSet || frequency == 0) {
            return;
        }

        TrackInfo track = publishTrackInfo.get(ssrc);
        if (track == null) {
            return;
        }

        long now = currentNtpInMilliseconds();
        track.frequency = frequency;

        track.currentTimeSetSendTime.isSet = true;
        track.currentTimeSetSendTime.updateNumbers++;
        track.currentTimeSetSendTime.value = now;

        track.mediaSendTime.isSet = true;
        track.mediaSendTime.updateNumbers++;
        track.mediaSendTime.value = now;

        track.syncOffset.isSet = true;
        track.syncOffset.updateNumbers++;
        // Converts RTP ticks to ms and sets them against server time: timestamp 180000 at 90000 Hz
        // gives 2000 ms; with now=10000 and offset 5 the result is 2000 - 10000 + 5 = -7995.
        track.syncOffset.value = (1000 * timestamp / frequency) - now + timeSyncOffset.value;

        track.timestamp.isSet = true;
        track.timestamp.updateNumbers++;
        track.timestamp.value = timestamp;

        // Sent on every accepted call, so the backend receives one message per periodic report.
        sender.sendEndToEndDelayMsg("set-stream-properties", buildSSRCTimeSyncMessage(ssrc));
    }

    @Override
    public void onReceiveMediaInfo(long ssrc, long mediaSendTime, long timestamp) {
        TrackInfo track = subscribeTrackInfo.get(ssrc);
        if (track == null) {
            return;
        }

        track.mediaSendTime.isSet = true;
        track.mediaSendTime.updateNumbers++;
        track.mediaSendTime.value = mediaSendTime;

        track.timestamp.isSet = true;
        track.timestamp.updateNumbers++;
        track.timestamp.value = timestamp;

        track.currentTimeSetSendTime.isSet = true;
        track.currentTimeSetSendTime.updateNumbers++;
        track.currentTimeSetSendTime.value = currentNtpInMilliseconds();

        // A new send time requires the sync offset to be fixed again.
        track.isNeedToFixSyncOffset = true;

        // Computed only the first time; later send-time updates instead mark the offset for
        // correction in sendInfoForTimeSyncFix. frequency stays 0 until onReceiveMediaPayload sets
        // it.
        if ((track.frequency != 0) && !track.syncOffset.isSet && timeSyncOffset.isSet) {
            track.syncOffset.isSet = true;
            track.syncOffset.updateNumbers++;
            track.syncOffset.value = calculateTrackTimeSyncOffset(mediaSendTime,
                    1000 * timestamp / track.frequency, timeSyncOffset.value, false);
        }
    }

    @Override
    public void onReceiveMediaPayload(long ssrc, int payloadtype) {
        TrackInfo track = subscribeTrackInfo.get(ssrc);
        if (track == null) {
            return;
        }

        // Payload types absent from the last subscribe SDP are ignored and leave frequency as it
        // was.
        SdpMediaCodec mediaCodec = subscribeMediaCodecs.get(payloadtype);
        if (mediaCodec == null) {
            return;
        }

        track.payloadType = payloadtype;
        track.frequency = mediaCodec.getFrequency();

        // Covers media info that arrived before the payload type, when onReceiveMediaInfo could
        // not compute the offset for lack of a frequency.
        if (track.mediaSendTime.isSet && track.timestamp.isSet
                && !track.syncOffset.isSet
                && timeSyncOffset.isSet
                && mediaCodec.getFrequency() != 0) {
            track.syncOffset.isSet = true;
            track.syncOffset.updateNumbers++;
            track.syncOffset.value = calculateTrackTimeSyncOffset(
                    track.mediaSendTime.value, 1000 * track.timestamp.value / track.frequency,
                    timeSyncOffset.value, false);
        }
    }

    @Override
    public void sendInfoForTimeSyncFix(long ssrc, long timestamp) {
        // Compare the target timestamp with the existing timestamp.
        // If it's greater than it, then it's a new timestamp.
        // Otherwise, return the function.
        TrackInfo track = subscribeTrackInfo.get(ssrc);
        if (track == null) {
            return;
        }

        if (!track.syncOffset.isSet || track.frequency == 0) {
            return;
        }

        // A timestamp counts as new only the first time or when sequenceNumberAheadOf places it
        // after lastTimestamp; repeated or older ones leave lastTimestamp alone and skip the
        // correction.
        boolean isTimestampReceived = false;
        if (false == track.isTimestampSet) {
            track.lastTimestamp = timestamp;
            track.isTimestampSet = true;
            isTimestampReceived = true;
        } else if (true == webRTCStatistics.sequenceNumberAheadOf(timestamp, track.lastTimestamp)) {
            track.lastTimestamp = timestamp;
            isTimestampReceived = true;
        } else {
            isTimestampReceived = false;
        }

        // Runs at most once per onReceiveMediaInfo call, since that call sets
        // isNeedToFixSyncOffset and this block clears it.
        if (track.isNeedToFixSyncOffset && isTimestampReceived) {
            // We need to get current NTP to calculate the corrected sync offset.
            long now = currentNtpInMilliseconds();
            // Get the corrected media send time (NTP).
            long mediaSendTimeNtp = track.mediaSendTime.value + (now - track.currentTimeSetSendTime.value);
            // The stored send time is advanced by the local time elapsed since it was recorded:
            // send time 5000 recorded at 8000, with now at 8040, gives 5040.
            track.syncOffset.updateNumbers++;
            track.isNeedToFixSyncOffset = false;
            track.isTimeSyncOffsetFixed = true;
            track.syncOffset.value = calculateTrackTimeSyncOffset(mediaSendTimeNtp,
                    1000 * timestamp / track.frequency, timeSyncOffset.value, false);
        }
    }

    @Override
    public Long getMediaDelayBasedOnSSRC(long ssrc, long rtpTimestampInMs) {
        TrackInfo track = subscribeTrackInfo.get(ssrc);
        // Null means no delay can be given: unknown SSRC, no offset yet, or no frequency.
        if (track == null || !track.syncOffset.isSet || track.frequency == 0) {
            return null;
        }

        // Only an offset corrected by sendInfoForTimeSyncFix is used; one set only by the receive
        // callbacks yields null.
        if (track.isTimeSyncOffsetFixed) {
            long now = currentNtpInMilliseconds();
            // Delay = now minus (media time in ms minus syncOffset): an argument of 90000 at 90000
            // Hz is 1000 ms; with syncOffset -4000 and now 5100 this returns 5100 - 5000 = 100 ms.
            return (now - ((1000 * rtpTimestampInMs / track.frequency) - track.syncOffset.value));
        } else {
            return null;
        }
    }

    /**
     * With isSender false, timestamp 1000 ms, simTime 5040 and offset 5 give 1000 - 5040 - 5 =
     * -4045 ms.
     */
    private long calculateTrackTimeSyncOffset(
            long simTime, long timestamp, long timeSyncOffset, boolean isSender) {
        if (!isSender) {
            // On the receiving side the time sync offset is subtracted.
            return timestamp - simTime - timeSyncOffset;
        } else {
            return timestamp - simTime + timeSyncOffset;
        }
    }
}
