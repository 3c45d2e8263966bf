/*
 * Drives EndToEndDelayStats through a publishing and a subscribing SDP, a time-sync
 * acknowledgement and one media-info round trip for SSRC 22. Before any ack there is no RTT and
 * nothing goes to the sink. Once the ack yields an RTT, the periodic media info goes out as a
 * set-stream-properties message for the publishing stream "pub". A media delay for the SSRC exists
 * only after sendInfoForTimeSyncFix has run on top of the received media info and payload.
 */
package owt.base.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.webrtc.mozi.SessionDescription;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EndToEndDelayStatsTest {
    /**
     * The SDP has an audio section with SSRC 11 and a video section with SSRC 22 at a 90000 Hz
     * clock, and the same text is used for both the offer and the answer.
     */
    private static final String SDP = "v=0\r\nm=audio 9 RTP/AVP 111\r\na=rtpmap:111 opus/48000/2\r\na=ssrc:11 cname:a\r\n"
            + "m=video 9 RTP/AVP 96\r\na=ice-options:google-ice\r\na=rtpmap:96 H264/90000\r\na=ssrc:22 cname:v\r\n";

    @Test
    public void timeSyncAcksGiveRttOffsetsAndMediaDelay() throws Exception {
        List<String> sent = new ArrayList<>();
        EndToEndDelayStats stats = new EndToEndDelayStats((event, data) -> sent.add(event + " " + data));
        stats.onStreamDetailToStats("pub", new SessionDescription(SessionDescription.Type.OFFER, SDP), true);
        stats.onStreamDetailToStats("sub", new SessionDescription(SessionDescription.Type.ANSWER, SDP), false);
        // Without a time-sync ack there is no RTT, so this periodic send is held back and the sink
        // stays empty.
        stats.onPeriodicallySendMediaInfo(22, 90000, 900000);
        assertNull(stats.getRTT());
        assertTrue(sent.isEmpty());

        long now = EndToEndDelayStats.currentNtpInMilliseconds();
        // The request left 20 ms ago and the server held it for 10 ms (500 to 510), so the RTT is
        // the 20 ms plus the test's own run time less 10, which gives at least 10.
        stats.onAckTimeSynchronizationMessage(new JSONObject()
                .put("clientSendTime", now - 20).put("serverReceivedTime", now + 500).put("serverSendTime", now + 510));
        long rtt = stats.getRTT();
        assertTrue(rtt >= 10 && rtt < 1000);

        // The same call that sent nothing before now produces exactly one message, so the earlier
        // call was not queued for later.
        stats.onPeriodicallySendMediaInfo(22, 90000, 900000);
        assertEquals(1, sent.size());
        assertTrue(sent.get(0).startsWith("set-stream-properties {\"properties\":{\"timestampOffsets\":[{\"ssrc\":22,"));
        assertTrue(sent.get(0).endsWith("\"id\":\"pub\"}"));

        long ts = 900000;
        stats.onReceiveMediaInfo(22, EndToEndDelayStats.currentNtpInMilliseconds() - 100, ts);
        stats.onReceiveMediaPayload(22, 96);
        // Receiving media info and a payload alone is not enough for a delay;
        // sendInfoForTimeSyncFix must follow.
        assertNull(stats.getMediaDelayBasedOnSSRC(22, ts));
        stats.sendInfoForTimeSyncFix(22, ts);
        Long delay = stats.getMediaDelayBasedOnSSRC(22, ts);
        assertNotNull(delay);
        // 100 ms on the way plus the server clock being about 515 ms ahead, less half of the ack's own time on
        // the way (longer on a loaded machine).
        assertTrue("delay " + delay, delay >= 400 && delay < 1000);
    }
}
