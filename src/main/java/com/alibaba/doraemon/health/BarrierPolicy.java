/*
 * Packs barrier switches and penalty choices into one int bitmask that a built BarrierPolicy
 * carries unchanged. Builder starts from zero or from an existing policy's mask, and each enable
 * or disable call sets or clears its flag bits and returns the same builder for chaining. build()
 * makes sure a non-empty mask carries a penalty bit, adding the log penalty when none is set, then
 * wraps the mask in a new policy.
 */
package com.alibaba.doraemon.health;

public class BarrierPolicy {
    /**
     * Barrier flags sit in bits 0–3, 8–12 and 16–18, while penalties use bits 4–6, so no barrier
     * constant overlaps a penalty constant.
     */
    public static final int ENABLE_TB_BARRIER = 1;
    public static final int ENABLE_IMGE_BARRIER = 1 << 1;
    public static final int ENABLE_TRAFFIC_BARRIER = 1 << 2;
    public static final int ENABLE_POWER_BARRIER = 1 << 3;

    @Deprecated
    public static final int ENABLE_SOCKET_BARRIER = 1 << 8;
    @Deprecated
    public static final int ENABLE_LARGE_TRAFFIC_BARRIER = 1 << 9;
    @Deprecated
    public static final int ENABLE_REPEAT_TRAFFIC_BARRIER = 1 << 10;
    @Deprecated
    public static final int ENABLE_LARGE_TOTAL_TRAFFIC_BARRIER = 1 << 11;
    public static final int ENABLE_REPEAT_OPEN_FILE_BARRIER = 1 << 12;

    @Deprecated
    public static final int ENABLE_CPU_TIME_REG_BARRIER = 1 << 16;
    @Deprecated
    public static final int ENABLE_THREAD_WHITE_LIST_BARRIER = 1 << 17;
    public static final int ENABLE_DORAEMONTHREAD_BARRIER = 1 << 18;

    public static final int PENALTY_LOG = 1 << 4;
    public static final int PENALTY_DIALOG = 1 << 5;
    public static final int PENALTY_DEATH = 1 << 6;

    /**
     * Package-private, so code in the same package reads the bits directly; it holds the value
     * build() produced and is never changed after construction.
     */
    final int mask;

    private BarrierPolicy(int mask) {
        this.mask = mask;
    }

    @Override
    public String toString() {
        return "[BarrierPolicy; mask=" + mask + "]";
    }

    /**
     * @return Returns the bitmask describing the desired behavior of this
     * policy.
     */
    public int mask() {
        return mask;
    }

    public static final class Builder {
        private int mMask;

        public Builder() {
            mMask = 0;
        }

        /**
         * Copies the origin's mask so further calls change only this builder; a null origin throws
         * NullPointerException when its field is read.
         */
        public Builder(BarrierPolicy origin) {
            mMask = origin.mask;
        }

        /**
         * Turns on the socket, large total, large single, repeat traffic, CPU time, thread white
         * list and Doraemon thread bits but sets no penalty, so unless one is set elsewhere
         * build() adds logging.
         */
        public final Builder enableDebugDefault() {
            return enableSocketBarrier().enableLargeTotalTrafficBarrier().enableLargeSingleTrafficBarrier()
                    .enableRepeatTrafficBarrier().enableCPUTimeRegBarrier().enableThreadWhiteListBarrier()
                    .enableDoraemonThreadBarrier();
        }

        public final Builder enableTBBarrier() {
            return enable(ENABLE_TB_BARRIER);
        }

        public final Builder disableTBBarrier() {
            return disable(ENABLE_TB_BARRIER);
        }

        /**
         * ORs in the eleven barrier bits listed here; the Doraemon thread bit (1 << 18) is not
         * among them and has to be enabled on its own.
         */
        public final Builder enableAll() {
            return enable(ENABLE_TB_BARRIER | ENABLE_IMGE_BARRIER | ENABLE_TRAFFIC_BARRIER
                | ENABLE_POWER_BARRIER | ENABLE_SOCKET_BARRIER | ENABLE_LARGE_TRAFFIC_BARRIER
                | ENABLE_REPEAT_TRAFFIC_BARRIER | ENABLE_LARGE_TOTAL_TRAFFIC_BARRIER
                | ENABLE_REPEAT_OPEN_FILE_BARRIER | ENABLE_CPU_TIME_REG_BARRIER
                | ENABLE_THREAD_WHITE_LIST_BARRIER);
        }

