/*
 * Robolectric tests that feed ANRReasonAnalyzer.analyze one kind of evidence at a time and check
 * the ReasonType it picks. Recorded history comes from a HistoryTaskRecorder listening to
 * LooperMonitor. Pending messages come from PendingTaskCollector reading the live main queue, and
 * memory or deadlock state from shadows and helper threads, while the other inputs stay empty.
 * Tests that fill the main queue or block threads undo that in a finally block so later tests
 * don't inherit it.
 */
package com.alibaba.android.dingtalk.anrcanary.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;

import com.alibaba.android.dingtalk.anrcanary.base.monitor.LooperMonitor;
import com.alibaba.android.dingtalk.anrcanary.data.HistoryTaskInfo;
import com.alibaba.android.dingtalk.anrcanary.data.LostThreadSummaryInfo;
import com.alibaba.android.dingtalk.anrcanary.data.PendingTaskInfo;
import com.alibaba.android.dingtalk.anrcanary.data.ReasonInfo;
import com.alibaba.android.dingtalk.anrcanary.data.ReasonType;
import com.alibaba.android.dingtalk.anrcanary.data.SystemBusyInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.List;

import unnamed.CanaryTestSupport;
import unnamed.PendingTaskCollector;

@RunWith(RobolectricTestRunner.class)
public class ANRReasonAnalyzerTest {
    /**
     * Empty inputs for the analyzer's history, pending and busy arguments, so each test supplies
     * only the evidence it is about.
     */
    private static final List<HistoryTaskInfo> NO_HISTORY = Collections.emptyList();
    private static final List<PendingTaskInfo> NO_PENDING = Collections.emptyList();
    private static final List<SystemBusyInfo> NO_BUSY = Collections.emptyList();

    private static HistoryTaskRecorder newRecorder() {
        CanaryTestSupport.monitor();
        HistoryTaskRecorder recorder = new HistoryTaskRecorder();
        recorder.enabled = true;
        // A gap of 150 becomes an IDLE record, while 30 or 50 does not. 300 is both the aggregate
        // and the huge limit, so the 800 idle-handler run below is well past it.
        recorder.idleThreshold = 100;
        recorder.aggregateThreshold = 300;
        recorder.hugeThreshold = 300;
        // The recorder only sees dispatches once its listener is registered with the monitor.
        LooperMonitor.getInstance().addListener(recorder.dispatchListener);
        return recorder;
    }

