/*
 * Records trace events both in memory and in the log, keeps flow-scoped extras in one map keyed
 * "flow/key", and, as a video status listener, turns player start, pause, error and completion
 * into play_flow events. The methods that touch events or extras are synchronized on the worker,
 * and release takes the same monitor before clearing both. The static helpers read and write the
 * link-mic extras of any IHolmesWorker.
 */
package com.alibaba.android.dingtalk.live.business.holmes;

import com.alibaba.android.dingtalk.videokit.base.listener.IVideoStatusListener;
import com.alibaba.android.dingtalk.videokit.base.sdk.IMediaPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.DisplayUtils;
import unnamed.LiveLogger;

/**
 * The play session's tracer: logs and keeps each event (the player's start, pause, error and completion too), and
 * the extras of each flow; with a LiveUuidCallback, each event carries the live's uuid as feed_id.
 */
public class PlayHolmesWorker implements IHolmesWorker, IVideoStatusListener {

    /** Gives the tracer the live it traces. */
    public interface LiveUuidCallback {
        String getUuid();
    }

    /**
     * Each record is a copy of the event's params plus "flow" and possibly "feed_id"; the event
     * argument itself is not stored.
     */
    public final List<Map<String, String>> events = new ArrayList<>();
    private final Map<String, String> extras = new HashMap<>();
    private final LiveUuidCallback uuidCallback;

    public PlayHolmesWorker() {
        this(null);
    }

    public PlayHolmesWorker(LiveUuidCallback uuidCallback) {
        this.uuidCallback = uuidCallback;
    }

    @Override
    public synchronized void onEvent(String flow, String event, Map<String, String> params) {
        // Copying leaves the caller's map unchanged.
        Map<String, String> record = new HashMap<>(params);
        record.put("flow", flow);
        // A feed_id already present in params is kept; the callback's uuid only fills a missing
        // one.
        if (uuidCallback != null && !record.containsKey("feed_id")) {
            record.put("feed_id", uuidCallback.getUuid());
        }
        events.add(record);
        LiveLogger.log("[holmes] ", flow, " ", event, " ", params);
    }

    @Override
    public synchronized void putExtraParams(String flow, String key, String value) {
        // Keys combine as flow + "/" + key, e.g. ("play_flow", "link_mic_active") is stored under
        // "play_flow/link_mic_active".
        extras.put(flow + "/" + key, value);
    }

    @Override
    public synchronized String getExtraParams(String flow, String key) {
        return extras.get(flow + "/" + key);
    }

    public static void setLinkMicActive(IHolmesWorker worker, boolean active) {
        // Stored as the string "true" or "false".
        worker.putExtraParams("play_flow", "link_mic_active", String.valueOf(active));
    }

    /** Milliseconds since the link mic started, or "0" when no start was traced. */
    public static String getLinkMicDuration(IHolmesWorker worker) {
        // The start time must have been put under this key as a decimal number, or parseLong
        // throws. Example: start "1000" and a current time of 4500 give "3500".
        String start = worker.getExtraParams("play_flow", "link_mic_start_time");
        if (start == null) {
            return "0";
        }
        return String.valueOf(DisplayUtils.getCurrentTime() - Long.parseLong(start));
    }

    /** The extras put for the flow, by key. */
    public synchronized Map<String, String> getTraceBeginExtraParams(String flow) {
        Map<String, String> params = new HashMap<>();
        for (Map.Entry<String, String> entry : extras.entrySet()) {
            // The slash in the prefix keeps flow "play" from matching "play_flow/..." keys;
            // "play_flow/link_mic_active" is returned under "link_mic_active".
            if (entry.getKey().startsWith(flow + "/")) {
                params.put(entry.getKey().substring(flow.length() + 1), entry.getValue());
            }
        }
        return params;
    }

    public void traceSeek(int from, int to) {
        Map<String, String> params = new HashMap<>();
        params.put("from", String.valueOf(from));
        params.put("to", String.valueOf(to));
        onEvent("play_flow", "seek", params);
    }

    /** The session is over: its events and extras are dropped. */
    public static void release(PlayHolmesWorker worker) {
        // Locking the worker's own monitor keeps the clear from interleaving with the synchronized
        // methods.
        synchronized (worker) {
            worker.events.clear();
            worker.extras.clear();
        }
    }

    private void playerEvent(String event) {
        Map<String, String> params = new HashMap<>();
        params.put("event", event);
        // The name is also put in params as "event", so it survives in the stored record, which
        // omits the event argument.
        onEvent("play_flow", event, params);
    }

    @Override
    public void onLoading() {
    }

    @Override
    public void onStart(IMediaPlayer mediaPlayer) {
        playerEvent("player_start");
    }

    @Override
    public void onPause(IMediaPlayer mediaPlayer) {
        playerEvent("player_pause");
    }

    @Override
    public boolean onInfo(IMediaPlayer mediaPlayer, int what, int extra, long downloadSpeed, Object obj) {
        return false;
    }

    @Override
    public boolean onError(IMediaPlayer mediaPlayer, int what, int extra) {
        playerEvent("player_error");
        return false;
    }

    @Override
    public void onCompletion(IMediaPlayer mediaPlayer) {
        playerEvent("player_complete");
    }

    @Override
    public void onEnd() {
    }
}
