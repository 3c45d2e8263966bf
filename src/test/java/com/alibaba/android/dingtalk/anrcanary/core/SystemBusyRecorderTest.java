/*
 * Robolectric test that drives SystemBusyRecorder's checks by hand with simulated gaps. It checks
 * that one run of late checks makes a single busy record, which the analyzer reports as BUSY.
 */
package com.alibaba.android.dingtalk.anrcanary.core;

import static org.junit.Assert.assertEquals;

import com.alibaba.android.dingtalk.anrcanary.data.ReasonType;
import com.alibaba.android.dingtalk.anrcanary.data.SystemBusyInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import unnamed.CanaryTestSupport;

@RunWith(RobolectricTestRunner.class)
public class SystemBusyRecorderTest {

    @Test
    public void threeLateChecksInARowMarkOneBusyPeriod() {
        SystemBusyRecorder recorder = CanaryTestSupport.monitor().systemBusyRecorder;
        recorder.start();
        // the test runs each check itself
        recorder.getHandler().removeCallbacksAndMessages(null);
        final int[] calls = {0};
        recorder.listeners.add(new SystemBusyRecorder.ISystemBusyListener() {
            @Override
            public void onSystemBusy() {
                calls[0]++;
            }
        });

        // Four checks come after gaps of 700 each and are late. Their gaps add up to the record's
        // 2800, and the on-time check after 300 closes the period.
        for (int i = 0; i < 4; i++) {
            CanaryTestSupport.idle(700);
            recorder.check();
        }
        CanaryTestSupport.idle(300);
        recorder.check();

        // The listener fires once for the whole period, not once per late check.
        assertEquals(1, calls[0]);
        List<SystemBusyInfo> records = recorder.getBusyRecords();
        assertEquals(1, records.size());
        assertEquals(2800, records.get(0).getDuration());
        assertEquals(ReasonType.BUSY, ANRReasonAnalyzer.analyze(Collections.<com.alibaba.android.dingtalk.anrcanary.data.HistoryTaskInfo>emptyList(),
                null, null, records).getType());
    }
}
