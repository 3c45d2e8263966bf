/*
 * Checks that live statistics reach the Doraemon statistics artifact as records, each with a
 * module, a point, dimensions and measures. It covers the AV base bridge, playback session end,
 * the play-IP state range, replaying a saved abort state, and the group-page abort check. Some
 * paths write or report on other threads, so the tests poll in 10 ms steps, up to 200 times,
 * before they assert.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.alibaba.android.avbase.AvBaseBridge;
import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.live.player.statistics.GroupPageAbortStatistic;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.statistics.Statistics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** The live statistics as the app's start joins them (the AV base bridge) and as the player code calls them. */
@RunWith(RobolectricTestRunner.class)
public class LiveStatisticsTest {

    /**
     * Scans every record and keeps the last match, so the newest record for the module and point
     * wins. Returns null when none matches.
     */
    private static Statistics.Record last(String module, String point) {
        Statistics.Record found = null;
        for (Statistics.Record r : ((Statistics) Doraemon.getArtifact("STATISTICS")).getRecords()) {
            if (module.equals(r.module) && point.equals(r.point)) {
                found = r;
            }
        }
        return found;
    }

    /**
     * Polls for about two seconds at most, then returns whatever last finds, which can still be
     * null.
     */
    private static Statistics.Record await(String module, String point) throws InterruptedException {
        for (int i = 0; i < 200 && last(module, point) == null; i++) {
            Thread.sleep(10);
        }
        return last(module, point);
    }

    @Test
    public void avBaseEventStateReachesTheLiveStatisticianRegisteredAtLaunch() {
        // Read back at once with no polling, so the bridge must record the event within this call.
        AvBaseBridge.commitEventState("scene_live_audience", "2");
        Statistics.Record record = last("live", "event_state");
        assertNotNull(record);
        assertEquals("scene_live_audience", record.dimensions.get("scene"));
        assertEquals("2", record.dimensions.get("state"));
    }

    @Test
    public void playbackSessionEndReportsIpv4PlayStateOnce() {
        PlaybackTracker tracker = new PlaybackTracker();
        tracker.startSession();
        tracker.setScene("scene_live");
        // The stream URL's host is an IPv4 literal, and the test expects it to be reported as type
        // "ipv4" when the session ends.
        tracker.setExtra("http://10.1.2.3/live/a.flv");
        tracker.addFlag((byte) 1);
        tracker.endSession();
        Statistics.Record record = last("live", "event_live_ipv6");
        assertEquals("ipv4", record.dimensions.get("type"));
        assertEquals("0", record.dimensions.get("state"));
        assertEquals("0", record.dimensions.get("new_state"));
    }

    @Test
    public void playIpStateOutsideOneToSixIsDropped() {
        // 7 lies outside the accepted 1..6 range and leaves no record. 6, the upper bound, is
        // recorded with state "6".
        PlayIpStatistician.commitPlayIpState(7);
        assertNull(last("health", "play_ip"));
        PlayIpStatistician.commitPlayIpState(6);
        assertEquals("6", last("health", "play_ip").dimensions.get("state"));
    }

    @Test
    public void previousAbortOfTheSameAppVersionIsReportedOnceAsAborted() throws InterruptedException {
        Map<String, String> state = new HashMap<>();
        state.put("temp_app_version", LiveAbortStatisticUtils.getAppVersion());
        state.put("live_uuid", "u1");
        LiveAbortStatisticUtils.saveState("live_abort_replay", MapSerializer.encode(state));
        // saveState may finish later, so the test waits until the preference holds a value before
        // it asks for the report.
        for (int i = 0; i < 200 && PrefUtils2.readState("live_abort_replay") == null; i++) {
            Thread.sleep(10);
        }
        LiveAbortStatisticUtils.reportPreviousAbort("live_abort_replay");
        Statistics.Record record = await("live", "live_abort");
        // A live_abort record from elsewhere may be the newest at first, so the test keeps
        // re-reading until one carries uuid "u1".
        for (int i = 0; i < 200 && !"u1".equals(record.dimensions.get("live_uuid")); i++) {
            Thread.sleep(10);
            record = last("live", "live_abort");
        }
        assertEquals(1.0, record.measures.get("aborted"), 0.0);
        assertEquals("u1", record.dimensions.get("live_uuid"));
        // After reporting, the saved state is set to "" rather than removed, so the same abort is
        // not reported a second time.
        assertEquals("", PrefUtils2.readState("live_abort_replay"));
    }

    @Test
    public void groupPageLeftOpenIsReportedAsAbortAtTheNextCheck() throws InterruptedException {
        // Written before create so the sampling check inside it reads this bound.
        GaeaConfigInterface.getInstance().updateString(GaeaConfigInterface.NO_MODULE, "live_group_page_abort_sample_bound", "1");
        LiveInfo broken = new LiveInfo();
        // An id with a colon makes create return null, and no statistic starts.
        broken.id = "a:b";
        assertNull(GroupPageAbortStatistic.create(broken));
        LiveInfo live = new LiveInfo();
        live.id = "live-1";
        assertNotNull(GroupPageAbortStatistic.create(live));
        // create records the open page in a preference flag, possibly later; the check must not
        // run before that flag is true.
        for (int i = 0; i < 200 && !PrefUtils2.getBoolean("sp_key_live_chat_msg_activity"); i++) {
            Thread.sleep(10);
        }
        GroupPageAbortStatistic.checkPendingAbort();
        assertEquals(1.0, await("live", "live_group_page").measures.get("abort"), 0.0);
    }
}
