/*
 * Collects frame-timing statistics for each rendered video stream and uploads them as one monitor
 * event per report. The renderer calls startMonitoring, then onNewFrame and onFrameSizeChange,
 * then stopMonitoring. Each call looks up or creates a RenderStatistics entry in a concurrent map,
 * keyed by stream id and render type, and changes it only while holding that entry's own lock.
 * report() schedules a task through MoziThreadUtils with a one-second delay; it serializes every
 * entry, clears the map and commits the results tagged with the conference id stored by attach().
 * Callbacks whose stream id is empty are ignored.
 */
package com.alibaba.android.mozisdk.mozi.client.monitor;

import android.text.TextUtils;

import com.alibaba.android.mozisdk.mozi.client.McsClientInterface;
import com.alibaba.android.mozisdk.mozi.client.McsStream;
import com.alibaba.android.mozisdk.mozi.client.render.McsRender;
import com.alibaba.android.mozisdk.utils.DDLog;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import owt.conference.api.VideoFrameType;

import unnamed.BaseMonitor;
import unnamed.NumberParser;
import unnamed.ListWrapper;
import unnamed.MonitorEvent;
import unnamed.StreamCompat;
import unnamed.StreamIdFormatter;
import unnamed.MoziThreadUtils;

public final class MoziVideoPerformanceMonitor extends BaseMonitor implements McsRender.VideoMonitorListener {

    private static final String TAG = "MoziVideoPerformanceMonitor";

    /**
     * Running totals for one stream and render-type pair. Fastjson writes out the public fields,
     * while the private fields only carry state from one frame to the next.
     */
    public static class RenderStatistics implements Serializable {

        // 流标识
        public String bizType;
        public String streamId;
        public String streamType;
        public String renderType;
        public String confId;


        /**
         * All in milliseconds: startRenderTime is the first frame of the latest session,
         * endRenderTime is the latest stop, and totalRenderTime adds up the first-frame-to-stop
         * span of every session since the entry was created.
         */
        public long startRenderTime;
        public long endRenderTime;
        public long totalRenderTime;

        // 总体接收帧数
        public long receivedCount;

        // 大尺寸变化次数
        public int sizeChangeCount;

        // 硬解回落次数
        public int hwFallbackCount;

        // 0-66ms间隔
        public long msSmallTotalTime;

        // 67-132ms间隔
        public long msMiddleTotalTime;

        // 133-196ms
        public long msLargeTotalTime;

        // >196ms
        public long msHugeTotalTime;

        // 平均帧率
        public int averageFps;

        // 平均硬解回落
        public int averageHwFallbackInterval;

        // 平均大尺寸变化间隔
        public int averageSizeChangeInterval;

        // 内部使用变量
        private boolean isRecording;
        /**
         * Zero means no frame has arrived in the current session; onNewFrame and onFrameSizeChange
         * use this value as that marker.
         */
        private long firstFrameTime;
        private long latestFrameTime;

        private long lastSizeChangeTime;
        /**
         * Gaps between successive size changes; the first gap is measured from firstFrameTime.
         */
        private final List<Long> sizeChangeInterval = new ArrayList<>();

        private long lastHwFallbackTime;
        /**
         * Holds the type of the previous frame, so a texture frame followed by a non-texture frame
         * counts as one fallback.
         */
        private boolean lastFrameWasTexture;
        private final List<Long> hwFallbackInterval = new ArrayList<>();


        /**
         * Fills in the derived averages and then serializes, so it changes fields and callers hold
         * the entry's lock. For example, 300 frames over 10000 ms give round(1000*300/10000) = 30
         * fps. When there is no data, the averages keep their earlier values, zero at first.
         */
        public String toJsonString() {

            if (totalRenderTime != 0) {
                averageFps = (int) Math.round(1000 * ((double) receivedCount) / totalRenderTime);
            }

            if (!hwFallbackInterval.isEmpty()) {
                // The mean is truncated to an int: gaps of 1500 and 2500 ms give 2000.
                averageHwFallbackInterval = (int) StreamCompat.stream(ListWrapper.wrap(hwFallbackInterval))
                    .mapToLong(NumberParser::unboxLong)
                    .average()
                    .getAsDouble();
            }

            if (!sizeChangeInterval.isEmpty()) {
                averageSizeChangeInterval = (int) StreamCompat.stream(ListWrapper.wrap(sizeChangeInterval))
                    .mapToLong(NumberParser::unboxLong)
                    .average()
                    .getAsDouble();
            }

            return JSONObject.toJSONString(this);
        }

    }

