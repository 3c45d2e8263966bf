/*
 * Follows AudienceAbortStatistic through a viewer's session. onCreate stores a state snapshot
 * under "live_audience", events and onStart update that snapshot, LiveAbortStatisticUtils reports
 * the stored snapshot as an abort, and onDestroy reports a normal end. State writes and records
 * happen off the test thread, so both helpers poll up to 300 times at 10 ms intervals.
 */
package com.alibaba.android.dingtalk.live.player.statistics;

import static org.junit.Assert.assertEquals;

import com.alibaba.android.avbase.data.LiveDetailObject;
import com.alibaba.android.avbase.event.Event;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.statistics.Statistics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import unnamed.LiveAbortStatisticUtils;
import unnamed.LivePlayerData;
import unnamed.MapSerializer;
import unnamed.PrefUtils2;

@RunWith(RobolectricTestRunner.class)
public class AudienceAbortStatisticTest {

    /** The stored snapshot once its key holds the value (the state is written on the live worker). */
    private static Map<String, String> awaitState(String key, String value) throws InterruptedException {
        // Decodes the stored text each round, treating null or empty text as no snapshot. On
        // timeout it returns the last snapshot read, which may be null or lack the value.
        Map<String, String> state = null;
        for (int i = 0; i < 300; i++) {
            String text = PrefUtils2.readState("live_audience");
            state = text == null || text.isEmpty() ? null : MapSerializer.decode(text);
            if (state != null && value.equals(state.get(key))) {
                break;
            }
            Thread.sleep(10);
        }
        return state;
    }

    /**
     * Returns the first "live_abort" record whose "aborted" measure equals the given value (1.0
     * for an abort, 0.0 for a normal end), or null after about 3 s.
     */
    private static Statistics.Record awaitAbort(double aborted) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            for (Statistics.Record r : ((Statistics) Doraemon.getArtifact("STATISTICS")).getRecords()) {
                if ("live_abort".equals(r.point) && r.measures.get("aborted") == aborted) {
                    return r;
                }
            }
            Thread.sleep(10);
        }
        return null;
    }

    @Test
    public void watchingStateIsKeptReportedAsAbortAtTheNextCheckAndAsNormalEndOnDestroy() throws InterruptedException {
        final LivePlayerData data = new LivePlayerData();
        data.bizType = "group_chat";
        data.detail = new LiveDetailObject();
        data.detail.clarity = "HD";
        AudienceAbortStatistic statistic = new AudienceAbortStatistic(new AudienceAbortStatistic.PlayerDataProvider() {
            @Override
            public LivePlayerData getPlayerData() {
                return data;
            }
        });
        statistic.onCreate();
        // Waiting for biz_type "live_audience" means the first snapshot has been written.
        Map<String, String> state = awaitState("biz_type", "live_audience");
        assertEquals("HD", state.get("live_play_clarity"));
        // Before any detail event, the open business type is stored as the string "null".
        assertEquals("null", state.get("live_room_open_biz_type"));

        // After the detail event the data's "group_chat" business type is recorded, and the
        // link-mic event with TRUE counts one link and marks linking as on.
        statistic.onEvent(Event.DATA_GET_LIVE_DETAIL, null);
        statistic.onEvent(Event.COMMON_LINK_MIC_CHANGED, Boolean.TRUE);
        statistic.onStart(null);
        // Waiting for live_play "1" means onStart's update has reached the stored snapshot.
        state = awaitState("live_play", "1");
        assertEquals("group_chat", state.get("live_room_open_biz_type"));
        assertEquals("group", state.get("live_audience_type"));
        assertEquals("1", state.get("live_link_mic_count"));
        assertEquals("1", state.get("live_linking_mic"));

        // The reported abort carries the stored snapshot's dimensions, including linking mic "1".
        LiveAbortStatisticUtils.reportPreviousAbort("live_audience");
        assertEquals("1", awaitAbort(1.0).dimensions.get("live_linking_mic"));

        statistic.onDestroy();
        // onDestroy emits a record with aborted 0, carrying the same biz_type.
        assertEquals("live_audience", awaitAbort(0.0).dimensions.get("biz_type"));
    }
}
