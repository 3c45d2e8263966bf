/*
 * Robolectric tests of how HistoryTaskRecorder turns simulated looper dispatches and idle gaps
 * into history records. CanaryTestSupport advances time and fakes the dispatches.
 */
package com.alibaba.android.dingtalk.anrcanary.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.dingtalk.anrcanary.base.monitor.LooperMonitor;
import com.alibaba.android.dingtalk.anrcanary.data.HistoryTaskInfo;
import com.alibaba.android.dingtalk.anrcanary.data.RunningTaskInfo;
import com.alibaba.android.dingtalk.anrcanary.data.TaskType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import unnamed.CanaryTestSupport;

@RunWith(RobolectricTestRunner.class)
public class HistoryTaskRecorderTest {
    private static final String SHORT = "Handler (android.os.Handler) {1a2b} com.example.Tick@3c4d: 0";
    private static final String KEY = "Handler (android.app.ActivityThread$H) {5e6f} null: 159";

    private HistoryTaskRecorder startedRecorder() {
        HistoryTaskRecorder recorder = new HistoryTaskRecorder();
        recorder.enabled = true;
        recorder.idleThreshold = 100;
        recorder.aggregateThreshold = 300;
        recorder.hugeThreshold = 300;
        LooperMonitor.getInstance().addListener(recorder.dispatchListener);
        return recorder;
    }

    @Test
    public void timelineAggregatesShortMessagesAndMarksHugeKeyAndIdleGaps() {
        HistoryTaskRecorder recorder = startedRecorder();
        for (int i = 0; i < 4; i++) {
            // Four dispatches of 10 each total 40, under the 300 aggregate limit, so they merge
            // into one AGGREGATE record with count 4.
            CanaryTestSupport.dispatch(SHORT, 10);
        }
        CanaryTestSupport.idle(150);
        // The 150 gap passes the 100 idle limit and becomes an IDLE record. The 400 dispatch of
        // the KEY message passes the 300 huge limit and is marked HUGE_KEY.
        CanaryTestSupport.dispatch(KEY, 400);

        List<HistoryTaskInfo> history = recorder.getHistory();
        assertEquals(3, history.size());
        assertEquals(TaskType.AGGREGATE, history.get(0).getType());
        assertEquals(4, history.get(0).getCount());
        assertEquals(TaskType.IDLE, history.get(1).getType());
        assertEquals(150, history.get(1).getWallDuration());
        assertEquals(TaskType.HUGE_KEY, history.get(2).getType());
        assertEquals(400, history.get(2).getWallDuration());

        CanaryTestSupport.idle(30);
        // After a 30 gap, short of the idle limit, the running task is of type LOOPER.
        RunningTaskInfo running = recorder.getRunningTask();
        assertEquals(TaskType.LOOPER, running.getType());
        // After 20000 more of idle time, every earlier record has aged out of the history.
        CanaryTestSupport.idle(20000);
        assertTrue(recorder.getHistory().isEmpty());
    }

    @Test
    public void singleLongMessageIsRecordedAsAnAggregateOfItself() {
        HistoryTaskRecorder recorder = startedRecorder();
        // Aggregate is lowered to 100 and huge raised to 500, so a 200 dispatch is past the first
        // limit but under the second.
        recorder.aggregateThreshold = 100;
        recorder.hugeThreshold = 500;
        // A 50 gap stays under the 100 idle limit, so no IDLE record precedes the dispatch.
        CanaryTestSupport.idle(50);
        CanaryTestSupport.dispatch(SHORT, 200);

        List<HistoryTaskInfo> history = recorder.getHistory();
        assertEquals(1, history.size());
        assertEquals(TaskType.AGGREGATE, history.get(0).getType());
        assertEquals(1, history.get(0).getCount());
        assertEquals(200, history.get(0).getWallDuration());
    }
}
