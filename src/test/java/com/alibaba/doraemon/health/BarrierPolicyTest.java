/*
 * Checks the bit mask that BarrierPolicy.Builder produces: enabling a barrier with no penalty adds
 * the log penalty, an empty builder yields 0, and disabling one barrier in a copied policy clears
 * only that bit.
 */
package com.alibaba.doraemon.health;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BarrierPolicyTest {

    @Test
    public void barrierWithoutPenaltyFallsBackToLog() {
        assertEquals(BarrierPolicy.ENABLE_TB_BARRIER | BarrierPolicy.PENALTY_LOG,
                new BarrierPolicy.Builder().enableTBBarrier().build().mask());
        // With nothing enabled no penalty bit is added either, so the mask is 0.
        assertEquals(0, new BarrierPolicy.Builder().build().mask());
        assertEquals(BarrierPolicy.ENABLE_POWER_BARRIER | BarrierPolicy.PENALTY_DEATH,
                new BarrierPolicy.Builder().enablePowerBarrier().penaltyDeath().build().mask());
    }

    @Test
    public void disableClearsOnlyItsBitFromACopiedPolicy() {
        BarrierPolicy all = new BarrierPolicy.Builder().enableAll().penaltyDeath().build();

        // Builder(all) starts from the existing policy's bits, so only the traffic bit should
        // differ from all.mask().
        int mask = new BarrierPolicy.Builder(all).disableTrafficBarrier().build().mask();

        assertEquals(all.mask() & ~BarrierPolicy.ENABLE_TRAFFIC_BARRIER, mask);
        assertEquals(0, mask & BarrierPolicy.ENABLE_DORAEMONTHREAD_BARRIER);
    }
}