    /**
     * Keys come from makeKey. Entries are created on first use and dropped after each report.
     */
    private final ConcurrentHashMap<String, RenderStatistics> statistics = new ConcurrentHashMap<>();

    /**
     * Stays empty until attach() runs, and is copied into each entry when monitoring starts.
     */
    private String confId = "";

    @Override
    public final void attach(McsClientInterface mcsClient) {
        super.attach(mcsClient);
        confId = mcsClient.getConfId();
    }

    @Override
    public final void report() {
        MoziThreadUtils.schedule(new Runnable() {
            @Override
            public final void run() {
                Map<String, String> results = new HashMap<>();
                for (Map.Entry<String, RenderStatistics> entry : statistics.entrySet()) {
                    final String key = entry.getKey();
                    RenderStatistics stats = entry.getValue();
                    String value;
                    // Serializing under the entry's lock stops a concurrent onNewFrame from
                    // changing fields halfway through.
                    synchronized (stats) {
                        value = stats.toJsonString();
                    }
                    results.put(key, value);
                    DDLog.d(TAG, "[MoziVideoPerformanceMonitor], " + key + ": " + value);
                }
                // Entries are removed after they are read, so each report covers only data
                // gathered since the previous one.
                statistics.clear();
                if (results.size() > 0) {
                    // An event is committed only when at least one entry existed; its params map
                    // each stream key to that entry's JSON.
                    MonitorEvent event = ClientMonitor.createEvent(confId, "video_frame_interval_v2");
                    event.params = results;
                    ClientMonitor.commit(event);
                }
            }
        }, 1, TimeUnit.SECONDS);
    }



    /**
     * Joins the two parts with an underscore, so stream "s1" with render type R becomes "s1_"
     * followed by R's string form.
     */
    private static String makeKey(String streamId, String renderType) {
        return streamId + "_" + renderType;
    }

    /**
     * Uses putIfAbsent so that when two threads create an entry at once, both receive the one that
     * won, and no updates are lost.
     */
    private RenderStatistics getStatistics(String streamId, String renderType) {
        String key = makeKey(streamId, renderType);
        RenderStatistics holder = statistics.get(key);
        if (holder == null) {
            RenderStatistics created = new RenderStatistics();
            holder = statistics.putIfAbsent(key, created);
            if (holder == null) {
                holder = created;
            }
        }
        return holder;
    }

    @Override
    public final void startMonitoring(McsStream stream, McsRender.RenderType renderType) {
        final String streamId = StreamIdFormatter.getStreamId(stream);
        if (TextUtils.isEmpty(streamId)) {
            return;
        }

        // Starting does not reset the counters, so repeated start/stop cycles add to the same
        // entry until the next report.
        RenderStatistics stats = getStatistics(streamId, renderType.toString());
        synchronized (stats) {
            stats.isRecording = true;
            stats.confId = confId;
            stats.streamId = streamId;
            stats.streamType = StreamIdFormatter.getStreamType(stream);
            stats.renderType = renderType.toString();
        }
        log("startMonitoring: " + makeKey(streamId, renderType.toString()));
    }

    @Override
    public final void stopMonitoring(McsStream stream, McsRender.RenderType renderType) {
        final String streamId = StreamIdFormatter.getStreamId(stream);
        if (TextUtils.isEmpty(streamId)) {
            return;
        }

        RenderStatistics stats = getStatistics(streamId, renderType.toString());

        synchronized (stats) {
            stats.isRecording = false;
            // Render time counts only when a frame arrived: a first frame at 1000 and a stop at
            // 6000 add 5000 ms.
            if (stats.firstFrameTime > 0) {
                stats.totalRenderTime += System.currentTimeMillis() - stats.firstFrameTime;
            }

            // Clearing these markers makes the next session's first frame restart timing instead
            // of measuring a gap that spans the pause.
            stats.firstFrameTime = 0;
            stats.latestFrameTime = 0;
            stats.lastSizeChangeTime = 0;
            stats.endRenderTime = System.currentTimeMillis();
        }
        log("stopMonitoring: " + makeKey(streamId, renderType.toString()) + ", " + stats.totalRenderTime);
    }

