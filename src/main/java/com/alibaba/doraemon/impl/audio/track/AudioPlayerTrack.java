/*
 * Reports audio playback outcomes to the statistics artifact under Audio/AudioPlay, with result
 * dimension "Y" or "N". start schedules a success commit one second later. stop, commitError or
 * the commit itself clears the shared task and future, so playback counts as successful only if
 * nothing cancels it within that delay. Each start reschedules the commit, which pushes the
 * success back to one second after the latest call. The task and future are static shared state
 * guarded by the class lock, and the scheduled task takes that lock too.
 */
package com.alibaba.doraemon.impl.audio.track;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.impl.threadpool.TaskRunnerFactory;
import com.alibaba.doraemon.statistics.Statistics;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;

import java.util.TimerTask;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class AudioPlayerTrack {

    private static final String MODULE = "Audio";
    private static final String MODULE_POINT = "AudioPlay";
    private static final String TYPE = "type";
    private static final String RESULT = "res";
    private static final String ERR_CODE = "errCode";
    private static final String ERR_MSG = "errMsg";
    private static final long DELAY_FOR_TASK = 1000;
    /**
     * Handle for the pending delayed commit; cancelled and replaced on each start, and set to null
     * by stop.
     */
    private static Future<?> mCommitFuture = null;
    private static TimerTask mCommitTask = null;

    static{
        register();
    }

    /**
     * Registers only dimensions. The measure set stays empty, and every commit sends an empty
     * measure value set to match.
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
            dimensionSet.addDimension(ERR_CODE);
            dimensionSet.addDimension(ERR_MSG);

            tracker.register(MODULE, MODULE_POINT, dimensionSet, measureSet);
        }catch(Throwable e){
        }
    }


    /**
     * The task is built only when none exists, so a task that is still pending keeps the type from
     * the call that created it. Each call cancels the previous future and reassigns mCommitFuture.
     */
    public static synchronized void start(String type){
        try {
            if (mCommitTask == null) {
                mCommitTask = new TimerTask() {
                    // The class lock orders this check against start and stop. A task that stop
                    // has already cleared or replaced finds that mCommitTask differs and exits
                    // without committing.
                    public final void run() {
                        synchronized (AudioPlayerTrack.class) {
                            if (mCommitTask != this) {
                                return;
                            }
                            commitSuccess(type);
                        }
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

    public static synchronized void stop(){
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
     * Called from the task while it holds the class lock, so the synchronized stop re-enters that
     * lock. stop clears the task and future before the commit, so a later start builds a new task
     * with its own type.
     */
    private static void commitSuccess(String type){
        Statistics tracker = (Statistics)Doraemon.getArtifact("STATISTICS");
        if(tracker == null) {
            return;
        }
        stop();
        try {
            DimensionValueSet dimensionValueSet = DimensionValueSet.create();
            MeasureValueSet measureValueSet = MeasureValueSet.create();
            dimensionValueSet.setValue(RESULT, "Y");
            dimensionValueSet.setValue(TYPE, type);
            tracker.commit(MODULE, MODULE_POINT, dimensionValueSet, measureValueSet);
        }catch(Exception e){
        }
    }

    /**
     * This method is not synchronized itself, but when the tracker is present it clears the
     * pending success through the synchronized stop. An error reported within the delay therefore
     * replaces the success report. errorCode is sent as a string dimension.
     */
    public static void commitError(String type, int errorCode, String errorMsg){
        Statistics tracker = (Statistics)Doraemon.getArtifact("STATISTICS");
        if(tracker == null) {
            return;
        }
        stop();
        try {
            DimensionValueSet dimensionValueSet = DimensionValueSet.create();
            MeasureValueSet measureValueSet = MeasureValueSet.create();
            dimensionValueSet.setValue(RESULT, "N");
            dimensionValueSet.setValue(TYPE, type);
            dimensionValueSet.setValue(ERR_CODE, String.valueOf(errorCode));
            dimensionValueSet.setValue(ERR_MSG, errorMsg);

            tracker.commit(MODULE, MODULE_POINT, dimensionValueSet, measureValueSet);
        }catch(Exception e){
        }
    }
}
