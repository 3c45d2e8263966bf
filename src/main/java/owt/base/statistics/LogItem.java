/*
 * Packages a batch of StatsContent entries with room, participant and stream identifiers into
 * report form, either as one indented JSON string or as LogData entries handed to an SdkStats.
 * Both toJsonString and buildReport turn each entry into a JSON report with time, module, event
 * and attrs, add stream options and mute fields to video send and receive stats, and add the
 * static host address to join, publish and subscribe lifecycle events. Identifier fields for which
 * StringUtils.isEmpty holds are left out of the output, while the getters map null to an empty
 * string. The host address set by setHost is shared by every instance and used by any report built
 * afterwards.
 */
package owt.base.statistics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import java8.util.function.Function;
import java8.util.function.Predicate;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.mozi.McsConfigHelper;
import org.webrtc.mozi.StatsContent;

import owt.base.CheckCondition;
import owt.base.utils.DateFormats;
import owt.base.utils.LogData;
import owt.base.utils.SdkStats;
import owt.base.utils.StringUtils;

import unnamed.ListStreams;
import unnamed.NullableValue;
import unnamed.StreamWrapper;

public class LogItem {
    /**
     * Supplies the minimum level in buildReport when app logging is off.
     */
    private final McsConfigHelper configHelper = new McsConfigHelper();
    /**
     * Null means no attr_hostIp is added to any report.
     */
    static String hostIp;
    private final String category;
    private final String sdkVersion;
    private final String webrtcVersion;
    private final String roomId;
    private final String participantId;
    private final String streamIndex;
    private final String sessionId;
    private final String remoteStreamId;
    private final String remoteUserId;
    private final String remoteParticipantId;
    private final String streamOptions;
    private final String muted;
    private final String muteChangedCount;
    /**
     * Creation time in ms as decimal text, so every report built from one item carries the same
     * batch value.
     */
    private final String batch;
    /**
     * Entry order is kept in both output forms.
     */
    private final List<StatsContent> contents;
    private final String remoteAddress;
    /**
     * Derived lazily from streamOptions by getStreamType and cached.
     */
    private String streamType;

    public static void setHost(String host) {
        hostIp = host;
    }

    /**
     * Any identifier may be null; output treats null and empty the same and leaves the field out.
     */
    public LogItem(String category, String roomId, String participantId, String streamIndex,
                   String sessionId, String remoteStreamId, String remoteUserId, String remoteParticipantId,
                   String remoteAddress, String streamOptions, String muted, String muteChangedCount, List<StatsContent> contents) {
        CheckCondition.DCHECK(category);
        this.category = category;
        this.sdkVersion = "mcs_v1.1.0.220827.76f4ad8a";
        this.webrtcVersion = "mcs_v1.1.0.220827.dee768af";
        this.roomId = roomId;
        this.participantId = participantId;
        this.streamIndex = streamIndex;
        this.sessionId = sessionId;
        this.remoteStreamId = remoteStreamId;
        this.remoteUserId = remoteUserId;
        this.remoteParticipantId = remoteParticipantId;
        this.streamOptions = streamOptions;
        this.muted = muted;
        this.muteChangedCount = muteChangedCount;
        this.batch = Long.toString(System.currentTimeMillis());
        this.contents = contents;
        this.remoteAddress = remoteAddress;
    }

    /**
     * For items with no stream or remote peer; all those fields stay null.
     */
    public LogItem(String category, String roomId, String participantId,
                   List<StatsContent> contents) {
        this(category, roomId, participantId, null, null, null, null, null, null, null, null, null, contents);
    }

    public String getCategory() {
        return category != null ? category : "";
    }

    public String getRoomId() {
        return roomId != null ? roomId : "";
    }

    public String getParticipantId() {
        return participantId != null ? participantId : "";
    }

    public String getStreamIndex() {
        return streamIndex != null ? streamIndex : "";
    }

    /**
     * Splits streamOptions on "/", keeps entries beginning with "video" and maps each to its
     * second colon-separated field, so "audio:opus/video:h264" yields "h264". The result is
     * cached, which holds because streamOptions is final.
     */
    public String getStreamType() {
        if (streamType == null) {
            streamType = StreamWrapper.a(ListStreams.a(Arrays.asList(NullableValue.b(streamOptions).c("").split("/"))))
              .filter(new Predicate<String>() {
                  @Override
                  public boolean test(String stream) {
                      return stream != null && stream.startsWith("video");
                  }
              })
              .map(new Function<String, String>() {
                  @Override
                  public String apply(String stream) {
                      String[] parts = stream.split(":");
                      if (parts.length > 1) {
                          return parts[1];
                      }
                      // An entry with no colon maps to null.
                      return null;
                  }
              })
              .findFirst()
              .c("");
        }
        return streamType;
    }