        public final Builder enableImageBarrier() {
            return enable(ENABLE_IMGE_BARRIER);
        }

        public final Builder disableImageBarrier() {
            return disable(ENABLE_IMGE_BARRIER);
        }

        public final Builder enableTrafficBarrier() {
            return enable(ENABLE_TRAFFIC_BARRIER);
        }

        public final Builder disableTrafficBarrier() {
            return disable(ENABLE_TRAFFIC_BARRIER);
        }

        public final Builder enablePowerBarrier() {
            return enable(ENABLE_POWER_BARRIER);
        }

        public final Builder disablePowerBarrier() {
            return disable(ENABLE_POWER_BARRIER);
        }

        public final Builder enableSocketBarrier() {
            return enable(ENABLE_SOCKET_BARRIER);
        }

        public final Builder disableSocketBarrier() {
            return disable(ENABLE_SOCKET_BARRIER);
        }

        public final Builder enableLargeSingleTrafficBarrier() {
            return enable(ENABLE_LARGE_TRAFFIC_BARRIER);
        }

        public final Builder disableLargeSingleTrafficBarrier() {
            return disable(ENABLE_LARGE_TRAFFIC_BARRIER);
        }

        public final Builder enableRepeatTrafficBarrier() {
            return enable(ENABLE_REPEAT_TRAFFIC_BARRIER);
        }

        public final Builder disableRepeatTrafficBarrier() {
            return disable(ENABLE_REPEAT_TRAFFIC_BARRIER);
        }

        public final Builder enableLargeTotalTrafficBarrier() {
            return enable(ENABLE_LARGE_TOTAL_TRAFFIC_BARRIER);
        }

        public final Builder disableLargeTotalTrafficBarrier() {
            return disable(ENABLE_LARGE_TOTAL_TRAFFIC_BARRIER);
        }

        public final Builder enableRepeatOpenFileBarrier() {
            return enable(ENABLE_REPEAT_OPEN_FILE_BARRIER);
        }

        public final Builder disableRepeatOpenFileBarrier() {
            return disable(ENABLE_REPEAT_OPEN_FILE_BARRIER);
        }

        /**
         * Enable thread cpu time check
         */
        public final Builder enableCPUTimeRegBarrier() {
            return enable(ENABLE_CPU_TIME_REG_BARRIER);
        }

        /**
         * Disable thread cpu time check
         */
        public final Builder disableCPUTimeRegBarrier() {
            return disable(ENABLE_CPU_TIME_REG_BARRIER);
        }

        /**
         * 线程白名单检测
         */
        public final Builder enableThreadWhiteListBarrier() {
            return enable(ENABLE_THREAD_WHITE_LIST_BARRIER);
        }

        /**
         * 线程白名单检测
         */
        public final Builder disableThreadWhiteListBarrier() {
            return disable(ENABLE_THREAD_WHITE_LIST_BARRIER);
        }

        public final Builder enableDoraemonThreadBarrier() {
            return enable(ENABLE_DORAEMONTHREAD_BARRIER);
        }

        public final Builder disableDoraemonThreadBarrier() {
            return disable(ENABLE_DORAEMONTHREAD_BARRIER);
        }

        public final Builder penaltyDeath() {
            return enable(PENALTY_DEATH);
        }

        /**
         * Log detected violations to the system log.
         */
        public final Builder penaltyLog() {
            return enable(PENALTY_LOG);
        }

        private Builder enable(int policy) {
            // OR leaves all other bits alone, so enabling a flag that is already on changes
            // nothing.
            mMask |= policy;
            return this;
        }

        private Builder disable(int policy) {
            // Inverting gives a mask with every bit set except the flags to drop; for example
            // mMask 0b1011 with policy 0b0010 ends as 0b1001.
            int mask = ~policy;
            mMask &= mask;
            return this;
        }

        public final BarrierPolicy build() {
            // If a barrier is enabled but no penalty is set, fall back to logging
            if (mMask != 0 && (mMask & (PENALTY_LOG | PENALTY_DIALOG | PENALTY_DEATH)) == 0) {
                // This writes into the builder itself, so the log bit stays in mMask for later
                // builds. Example: only enableTBBarrier() gives mMask 1 with no penalty bit, so
                // the built mask becomes 1 | 16 = 17. An empty mask of 0 skips this and stays 0.
                penaltyLog();
            }

            // Each build returns a new policy, so later changes to the builder do not affect
            // policies already built.
            return new BarrierPolicy(mMask);
        }

        public final Builder enableGrayDefault() {
            return null;
        }
    }

}
