/*
 * Reports audio recording life-cycle events to the statistics artifact under Audio/AudioRecord_v2.
 * The res values are "S" at init, "Y" for a success committed one second after start, "E" at end
 * with sample rate and audio source, and "N" on error, which also goes to AudioAlarm. start and
 * stopInner manage a shared static task and future under the class lock. The scheduled task takes
 * the same lock and commits only while it is still the current task. commitSuccess and commitError
 * clear that state through stopInner before reporting.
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
import java.util.TimerTask;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class AudioRecorderTrack {

    private static final String LOG_TAG = "AudioRecorderTrack";

    private static final String MODULE = "Audio";
    private static final String MODULE_POINT = "AudioRecord_v2";
    private static final String TYPE = "type";
    private static final String AUDIO_SOURCE = "audioSource";
    private static final String SAMPLE = "sample";
    private static final String RESULT = "res";
    private static final String ERR_CODE = "errCode";
    private static final String ERR_MSG = "errMsg";

    private static final long DELAY_FOR_TASK = 1000;

    private static Future<?> mCommitFuture = null;
    private static TimerTask mCommitTask = null;

    static{
        register();
    }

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
            dimensionSet.addDimension(SAMPLE);
            dimensionSet.addDimension(AUDIO_SOURCE);
            dimensionSet.addDimension(ERR_CODE);
            dimensionSet.addDimension(ERR_MSG);

            tracker.register(MODULE, MODULE_POINT, dimensionSet, measureSet);
        }catch(Throwable e){
        }
    }
    /**
     * Same strings as TYPE_COMMON and TYPE_OPUS in AudioTrackConstant.
     */
    public static final String TYPE_COMMON = "common";
    public static final String TYPE_OPUS = "opus";

    /**
     * Immediate "S" commit that leaves the timer state unchanged.
     */
    public static void commitInit(String type) {
        Statistics tracker = (Statistics)Doraemon.getArtifact("STATISTICS");
        if(tracker == null) {
            return;
        }
        try {
            DimensionValueSet dimensionValueSet = DimensionValueSet.create();
            MeasureValueSet measureValueSet = MeasureValueSet.create();
            dimensionValueSet.setValue(RESULT, "S");
            dimensionValueSet.setValue(TYPE, type);
            tracker.commit(MODULE, MODULE_POINT, dimensionValueSet, measureValueSet);
        }catch(Exception e){
        }
    }

    /**
     * Rescheduling normally reuses the existing task, keeping the type it captured. When
     * cancel(false) returns false, the earlier run has already completed, been cancelled or cannot
     * be cancelled. In that case the task is dropped and a new one is built that captures this
     * call's type. If the old run takes the lock later, it then fails its identity check.
     */
    public static synchronized void start(final String type){
        if (mCommitFuture != null && !mCommitFuture.cancel(false)) {
            mCommitTask = null;
        }
        if (mCommitTask == null) {
            mCommitTask = new TimerTask() {
                public final void run() {
                    synchronized (AudioRecorderTrack.class) {
                        // Only the task still stored in mCommitTask may commit; one replaced by
                        // start or cleared by stopInner exits silently.
                        if (mCommitTask == this) {
                            commitSuccess(type);
                        }
                    }
                }
            };
        }
        mCommitFuture = TaskRunnerFactory.getRunner().schedule(mCommitTask, DELAY_FOR_TASK, TimeUnit.MILLISECONDS);
    }

    /**
     * Clears the task and future under the class lock. A run that has not yet passed its identity
     * check will then find mCommitTask null and skip the commit.
     */
    public static void stop(){
        stopInner();
    }

    private static synchronized void stopInner(){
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
     * Runs inside the task's synchronized block, so stopInner re-enters the class lock. Clearing
     * the state first means the next start builds a new task.
     */
    private static void commitSuccess(String type){
        Statistics tracker = (Statistics)Doraemon.getArtifact("STATISTICS");
        if(tracker == null) {
            return;
        }
        stopInner();
        try {
            DimensionValueSet dimensionValueSet = DimensionValueSet.create();
            MeasureValueSet measureValueSet = MeasureValueSet.create();
            dimensionValueSet.setValue(RESULT, "Y");
            dimensionValueSet.setValue(TYPE, type);
            tracker.commit(MODULE, MODULE_POINT, dimensionValueSet, measureValueSet);
        }catch(Exception e){
        }
    }

    public static void commitEnd(String type, int sampleRate, int audioSource){
        Statistics tracker = (Statistics)Doraemon.getArtifact("STATISTICS");
        if(tracker == null) {
            return;
        }
        try {
            DimensionValueSet dimensionValueSet = DimensionValueSet.create();
            MeasureValueSet measureValueSet = MeasureValueSet.create();
            dimensionValueSet.setValue(RESULT, "E");
            dimensionValueSet.setValue(TYPE, type);
            dimensionValueSet.setValue(SAMPLE, String.valueOf(sampleRate));
            dimensionValueSet.setValue(AUDIO_SOURCE, String.valueOf(audioSource));
            tracker.commit(MODULE, MODULE_POINT, dimensionValueSet, measureValueSet);
        }catch(Exception e){
        }
    }

    /**
     * The properties map feeds both the commit and the alarm. The alarm still fires if the commit
     * throws, but nothing happens when the tracker is missing.
     */
    public static void commitError(String type, int errorCode, String errorMsg){
        Statistics tracker = (Statistics)Doraemon.getArtifact("STATISTICS");
        if(tracker == null) {
            return;
        }
        stopInner();
        HashMap<String, String> properties = new HashMap<>();
        properties.put(RESULT, "N");
        properties.put(TYPE, type);
        properties.put(ERR_CODE, String.valueOf(errorCode));
        properties.put(ERR_MSG, errorMsg);
        try {
            DimensionValueSet dimensionValueSet = DimensionValueSet.create();
            dimensionValueSet.setMap(properties);

            MeasureValueSet measureValueSet = MeasureValueSet.create();
            tracker.commit(MODULE, MODULE_POINT, dimensionValueSet, measureValueSet);
        }catch(Exception e){
        }
        AudioAlarm.alarmAudioRecordError(properties);
    }
}
