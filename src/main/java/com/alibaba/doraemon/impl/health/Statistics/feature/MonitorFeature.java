package com.alibaba.doraemon.impl.health.Statistics.feature;

import android.content.Context;
import android.util.Log;

import com.alibaba.doraemon.impl.health.Statistics.feature.utils.TimeBreaker;
import com.alibaba.doraemon.impl.health.Statistics.power.PowerMonitorConfig;
import com.alibaba.doraemon.impl.health.Statistics.power.PowerStatistics;

import java.util.ArrayList;
import java.util.List;

/**
 * One watched power source. Its hooks stamp each scene change (an alarm set, a wakelock taken,
 * a scan started ...); the checks cut these stamps at their window start.
 */
public abstract class MonitorFeature {
    protected final PowerStatistics mStatistics;
    protected final Context mContext;
    private final List<TimeBreaker.Stamp> mSceneStamps = new ArrayList<>();
    private final Tracing mTracing = new Tracing();

    public MonitorFeature(PowerStatistics statistics, Context context) {
        mStatistics = statistics;
        mContext = context;
    }

    /**
     * Records a scene change now; the caller's stack is kept as the last trace. The oldest stamps
     * go once overHeatCount are held.
     */
    public void stamp(String scene, String info) {
        PowerMonitorConfig config = mStatistics == null ? null : mStatistics.getMonitorConfig();
        int max = config == null ? PowerMonitorConfig.DEF_STAMP_OVERHEAT : config.overHeatCount;
        synchronized (mSceneStamps) {
            mSceneStamps.add(new TimeBreaker.Stamp(scene, info));
            while (mSceneStamps.size() > max) {
                mSceneStamps.remove(0);
            }
        }
        mTracing.mLastStack = Log.getStackTraceString(new Throwable(scene));
    }

    /** A copy, oldest first. */
    public List<TimeBreaker.Stamp> getSceneStampList() {
        synchronized (mSceneStamps) {
            return new ArrayList<>(mSceneStamps);
        }
    }

    /** The last stamp whose key is one of keys, or null. */
    protected TimeBreaker.Stamp findLastStamp(String... keys) {
        synchronized (mSceneStamps) {
            for (int i = mSceneStamps.size() - 1; i >= 0; i--) {
                TimeBreaker.Stamp stamp = mSceneStamps.get(i);
                for (String key : keys) {
                    if (key.equals(stamp.key)) {
                        return stamp;
                    }
                }
            }
        }
        return null;
    }

    public Tracing getTracing() {
        return mTracing;
    }

    /** Where the last stamp came from. */
    public static class Tracing {
        volatile String mLastStack;

        public String getLastStack() {
            return mLastStack;
        }
    }
}