    public String getSessionId() {
        return sessionId != null ? sessionId : "";
    }

    public String getRemoteStreamId() {
        return remoteStreamId != null ? remoteStreamId : "";
    }

    public String getRemoteUserId() {
        return remoteUserId != null ? remoteUserId : "";
    }

    public String getBatch() {
        return batch != null ? batch : "";
    }

    public String getRemoteParticipantId() {
        return remoteParticipantId != null ? remoteParticipantId : "";
    }

    public List<StatsContent> getContents() {
        return contents != null ? contents : Collections.emptyList();
    }

    /**
     * True for conference join, join_success and join_failure, for publish initialize, ready and
     * stream_control, and for subscribe initialize and ready; a null entry gives false.
     */
    private boolean needHostIp(StatsContent serial) {
        return serial != null && (("conference".equals(serial.getModule()) &&
                ("join".equals(serial.getEventType()) || "join_success".equals(serial.getEventType())
                        || "join_failure".equals(serial.getEventType())))
                || ("publish".equals(serial.getModule()) && ("initialize".equals(serial.getEventType())
                || "ready".equals(serial.getEventType())
                || "stream_control".equals(serial.getEventType())))
                || ("subscribe".equals(serial.getModule()) && ("initialize".equals(serial.getEventType())
                || "ready".equals(serial.getEventType()))));
    }

    /**
     * Returns true when serials has at least one entry; a JSON error inside one report goes to
     * CheckCondition.DCHECK and that report is still appended with whatever fields were set before
     * the error.
     */
    private boolean addReportsIfExists(List<StatsContent> serials, JSONObject retObject) {
        boolean isInfoExist = false;
        if (serials == null) {
            return false;
        }
        try {
            JSONArray reports = new JSONArray();
            for (StatsContent serial : serials) {
                JSONObject report = new JSONObject();
                try {
                    report.put("timestamp", serial.getTimestamp());
                    report.put("date", serial.getDate());
                    report.put("formatDate", DateFormats.SHANGHAI.format(serial.getDate()));
                    report.put("module", serial.getModule());
                    report.put("event", serial.getEventType());
                    report.put("level", serial.getLevel());
                    JSONObject serialJson = serial.getAttrs();
                    if (serialJson != null) {
                        // Extra fields go into the object returned by getAttrs, which is fetched
                        // again below for the attr key.
                        if ("stats".equals(serial.getEventType()) &&
                                ("video_send_stream".equals(serial.getModule()) ||
                                        "video_recv_stream".equals(serial.getModule()))) {
                            serialJson.put("attr_stream_options", streamOptions);
                            serialJson.put("attr_mute", muted);
                            serialJson.put("attr_mute_changed", muteChangedCount);
                        }
                        if (needHostIp(serial) && hostIp != null) {
                            serialJson.put("attr_hostIp", hostIp);
                        }
                    }
                    report.put("attr", serial.getAttrs());
                } catch (JSONException e) {
                    CheckCondition.DCHECK(e);
                }
                // Set for every entry regardless of JSON errors in its report.
                isInfoExist = true;
                reports.put(report);
            }
            retObject.put("reports", reports);
        } catch (JSONException e) {
            CheckCondition.DCHECK(e);
        }
        return isInfoExist;
    }

