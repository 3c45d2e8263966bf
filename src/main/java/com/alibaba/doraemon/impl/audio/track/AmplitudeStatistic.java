/*
 * Reports a recording's peak amplitude and normal rate to the statistics artifact under the
 * Audio/OpusAmplitude point, with the duration sorted into a coarse interval label. Recordings of
 * at least one second are then passed to AudioAlarm's no-sound check. The static initializer
 * registers the dimension and measures once, when the class loads. trackAmplitude commits values
 * under those same key names, so the constants must stay the same in register and in commit.
 */
package com.alibaba.doraemon.impl.audio.track;

import android.util.Log;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.statistics.Statistics;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;

import java.util.HashMap;

public class AmplitudeStatistic {
    private static final String TAG = "AmplitudeStatistic";
    private static final String MODULE = "Audio";
    private static final String MODULE_POINT = "OpusAmplitude";
    private static final String KEY_MAX_AMPLITUDE = "max_amplitude";
    private static final String KEY_NORMAL_RATE = "normal_rate";
    private static final String KEY_INTERVAL_LEVEL = "duration_interval_level";
    private static final String INTERVAL_LEVEL_1 = "1s";
    private static final String INTERVAL_LEVEL_2 = "2s";
    private static final String INTERVAL_LEVEL_3 = "5s";
    private static final String INTERVAL_LEVEL_4 = "10s";
    private static final String INTERVAL_LEVEL_5 = "30s";
    private static final String INTERVAL_LEVEL_6 = "60s";
    private static final String INTERVAL_LEVEL_7 = "60s+";

    private AmplitudeStatistic(){

    }

    /**
     * Durations are in milliseconds, the same unit as the thresholds in getIntervalLevel. A
     * missing tracker returns from the whole method, so no alarm is raised either. An exception
     * from the commit is only logged, and the alarm step still runs.
     */
    public static void trackAmplitude(int maxAmplitude, double normalRate, long duration){
        try {
            Statistics tracker = (Statistics)Doraemon.getArtifact("STATISTICS");
            if(tracker == null) {
                return;
            }
            DimensionValueSet dimensionValueSet = DimensionValueSet.create();
            String intervalLevel = getIntervalLevel(duration);
            dimensionValueSet.setValue(KEY_INTERVAL_LEVEL, intervalLevel);
            MeasureValueSet measureValueSet = MeasureValueSet.create();
            measureValueSet.setValue(KEY_MAX_AMPLITUDE, maxAmplitude);
            measureValueSet.setValue(KEY_NORMAL_RATE, normalRate);

            tracker.commit(MODULE, MODULE_POINT, dimensionValueSet, measureValueSet);

        } catch (Throwable e) {
            Log.e(TAG, "trackAmplitude: " + e.getMessage());
        }
        //当时长低于1s时，不上报无声告警
        if(duration < 1000){
            return;
        }
        // The alarm receives the raw values as strings; for example, amplitude 0 and duration 3200
        // become "0" and "3200".
        HashMap<String, String> errorMap = new HashMap<>();
        errorMap.put("max_amplitude", String.valueOf(maxAmplitude));
        errorMap.put("duration", String.valueOf(duration));
        AudioAlarm.alarmAudioNoSound(maxAmplitude, errorMap);
    }

    static{
        register();
    }

    /**
     * Runs only from the static initializer. If the artifact is absent when the class loads, this
     * class never registers the point later in the process.
     */
    private static void register(){
        try {
            Statistics tracker = (Statistics)Doraemon.getArtifact("STATISTICS");
            if(tracker == null) {
                return;
            }
            DimensionSet dimensionSet = DimensionSet.create();
            dimensionSet.addDimension(KEY_INTERVAL_LEVEL);

            MeasureSet measureSet = MeasureSet.create();
            measureSet.addMeasure(KEY_MAX_AMPLITUDE);
            measureSet.addMeasure(KEY_NORMAL_RATE);

            tracker.register(MODULE, MODULE_POINT, dimensionSet, measureSet);
        }catch(Throwable e){
            Log.e(TAG, "register: " + e.getMessage());
        }

    }

    /**
     * Each label is the exclusive upper bound of its range in milliseconds. For example, 4500
     * falls in [2000, 5000) and yields "5s", and 60000 yields "60s+". Anything under 1000,
     * including negative values, yields "1s".
     */
    private static String getIntervalLevel(long duration){
        if(duration < 1000){
            return INTERVAL_LEVEL_1;
        }else if(duration >= 1000 && duration < 2000){
            return INTERVAL_LEVEL_2;
        }else if(duration >= 2000 && duration <5000){
            return INTERVAL_LEVEL_3;
        }else if(duration >= 5000 && duration <10000){
            return INTERVAL_LEVEL_4;
        }else if(duration >= 10000 && duration <30000){
            return INTERVAL_LEVEL_5;
        }else if(duration >= 30000 && duration <60*1000){
            return INTERVAL_LEVEL_6;
        }else{
            return INTERVAL_LEVEL_7;
        }
    }
}