    @Override
    public final void onNewFrame(McsStream stream, McsRender.RenderType renderType, VideoFrameType frameType) {
        final String streamId = StreamIdFormatter.getStreamId(stream);
        if (TextUtils.isEmpty(streamId)) {
            return;
        }

        RenderStatistics stats = getStatistics(streamId, renderType.toString());
        synchronized (stats) {
            // Frames that arrive outside a start/stop window are dropped.
            if (!stats.isRecording) {
                return;
            }

            final boolean isTexture = frameType == VideoFrameType.TEXTURE;
            final long currentTime = System.currentTimeMillis();

            // The first frame only sets the reference times. No interval bucket gets it, but it
            // still counts in receivedCount.
            if (stats.firstFrameTime == 0) {
                stats.startRenderTime = currentTime;
                stats.firstFrameTime = currentTime;
                stats.lastFrameWasTexture = isTexture;
            } else {
                // 由纹理帧变为非纹理帧，记一次硬解回落
                if (!isTexture && stats.lastFrameWasTexture) {
                    // The first fallback is measured from the first frame. With a first frame at
                    // 1000 and fallbacks at 4000 and 9000, the recorded gaps are 3000 and 5000.
                    final long refTime = stats.lastHwFallbackTime == 0 ? stats.firstFrameTime : stats.lastHwFallbackTime;
                    stats.hwFallbackInterval.add(currentTime - refTime);
                    stats.hwFallbackCount += 1;
                    stats.lastHwFallbackTime = currentTime;
                }
                stats.lastFrameWasTexture = isTexture;

                // Each bucket sums the milliseconds of its gaps rather than counting them. A 40 ms
                // gap adds 40 to the small bucket, and a 150 ms gap adds 150 to the large bucket.
                final long t = currentTime - stats.latestFrameTime;
                if (t <= 66) {
                    stats.msSmallTotalTime += t;
                } else if (t <= 132) {
                    stats.msMiddleTotalTime += t;
                } else if (t <= 196) {
                    stats.msLargeTotalTime += t;
                } else {
                    stats.msHugeTotalTime += t;
                }
            }

            stats.latestFrameTime = currentTime;
            stats.receivedCount += 1;
        }
    }

    @Override
    public final void onNewFrameRendered(McsStream stream, McsRender.RenderType renderType, VideoFrameType frameType) {

    }

    @Override
    public final void onFrameSizeChange(McsStream stream, McsRender.RenderType renderType, int width, int height) {
        final String streamId = StreamIdFormatter.getStreamId(stream);
        if (TextUtils.isEmpty(streamId)) {
            return;
        }

        RenderStatistics stats = getStatistics(streamId, renderType.toString());
        synchronized (stats) {
            // Size changes before the first frame of a session are ignored, because there is no
            // reference time yet.
            if (!stats.isRecording || stats.firstFrameTime == 0) {
                return;
            }

            final long currentTime = System.currentTimeMillis();
            // With a first frame at 2000 and size changes at 5000 and 12000, the recorded gaps are
            // 3000 and 7000.
            final long refTime = stats.lastSizeChangeTime == 0 ? stats.firstFrameTime : stats.lastSizeChangeTime;
            stats.sizeChangeInterval.add(currentTime - refTime);
            stats.sizeChangeCount += 1;
            stats.lastSizeChangeTime = currentTime;
        }
    }


    /**
     * Adds the class-name prefix so start and stop lines can be told apart from other log output.
     */
    private static void log(String s) {
        DDLog.d(TAG,  "[MoziVideoPerformanceMonitor] " + s);
    }

}