    public String toJsonString(boolean skipEmpty) {
        if (skipEmpty) {
            // With skipEmpty false a null or empty list still ends as "", because
            // addReportsIfExists then reports nothing added.
            if (contents == null || contents.size() <= 0) {
                return "";
            }
        }

        JSONObject retObject = new JSONObject();
        try {
            retObject.put("logCatgory", getCategory());
            retObject.put("sdkVersion", sdkVersion);
            retObject.put("webrtcVersion", webrtcVersion);
            if (!StringUtils.isEmpty(roomId)) {
                retObject.put("roomId", roomId);
            }
            if (!StringUtils.isEmpty(participantId)) {
                retObject.put("participantId", participantId);
            }
            if (!StringUtils.isEmpty(streamIndex)) {
                retObject.put("channelId", streamIndex);
            }
            if (!StringUtils.isEmpty(sessionId)) {
                retObject.put("sessionId", sessionId);
            }
            if (!StringUtils.isEmpty(remoteStreamId)) {
                retObject.put("remoteStreamId", remoteStreamId);
            }
            if (!StringUtils.isEmpty(remoteUserId)) {
                retObject.put("remoteUserId", remoteUserId);
            }

            if (!StringUtils.isEmpty(remoteParticipantId)) {
                retObject.put("remoteParticipantId", remoteParticipantId);
            }
            if (!StringUtils.isEmpty(remoteAddress)) {
                retObject.put("remoteAddress", remoteAddress);
            }

        } catch (JSONException e) {
            CheckCondition.DCHECK(e);
        }

        // A header without any reports is never returned.
        if (!addReportsIfExists(contents, retObject)) {
            return "";
        }

        String ret = "";
        try {
            // Indented four spaces per level; a serialization error leaves the empty string.
            ret = retObject.toString(4);
        } catch (JSONException e) {
            CheckCondition.DCHECK(e);
        }

        return ret;
    }

    /**
     * Fills sdkStats with one category map shared by every LogData and a list of logs. With
     * enableAppLog, entries below appLogLevel are dropped before their report is built; without
     * it, entries below the configured stats level are dropped after the report is built.
     */
    public void buildReport(SdkStats sdkStats, boolean enableAppLog, long appLogLevel) {
        Map<String, String> category = new HashMap<>();
        List<LogData> logs = new ArrayList<>();

        try {
            category.put("logCatgory", getCategory());
            category.put("sdkVersion", sdkVersion);
            category.put("webrtcVersion", webrtcVersion);
            if (!StringUtils.isEmpty(roomId)) {
                category.put("roomId", roomId);
            }
            if (!StringUtils.isEmpty(participantId)) {
                category.put("participantId", participantId);
            }
            if (!StringUtils.isEmpty(streamIndex)) {
                category.put("channelId", streamIndex);
            }
            if (!StringUtils.isEmpty(sessionId)) {
                category.put("sessionId", sessionId);
            }
            if (!StringUtils.isEmpty(remoteStreamId)) {
                category.put("remoteStreamId", remoteStreamId);
            }
            if (!StringUtils.isEmpty(remoteUserId)) {
                category.put("remoteUserId", remoteUserId);
            }
            if (!StringUtils.isEmpty(remoteParticipantId)) {
                category.put("remoteParticipantId", remoteParticipantId);
            }
            if (!StringUtils.isEmpty(remoteAddress)) {
                category.put("remoteAddress", remoteAddress);
            }
        } catch (Throwable e) {
            CheckCondition.DCHECK(e);
        }

        if (contents != null) {
            for (StatsContent serial : contents) {
                if (enableAppLog && serial.getLevel() < appLogLevel) {
                    continue;
                }

                JSONObject report = new JSONObject();
                try {
                    report.put("timestamp", serial.getTimestamp());
                    report.put("date", serial.getDate());
                    report.put("formatDate", DateFormats.SHANGHAI.format(serial.getDate()));
                    report.put("module", serial.getModule());
                    report.put("event", serial.getEventType());
                    // getBatch maps null to an empty string, so the batch key is always present.
                    if (getBatch() != null) {
                        report.put("batch", getBatch());
                    }

                    JSONObject serialJson = serial.getAttrs();
                    if (serialJson != null) {
                        if ("stats".equals(serial.getEventType()) &&
                                ("video_send_stream".equals(serial.getModule()) ||
                                        "video_recv_stream".equals(serial.getModule()))) {
                            serialJson.put("attr_stream_options", streamOptions);
                            serialJson.put("attr_mute", muted);
                            serialJson.put("attr_mute_changed", muteChangedCount);
                        }
                        if (needHostIp(serial) && hostIp != null) {
                            serialJson.put("attr_hostIp", hostIp);
                        }
                    }
                    report.put("attr", serial.getAttrs());
                } catch (JSONException e) {
                    CheckCondition.DCHECK(e);
                }

                // create the app log
                if (!enableAppLog && serial.getLevel() < configHelper.getStatsConfig().getLevel()) {
                    continue;
                }
                // The long level is narrowed to int.
                LogData log = new LogData((int) serial.getLevel(), report, category);
                logs.add(log);
            }
        }

        // Reached even when contents is null, which hands sdkStats an empty log list.
        sdkStats.setBizCatgory(category);
        sdkStats.setLogs(logs);
    }
}
