/*
 * Checks TabStatisticsRecord's enter-time setter: a positive time reads back unchanged, while 0
 * reads back as -1.
 */
package com.alibaba.android.dingtalk.circle.profession.statistics;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TabStatisticsRecordTest {

    @Test
    public void enterTimeAtOrBelowZeroIsStoredAsUnset() {
        TabStatisticsRecord record = new TabStatisticsRecord();
        record.setEnterTime(1700L);
        assertEquals(1700L, record.getEnterTime());
        record.setEnterTime(0L);
        assertEquals(-1L, record.getEnterTime());
    }
}
