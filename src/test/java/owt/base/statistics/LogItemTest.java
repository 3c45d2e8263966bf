/*
 * Builds a LogItem from three StatsContent entries with levels 2, 5 and 0. It checks the JSON
 * form: the channel id, a date formatted from the epoch millis, the host set through the static
 * setHost, and the stream options copied into each report's attributes. It also checks how
 * buildReport fills an SdkStats with LogData and the room as a business category.
 */
package owt.base.statistics;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.webrtc.mozi.StatsContent;

import java.util.Arrays;
import java.util.Collections;

import owt.base.utils.LogData;
import owt.base.utils.SdkStats;

@RunWith(RobolectricTestRunner.class)
public class LogItemTest {

    @Test
    public void statsBecomeJsonAndLogDataAboveTheAppLogLevel() throws Exception {
        // The host is static state, so it shows up in the reports of every LogItem built
        // afterwards.
        LogItem.setHost("10.0.0.1");
        // 1700000000000 ms is 2023-11-14 22:13:20 UTC, so the expected formatDate of 06:13:20 on
        // the 15th is that instant read eight hours ahead.
        StatsContent join = new StatsContent(1, 1700000000000L, "conference", "join", 2, new JSONObject());
        StatsContent video = new StatsContent(2, 1700000000000L, "video_recv_stream", "stats", 5, new JSONObject());
        StatsContent debug = new StatsContent(3, 1700000000000L, "subscribe", "debug", 0, new JSONObject());
        LogItem item = new LogItem("stats", "room", "me", "ch1", "sess", "rs", "ru", "rp", null,
                "audio:opus/video:H264:720p", "0", "1", Arrays.asList(join, video, debug));

        assertEquals("H264", item.getStreamType());
        JSONObject json = new JSONObject(item.toJsonString(true));
        assertEquals("ch1", json.getString("channelId"));
        JSONObject first = json.getJSONArray("reports").getJSONObject(0);
        assertEquals("2023-11-15 06:13:20.000", first.getString("formatDate"));
        assertEquals("10.0.0.1", first.getJSONObject("attr").getString("attr_hostIp"));
        assertEquals("audio:opus/video:H264:720p",
                json.getJSONArray("reports").getJSONObject(1).getJSONObject("attr").getString("attr_stream_options"));

        SdkStats sdkStats = new SdkStats();
        // With a level of 2, the level 0 debug entry is dropped and the level 2 and 5 entries are
        // kept, so index 1 is the video stats entry.
        item.buildReport(sdkStats, true, 2);
        assertEquals(2, sdkStats.getLogs().size());
        LogData log = sdkStats.getLogs().get(1);
        assertEquals(5, log.getLevel());
        assertEquals("room", sdkStats.getBizCatgory().get("roomId"));
        assertEquals(item.getBatch(), log.getReport().getString("batch"));

        // A LogItem with no entries serialises to the empty string instead of a JSON object.
        assertEquals("", new LogItem("stats", "room", "me", Collections.emptyList()).toJsonString(false));
    }
}
