/*
 * Robolectric test of MoziVideoPerformanceMonitor. Frames and size changes are counted per stream
 * and render type between startMonitoring and stopMonitoring. report commits the collected
 * statistics one second later as a single McsStatistic event. That event is named
 * video_frame_interval_v2 and carries the client's conference id. Each stream's stats sit in it as
 * a JSON string keyed by stream id and render type name.
 */
package com.alibaba.android.mozisdk.mozi.client.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.android.mozisdk.mozi.client.McsClient;
import com.alibaba.android.mozisdk.mozi.client.McsStream;
import com.alibaba.android.mozisdk.mozi.client.render.McsRender;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import owt.base.statistics.McsStatistic;
import owt.base.statistics.StatisticEvent;
import owt.conference.api.VideoFrameType;

@RunWith(RobolectricTestRunner.class)
public class MoziVideoPerformanceMonitorTest {

    @Test
    public void frameStatisticsAreCommittedOneSecondAfterReportThenCleared() {
        List<StatisticEvent> events = new ArrayList<>();
        // Every StatisticEvent is collected so the test can count what report commits.
        McsStatistic.addStatisticHandler(events::add);
        MoziVideoPerformanceMonitor monitor = new MoziVideoPerformanceMonitor();
        monitor.attach(new McsClient("c9"));
        McsStream stream = new McsStream("s1", "camera");
        McsRender.RenderType type = McsRender.RenderType.MCS_RENDER;

        // This frame arrives before startMonitoring and is not counted; the five expected below
        // all come from the loop.
        monitor.onNewFrame(stream, type, VideoFrameType.TEXTURE);
        monitor.startMonitoring(stream, type);
        // The sequence TEXTURE, I420, TEXTURE, I420, I420 contains two switches from TEXTURE to
        // I420, which matches the hwFallbackCount of 2 expected below.
        for (VideoFrameType frame : new VideoFrameType[]{VideoFrameType.TEXTURE, VideoFrameType.I420,
                VideoFrameType.TEXTURE, VideoFrameType.I420, VideoFrameType.I420}) {
            monitor.onNewFrame(stream, type, frame);
        }
        monitor.onFrameSizeChange(stream, type, 640, 360);
        monitor.stopMonitoring(stream, type);
        monitor.report();
        // At 999 ms nothing is committed yet; the extra millisecond reaches the one second delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertTrue(events.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        // The second report finds the statistics already cleared by the first commit, so one event
        // is expected in all.
        monitor.report();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(1, events.size());
        assertEquals("video_frame_interval_v2", events.get(0).name);
        assertEquals("c9", events.get(0).properties.get("confId"));
        JSONObject stats = JSONObject.parseObject(events.get(0).properties.get("s1_MCS_RENDER"));
        // Five received frames, two fallbacks and the one 640 by 360 size change, with the stream
        // type taken from the McsStream.
        assertEquals(5, stats.getIntValue("receivedCount"));
        assertEquals(2, stats.getIntValue("hwFallbackCount"));
        assertEquals(1, stats.getIntValue("sizeChangeCount"));
        assertEquals("camera", stats.getString("streamType"));
    }
}