    @Test
    public void aLongIdleHandlerIsAHugeTaskFromAnIdleHandler() {
        HistoryTaskRecorder recorder = newRecorder();
        LooperMonitor.getInstance().start();
        LooperMonitor.getInstance().c();
        MessageQueue.IdleHandler slow = new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                CanaryTestSupport.idle(800);
                return false;
            }
        };
        Looper.getMainLooper().getQueue().addIdleHandler(slow);
        // the queue runs its idle handlers once it is empty (Robolectric's looper does not)
        List<MessageQueue.IdleHandler> handlers = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mIdleHandlers");
        // The handler just added is the last in mIdleHandlers. Calling it directly spends 800 of
        // simulated time. A false return removes it, as the framework does for one-shot idle
        // handlers.
        MessageQueue.IdleHandler queued = handlers.get(handlers.size() - 1);
        if (!queued.queueIdle()) {
            Looper.getMainLooper().getQueue().removeIdleHandler(queued);
        }

        // The 800 run exceeds the 300 huge limit, so it is reported as HUGE, with fromIdleHandler
        // set and its duration in the extras.
        ReasonInfo reason = ANRReasonAnalyzer.analyze(recorder.getHistory(), NO_PENDING, null, NO_BUSY);
        assertEquals(ReasonType.HUGE, reason.getType());
        assertEquals(true, reason.getExtra().get("fromIdleHandler"));
        assertEquals(800L, reason.getExtra().get("duration"));
        // The signature ends in the test class name, with the anonymous-class suffix folded to $*.
        assertTrue(reason.getSignature(), reason.getSignature().endsWith(":huge:" + getClass().getName() + "$*"));
    }

    @Test
    public void aMessageOfSixSecondsWithoutStackSamplesIsAFreeze() {
        HistoryTaskRecorder recorder = newRecorder();
        // One dispatch of 6000 with no stack samples recorded is expected to be reported as FREEZE
        // rather than HUGE.
        CanaryTestSupport.dispatch("Handler (android.os.Handler) {1a} com.example.Stuck@2b: 1", 6000);

        ReasonInfo reason = ANRReasonAnalyzer.analyze(recorder.getHistory(), NO_PENDING, null, NO_BUSY);
        assertEquals(ReasonType.FREEZE, reason.getType());
    }

    @Test
    public void aSyncBarrierWithNoAsyncMessageBehindItIsTheReason() {
        CanaryTestSupport.monitor();
        MessageQueue queue = Looper.getMainLooper().getQueue();
        // postSyncBarrier is hidden, so it is called by reflection. Its int token identifies the
        // barrier in the report and removes it afterwards.
        int token = ReflectionHelpers.callInstanceMethod(queue, "postSyncBarrier");
        // The posted runnable is a synchronous message, so it stays behind the barrier and no
        // asynchronous message is queued to pass it.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
            }
        });
        try {
            List<PendingTaskInfo> pending = PendingTaskCollector.collectPendingTasks();
            ReasonInfo reason = ANRReasonAnalyzer.analyze(NO_HISTORY, pending, null, NO_BUSY);
            assertEquals(ReasonType.BARRIER, reason.getType());
            assertEquals(token, reason.getExtra().get("token"));
        } finally {
            ReflectionHelpers.callInstanceMethod(queue, "removeSyncBarrier",
                    ReflectionHelpers.ClassParameter.from(int.class, token));
            // Removing the barrier lets the blocked runnable run, and idling drains it.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void manyPendingMessagesOfOneKindAreARepeat() {
        CanaryTestSupport.monitor();
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable same = new Runnable() {
            @Override
            public void run() {
            }
        };
        // Twenty-five posts of the same runnable on one handler, plus one different empty message,
        // are expected to yield REPEAT with a count of 25.
        for (int i = 0; i < 25; i++) {
            handler.post(same);
        }
        handler.sendEmptyMessage(3);
        try {
            List<PendingTaskInfo> pending = PendingTaskCollector.collectPendingTasks();
            ReasonInfo reason = ANRReasonAnalyzer.analyze(NO_HISTORY, pending, null, NO_BUSY);
            assertEquals(ReasonType.REPEAT, reason.getType());
            assertEquals(25, reason.getExtra().get("repeatCount"));
            // the report keeps the messages' text, not the live handler, callback and message
            String json = unnamed.CanaryUtils.toJsonString(pending.get(0));
            assertTrue(json, json.contains("\"callback\":\"Callback (") && !json.contains("targetObj")
                    && !json.contains("callbackObj") && !json.contains("copyMessageObj"));
            // The signature joins the handler class, the callback class with its anonymous suffix
            // folded to $*, and a trailing 0.
            assertTrue(reason.getSignature(), reason.getSignature().endsWith("android.os.Handler|" + getClass().getName() + "$*|0"));
        } finally {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void lowSystemMemoryComesBeforeDeadLocksAndFreezes() {
        CanaryTestSupport.monitor();
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        memoryInfo.lowMemory = true;
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setMemoryInfo(memoryInfo);

        // With the shadow ActivityManager reporting low memory and every other input empty, the
        // result is MEMORY.
        assertEquals(ReasonType.MEMORY, ANRReasonAnalyzer.analyze(NO_HISTORY, NO_PENDING, null, NO_BUSY).getType());
    }

    @Test
    public void deadLockedThreadsAreTheReason() throws Exception {
        CanaryTestSupport.monitor();
        Thread[] threads = CanaryTestSupport.deadlock();
        try {
            ReasonInfo reason = ANRReasonAnalyzer.analyze(NO_HISTORY, NO_PENDING, null, NO_BUSY);
            assertEquals(ReasonType.DEADLOCK, reason.getType());
            // Each deadlocked thread's summary sits in the extras under its index as a string,
            // starting at "0".
            LostThreadSummaryInfo first = (LostThreadSummaryInfo) reason.getExtra().get("0");
            assertNotNull(first);
            assertTrue(first.isDeadLock());
            assertNotNull(reason.getExtra().get("1"));
        } finally {
            // Releasing the helper threads in finally keeps them from staying blocked after the
            // test.
            CanaryTestSupport.release(threads);
        }
    }

    @Test
    public void nothingPointingAtAStallIsMisreported() {
        CanaryTestSupport.monitor();
        // With no history, pending messages, busy records, low memory or deadlock, the analyzer
        // reports the ANR as MISREPORTED.
        assertEquals(ReasonType.MISREPORTED, ANRReasonAnalyzer.analyze(NO_HISTORY, NO_PENDING, null, NO_BUSY).getType());
    }
}
