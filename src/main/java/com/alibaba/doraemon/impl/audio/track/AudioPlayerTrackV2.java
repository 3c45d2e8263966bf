/*
 * Reports audio playback life-cycle events to the statistics artifact under Audio/AudioPlay_v2,
 * tagging each commit with a res value. The values are "S" at start, "Y" for the delayed success,
 * "E" at end, "N" on error, and "download" and "download_success" for fetching. Every commit
 * except commitError carries type, streamType, sample and url through setCommonDimensionValue;
 * commitError builds a map instead. start and stop share a static task and future: start schedules
 * a success commit one second out, and stop, commitError or the success itself clears them.
 * Overloads without a sample rate pass -1.
 */
package com.alibaba.doraemon.impl.audio.track;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.impl.threadpool.TaskRunnerFactory;
import com.alibaba.doraemon.statistics.Statistics;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;

import java.util.HashMap;
import java.util.Map;
import java.util.TimerTask;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class AudioPlayerTrackV2 {

    private static final String MODULE = "Audio";
    private static final String MODULE_POINT = "AudioPlay_v2";
    private static final String TYPE = "type";
    private static final String STREAM_TYPE = "streamType";
    private static final String SAMPLE = "sample";
    private static final String URL = "url";
    private static final String RESULT = "res";
    private static final String ERR_CODE = "errCode";
    private static final String ERR_MSG = "errMsg";
    private static final long DELAY_FOR_TASK = 1000;
    /**
     * Future of the pending success commit and the task it runs; stop resets both to null.
     */
    private static Future<?> mCommitFuture = null;
    private static TimerTask mCommitTask = null;

    static{
        register();
    }

    /**
     * Registers seven dimensions and no measures. These constant names are the keys that the
     * commits below use.
     */
    private static void register(){
        Statistics tracker = (Statistics)Doraemon.getArtifact("STATISTICS");
        if(tracker == null) {
            return;
        }
        try {
            MeasureSet measureSet = MeasureSet.create();
            DimensionSet dimensionSet = DimensionSet.create();
            dimensionSet.addDimension(TYPE);
            dimensionSet.addDimension(RESULT);
            dimensionSet.addDimension(STREAM_TYPE);
            dimensionSet.addDimension(SAMPLE);
            dimensionSet.addDimension(URL);
            dimensionSet.addDimension(ERR_CODE);
            dimensionSet.addDimension(ERR_MSG);
            tracker.register(MODULE, MODULE_POINT, dimensionSet, measureSet);
        }catch(Throwable e){
        }
    }

    /**
     * Delegates with sampleRate -1, which ends up as the string "-1" in the sample dimension.
     */
    public static void start(final String type, final int streamType, String url){
        start(type, streamType, -1, url);
    }

    /**
     * The task captures the arguments of the call that created it. While that task exists, later
     * calls only cancel the pending future and reschedule the same task. The success report
     * therefore keeps the first call's type, stream type, sample rate and url, but is pushed back
     * to one second after the latest call. After stop clears the task, the next start builds a
     * fresh one.
     */
    public static void start(final String type, final int streamType,  final int sampleRate, final String url){
        try {
            if (mCommitTask == null) {
                mCommitTask = new TimerTask() {
                    public final void run() {
                        commitSuccess(type, streamType, sampleRate, url);
                    }
                };
            }
            if (mCommitFuture != null) {
                // Passing false lets a run already in progress finish rather than interrupting it.
                mCommitFuture.cancel(false);
            }
            mCommitFuture = TaskRunnerFactory.getRunner().schedule(mCommitTask, DELAY_FOR_TASK, TimeUnit.MILLISECONDS);
        }catch(Exception e){
        }
    }

    /**
     * Cancels the pending success commit with interruption and drops both references, so the next
     * start creates a new task.
     */
    public static void stop(){
        try{
            if(mCommitFuture != null){
                mCommitFuture.cancel(true);
                mCommitFuture = null;
            }
            if(mCommitTask != null){
                mCommitTask.cancel();
                mCommitTask = null;
            }
        }catch(Exception e){
        }
    }

    /**
     * Immediate "S" commit, separate from the delayed success scheduled by start; it does not
     * touch the task or future.
     */
    public static void commitStart(String type, int streamType, int sampleRate, String url){
        Statistics tracker = (Statistics)Doraemon.getArtifact("STATISTICS");
        if(tracker == null) {
            return;
        }
        try {
            DimensionValueSet dimensionValueSet = DimensionValueSet.create();
            MeasureValueSet measureValueSet = MeasureValueSet.create();
            dimensionValueSet.setValue(RESULT, "S");
            setCommonDimensionValue(dimensionValueSet, type, streamType, sampleRate, url);
            tracker.commit(MODULE, MODULE_POINT, dimensionValueSet, measureValueSet);
        }catch(Exception e){
        }
    }

    /**
     * Clears the task and future through stop before committing, so the next start creates a new
     * task with fresh arguments. With no tracker, it returns before stop and leaves them set.
     */
    private static void commitSuccess(String type, int streamType, int sampleRate, String url){
        Statistics tracker = (Statistics)Doraemon.getArtifact("STATISTICS");
        if(tracker == null) {
            return;
        }
        stop();
        try {
            DimensionValueSet dimensionValueSet = DimensionValueSet.create();
            MeasureValueSet measureValueSet = MeasureValueSet.create();
            dimensionValueSet.setValue(RESULT, "Y");
            setCommonDimensionValue(dimensionValueSet, type, streamType, sampleRate, url);
            tracker.commit(MODULE, MODULE_POINT, dimensionValueSet, measureValueSet);
        }catch(Exception e){
        }
    }

    /**
     * Sample rate -1 and no extra dimensions.
     */
    public static void commitError(String type, int streamType, String url, int errorCode, String errorMsg){
        commitError(type, streamType, -1, url, errorCode, errorMsg, null);
    }

    public static void commitError(String type, int streamType, int sampleRate, String url, int errorCode, String errorMsg){
        commitError(type, streamType, sampleRate, url, errorCode, errorMsg, null);
    }

    /**
     * Entries of additionalDefMap are applied after the defaults and override them on matching
     * keys; for example, an entry mapping errMsg to "timeout" replaces errorMsg. The alarm
     * receives the merged map even when the commit throws. When the tracker is missing, nothing
     * happens at all, including stop.
     */
    public static void commitError(String type, int streamType, int sampleRate, String url, int errorCode, String errorMsg, Map<String, String> additionalDefMap){
        Statistics tracker = (Statistics)Doraemon.getArtifact("STATISTICS");
        if(tracker == null) {
            return;
        }
        stop();
        Map<String, String> defaultMap = new HashMap<>();
        defaultMap.put(RESULT, "N");
        defaultMap.put(TYPE, type);
        defaultMap.put(STREAM_TYPE, String.valueOf(streamType));
        defaultMap.put(SAMPLE, String.valueOf(sampleRate));
        defaultMap.put(URL, url);
        defaultMap.put(ERR_CODE, String.valueOf(errorCode));
        defaultMap.put(ERR_MSG, errorMsg);
        if (additionalDefMap != null){
            defaultMap.putAll(additionalDefMap);
        }

        try {
            DimensionValueSet dimensionValueSet = DimensionValueSet.create();
            dimensionValueSet.setMap(defaultMap);
            MeasureValueSet measureValueSet = MeasureValueSet.create();

            tracker.commit(MODULE, MODULE_POINT, dimensionValueSet, measureValueSet);
        }catch(Exception e){
        }
        AudioAlarm.alarmAudioPlayError(defaultMap);
    }

    /**
     * Converts the numeric values with String.valueOf, so streamType 3 and sampleRate 16000 become
     * "3" and "16000".
     */
    private static void setCommonDimensionValue(DimensionValueSet dimensionValueSet, String type, int streamType, int sampleRate, String url){
        dimensionValueSet.setValue(TYPE, type);
        dimensionValueSet.setValue(STREAM_TYPE, String.valueOf(streamType));
        dimensionValueSet.setValue(SAMPLE, String.valueOf(sampleRate));
        dimensionValueSet.setValue(URL, url);
    }

    public static void commitEnd(String type, int streamType, String url){
        commitEnd(type, streamType, -1, url);
    }

    public static void commitEnd(String type, int streamType, int sampleRate, String url) {
        Statistics tracker = (Statistics)Doraemon.getArtifact("STATISTICS");
        if(tracker == null) {
            return;
        }
        try {
            DimensionValueSet dimensionValueSet = DimensionValueSet.create();
            MeasureValueSet measureValueSet = MeasureValueSet.create();
            dimensionValueSet.setValue(RESULT, "E");
            setCommonDimensionValue(dimensionValueSet, type, streamType, sampleRate, url);
            tracker.commit(MODULE, MODULE_POINT, dimensionValueSet, measureValueSet);
        }catch(Exception e){
        }
    }

    /**
     * Download events always report sample as "-1" and leave the timer state alone.
     */
    public static void commitDownloadBegin(String type, int streamType, String url) {
        Statistics tracker = (Statistics)Doraemon.getArtifact("STATISTICS");
        if(tracker == null) {
            return;
        }
        try {
            DimensionValueSet dimensionValueSet = DimensionValueSet.create();
            MeasureValueSet measureValueSet = MeasureValueSet.create();
            dimensionValueSet.setValue(RESULT, "download");
            setCommonDimensionValue(dimensionValueSet, type, streamType, -1, url);
            tracker.commit(MODULE, MODULE_POINT, dimensionValueSet, measureValueSet);
        }catch(Exception e){
        }
    }

    public static void commitDownloadSuccess(String type, int streamType, String url) {
        Statistics tracker = (Statistics)Doraemon.getArtifact("STATISTICS");
        if(tracker == null) {
            return;
        }
        try {
            DimensionValueSet dimensionValueSet = DimensionValueSet.create();
            MeasureValueSet measureValueSet = MeasureValueSet.create();
            dimensionValueSet.setValue(RESULT, "download_success");
            setCommonDimensionValue(dimensionValueSet, type, streamType, -1 ,url);
            tracker.commit(MODULE, MODULE_POINT, dimensionValueSet, measureValueSet);
        }catch(Exception e){
        }
    }
}
