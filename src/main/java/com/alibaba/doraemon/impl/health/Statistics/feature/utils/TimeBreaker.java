package com.alibaba.doraemon.impl.health.Statistics.feature.utils;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Cuts a feature's scene stamps at a window start: how many times a scene was entered, and how
 * long it lasted, since then.
 */
public class TimeBreaker {

    /**
     * One scene change, stamped on both clocks: elapsedRealtime (counts deep sleep) and
     * uptimeMillis (does not).
     */
    public static class Stamp {
        public final String key;
        public final String info;
        public final long stamp;
        public final long upStamp;

        public Stamp(String key, String info) {
            this(key, info, SystemClock.elapsedRealtime(), SystemClock.uptimeMillis());
        }

        public Stamp(String key, String info, long stamp, long upStamp) {
            this.key = key;
            this.info = info;
            this.stamp = stamp;
            this.upStamp = upStamp;
        }

        /**
         * The latest of the two stamps and the earliest allowed start (elapsedRealtime), so the
         * window holds only time spent in background and on battery.
         */
        public static long getMinimumWindowStartTime(Stamp bgStamp, Stamp dischargingStamp, long windowTime) {
            return Math.max(windowTime, Math.max(bgStamp.stamp, dischargingStamp.stamp));
        }

        /** Same as getMinimumWindowStartTime on the uptime clock. */
        public static long getMinimumWindowStartUpTime(Stamp bgStamp, Stamp dischargingStamp, long windowTime) {
            return Math.max(windowTime, Math.max(bgStamp.upStamp, dischargingStamp.upStamp));
        }

        @Override
        public String toString() {
            return key + "@" + stamp + (info == null ? "" : "(" + info + ")");
        }
    }

    /** Stamps of the scene at or after windowStart (elapsedRealtime). */
    public static int configureCount(String scene, List<Stamp> stamps, long windowStart) {
        int count = 0;
        if (stamps == null) {
            return 0;
        }
        for (Stamp stamp : stamps) {
            if (scene.equals(stamp.key) && stamp.stamp >= windowStart) {
                count++;
            }
        }
        return count;
    }

    /**
     * Uptime spent in the scene since windowStartUp: each stamp of the scene opens a span that
     * the next stamp of another scene closes (or now, while it is still open).
     */
    public static long configureTime(String scene, List<Stamp> stamps, long windowStartUp) {
        if (stamps == null) {
            return 0L;
        }
        long total = 0L;
        long openAt = -1L;
        for (Stamp stamp : stamps) {
            if (scene.equals(stamp.key)) {
                if (openAt < 0) {
                    openAt = stamp.upStamp;
                }
            } else if (openAt >= 0) {
                total += span(openAt, stamp.upStamp, windowStartUp);
                openAt = -1L;
            }
        }
        if (openAt >= 0) {
            total += span(openAt, SystemClock.uptimeMillis(), windowStartUp);
        }
        return total;
    }

    private static long span(long from, long to, long windowStart) {
        return Math.max(0L, to - Math.max(from, windowStart));
    }

    /**
     * Shares of a thread's time among the tasks it ran.
     */
    public static class TimePortions {
        private final List<Map.Entry<String, Long>> mPortions = new ArrayList<>();
        private final long mTotal;

        public TimePortions(Map<String, Long> portions, long total) {
            if (portions != null) {
                mPortions.addAll(portions.entrySet());
            }
            Collections.sort(mPortions, (a, b) -> Long.compare(b.getValue(), a.getValue()));
            mTotal = total;
        }

        public boolean isValid() {
            return !mPortions.isEmpty() && mTotal > 0;
        }

        /** The task that took the most time, e.g. "Handler (Foo) {1}=120ms/200". */
        public String top1() {
            if (mPortions.isEmpty()) {
                return "";
            }
            Map.Entry<String, Long> top = mPortions.get(0);
            return top.getKey() + "=" + top.getValue() + "ms/" + mTotal;
        }
    }
}
