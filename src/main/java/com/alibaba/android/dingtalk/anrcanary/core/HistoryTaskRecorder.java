/*
 * Turns main-looper dispatch callbacks into a timeline of HistoryTaskInfo entries.
 * dispatchListener forwards each message's start and end. Consecutive short messages accumulate in
 * currentTask as one AGGREGATE entry; ActivityThread$H messages become KEY, messages lasting
 * hugeThreshold become HUGE or HUGE_KEY, and those whose stack samples look stalled become FREEZE.
 * Gaps between messages longer than idleThreshold are stored as IDLE, HUGE or FREEZE entries.
 * getHistory and getRunningTask give callers copies and a live snapshot; the mutating and reading
 * methods share the instance lock, and entries older than 20 seconds are dropped.
 */
package com.alibaba.android.dingtalk.anrcanary.core;

import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.android.dingtalk.anrcanary.base.monitor.LooperMonitor;
import com.alibaba.android.dingtalk.anrcanary.data.HistoryTaskInfo;
import com.alibaba.android.dingtalk.anrcanary.data.RunningTaskInfo;
import com.alibaba.android.dingtalk.anrcanary.data.StackTraceInfo;
import com.alibaba.android.dingtalk.anrcanary.data.TaskInfo;
import com.alibaba.android.dingtalk.anrcanary.data.TaskType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import unnamed.ANRCanaryRuntime;
import unnamed.ActivityNameResolver;
import unnamed.CanaryUtils;
import unnamed.DeadLockDetector;
import unnamed.ThreadStackSampler;

public class HistoryTaskRecorder {


    /**
     * Finished tasks in the order they were added, oldest first; pruneHistory removes from the
     * front and relies on that order.
     */
    private final List<HistoryTaskInfo> historyList = new LinkedList<>();

    /**
     * Open aggregate that started at some message and has not been closed yet; null when none is
     * open.
     */
    private HistoryTaskInfo currentTask;
    private String currentMessage;

    /**
     * The end times stay 0 until the first dispatchEnd, which lets dispatchStart skip the idle-gap
     * check for the very first message.
     */
    private long dispatchStartUptime = 0;
    private long dispatchStartThreadTime = 0;
    private long dispatchEndUptime = 0;
    private long dispatchEndThreadTime = 0;

    /**
     * Index shared by all records. It is bumped once per dispatched message, once per recorded
     * idle gap and on idle-side getRunningTask calls, so tasks carry start and end indices into
     * this sequence.
     */
    private int dispatchCount = 0;
    /**
     * True from dispatchStart until dispatchEnd; getHistory and getRunningTask read it to tell
     * whether a message is in flight.
     */
    private volatile boolean dispatching = false;

    public boolean enabled = false;
    // idle阈值
    public int idleThreshold;
    // 聚合任务的阈值
    public int aggregateThreshold;
    // HUGE阈值
    public int hugeThreshold;
    // stack采样器
    public final ThreadStackSampler stackSampler;

    /**
     * Adapter whose end callback drops its argument, so dispatchEnd classifies the message using
     * the currentMessage saved at start.
     */
    public final LooperMonitor.LooperDispatchListener dispatchListener;


    public HistoryTaskRecorder() {
        // Samples stacks of the main looper's thread at the runtime's configured interval.
        this.stackSampler = new ThreadStackSampler(Looper.getMainLooper().getThread(), ANRCanaryRuntime.getStackSamplerInterval());
        this.dispatchListener = new LooperMonitor.LooperDispatchListener() {
            @Override
            public final void dispatchStart(String message) {
                HistoryTaskRecorder.this.dispatchStart(message);
            }

            @Override
            public final void dispatchEnd(String message) {
                HistoryTaskRecorder.this.dispatchEnd();
            }
        };

    }

    /**
     * Prunes old entries, then returns fresh copies because stored entries are recycled and
     * reused. An open currentTask is appended as an AGGREGATE ending at the last dispatchEnd. If a
     * message is in flight its index is left out, so with dispatchCount 12 while dispatching, the
     * end index is 11.
     */
    public synchronized final List<HistoryTaskInfo> getHistory() {
        pruneHistory();

        if (historyList.isEmpty()) {
            return Collections.emptyList();
        }

        List<HistoryTaskInfo> tasks = new ArrayList<>();
        for (HistoryTaskInfo taskInfo : historyList) {
            if (taskInfo == null) {
                continue;
            }

            // 由于原始对象会复用，此处返回一份新对象
            HistoryTaskInfo task = new HistoryTaskInfo();
            task.copyFrom(taskInfo);
            tasks.add(task);
        }

        if (currentTask != null) {
            HistoryTaskInfo task = new HistoryTaskInfo();
            task.copyFrom(currentTask);

            //dispatch接口中保存的结束时间点，需要修复dispatchCount
            //忽略此任务在结束的时候可能存在的卡顿
            int realDispatchCount = dispatchCount;
            if(dispatching) {
                realDispatchCount--;
            }
            task.setEndInfo(dispatchEndUptime, dispatchEndThreadTime, TaskType.AGGREGATE, realDispatchCount, Collections.<StackTraceInfo>emptyList());
            tasks.add(task);
        }

        return tasks;
    }

    private synchronized void dispatchStart(String who) {
        dispatching = true;
        dispatchStartUptime = SystemClock.uptimeMillis();
        dispatchStartThreadTime = SystemClock.currentThreadTimeMillis();

        long cachedStartTime = dispatchStartUptime;
        long cachedStartThreadTime = dispatchStartThreadTime;
        long cachedEndTime = dispatchEndUptime;
        long cachedEndThreadTime = dispatchEndThreadTime;

        // Both end times are 0 before the first dispatchEnd, so no gap is measured then. Example:
        // a last end of 1000, this start at 1600 and an idleThreshold of 500 give a 600 ms gap,
        // which is recorded with its own index.
        if (cachedEndTime > 0 && cachedEndThreadTime > 0) {
            // 记录的idle时间
            long recordIdleTime = cachedStartTime - cachedEndTime;

            if (recordIdleTime > idleThreshold) {
                bumpDispatchCount();
                List<StackTraceInfo> stackTraceInfos = sampleStacks(cachedEndTime, cachedStartTime);
                CanaryUtils.isUnsupported();
                // A gap is huge only when it reaches hugeThreshold, stack samples exist for it and
                // no debugger is attached. A huge gap becomes FREEZE if its samples look stalled,
                // and HUGE otherwise.
                boolean huge = recordIdleTime >= hugeThreshold && !CanaryUtils.isEmpty(stackTraceInfos) && !CanaryUtils.isDebuggerAttached();
                CanaryUtils.isUnsupported();

                HistoryTaskInfo record;
                if (huge) {
                    boolean freeze = isFreezeByStacks(cachedEndTime, cachedStartTime, stackTraceInfos);
                    CanaryUtils.isUnsupported();
                    if (freeze) {
                        record = HistoryTaskInfo.obtain(cachedEndTime, cachedStartTime, cachedEndThreadTime, cachedStartThreadTime, dispatchCount, dispatchCount, TaskType.FREEZE, "fakeIdle", stackTraceInfos);
                    } else {
                        record = HistoryTaskInfo.obtain(cachedEndTime, cachedStartTime, cachedEndThreadTime, cachedStartThreadTime, dispatchCount, dispatchCount, TaskType.HUGE, "fakeIdle", stackTraceInfos);
                    }
                } else {
                    record = HistoryTaskInfo.obtain(cachedEndTime, cachedStartTime, cachedEndThreadTime, cachedStartThreadTime, dispatchCount, dispatchCount, TaskType.IDLE, "", Collections.<StackTraceInfo>emptyList());
                }

                // An open aggregate ends at the previous message's end with index dispatchCount -
                // 1, since the count was already bumped for the gap. It is added before the gap
                // record so the list stays in time order.
                if (currentTask == null) {
                    addTask(record);
                } else {
                    // 当前有聚合任务
                    currentTask.setEndInfo(cachedEndTime, cachedEndThreadTime, TaskType.AGGREGATE, dispatchCount - 1, Collections.<StackTraceInfo>emptyList());
                    addTask(currentTask);
                    addTask(record);
                    currentTask = null;
                }
            }
        }

        // 重置采样
        stackSampler.reset(true);
        // Bumped after any gap record, so the message gets the next index after its preceding gap.
        bumpDispatchCount();

        // A new aggregate opens only when none is open; otherwise this message joins the open one.
        if (currentTask == null) {
            currentTask = HistoryTaskInfo.obtain(dispatchStartUptime, dispatchStartThreadTime, dispatchCount, who);
        }
        currentMessage = who;
    }

    private synchronized void dispatchEnd() {
        // The previous end times are saved before being overwritten, because they mark where an
        // open aggregate stops when this message is split off.
        long localStartTime = dispatchEndUptime;
        long localStartThreadTime = dispatchEndThreadTime;
        dispatchEndUptime = SystemClock.uptimeMillis();
        dispatchEndThreadTime = SystemClock.currentThreadTimeMillis();

        if (currentTask != null) {
            // Huge is measured over this message alone, while the aggregate test below measures
            // from the start of currentTask.
            boolean huge = (dispatchEndUptime - dispatchStartUptime) >= hugeThreshold && !CanaryUtils.isDebuggerAttached();

            boolean activityMsg = isActivityThreadMessage(currentMessage);
            if (huge) {
                // 超过了最大阈值，则视之为HugeTask
                if (activityMsg) {
                    // ActivityThread的消息，标记为Huge+关键任务
                    finishTask(currentMessage, localStartTime, localStartThreadTime, TaskType.HUGE_KEY);
                } else {
                    // 其它消息，视之为HugeTask
                    finishTask(currentMessage, localStartTime, localStartThreadTime, TaskType.HUGE);
                }
            } else {
                // 不是Huge任务，考虑将其视之为关键任务
                if (isActivityThreadMessage(currentMessage)) {
                    // 存在有关键任务
                    finishTask(currentMessage, localStartTime, localStartThreadTime, TaskType.KEY);
                } else if ((dispatchEndUptime - currentTask.getStartTime()) >= aggregateThreshold) {
                    // 当前任务的从头到尾的耗时的大于最小聚合的耗时，将其标记成完成的聚合消息
                    String msg = currentMessage;
                    // Example: with an aggregateThreshold of 100, a currentTask that started at
                    // 1000 and this message ending at 1120, 120 >= 100 closes the aggregate. If
                    // the aggregate holds only this message it closes at this end. Otherwise it
                    // closes at the previous end, and this message starts a fresh aggregate.
                    if (currentTask.getStartIndex() == dispatchCount) {
                        // 聚合任务只包含当前消息，结束于当前消息的结束时间
                        currentTask.setEndInfo(dispatchEndUptime, dispatchEndThreadTime, TaskType.AGGREGATE, dispatchCount, Collections.<StackTraceInfo>emptyList());
                        addTask(currentTask);
                        currentTask = null;
                    } else {
                        currentTask.setEndInfo(localStartTime, localStartThreadTime, TaskType.AGGREGATE, dispatchCount - 1, Collections.<StackTraceInfo>emptyList());
                        addTask(currentTask);

                        // 生成新的Task事件
                        currentTask = HistoryTaskInfo.obtain(dispatchStartUptime, dispatchStartThreadTime, dispatchCount, msg);
                    }
                }
            }
        }

        // 重置采样
        stackSampler.reset(false);
        dispatching = false;
    }

    /**
     * 保存当前的任务
     *
     * @param msg             当前任务的原始消息
     * @param localStartTime  上一条消息的结束时间
     * @param localStartStart 上一条消息结束时的线程时间
     * @param type            任务类型
     */
    private void finishTask(String msg, long localStartTime, long localStartStart, TaskType type) {
        List<StackTraceInfo> stacks = sampleStacks(dispatchStartUptime, dispatchEndUptime);

        // When the start index matches, the aggregate consists of just this message, which is
        // recorded alone with the given type.
        if (currentTask.getStartIndex() == dispatchCount) {
            // 当前消息开始与结束都在同一个消息中
            // 则当前消息为当前消息的卡顿
            if (shouldFreeze(type, currentTask.getStartTime(), dispatchEndUptime, stacks)) {
                type = TaskType.FREEZE;
            }

            currentTask.setEndInfo(dispatchEndUptime, dispatchEndThreadTime, type, dispatchCount, stacks);
            addTask(currentTask);
        } else {
            // 当前的任务开始于之前的消息，结束于当前的消息
            // 此时标记之前的消息为Aggregate
            // 当前消息为当前消息对应的ANR

            // 聚合任务的结束时间为上一条消息的结束时间
            currentTask.setEndInfo(localStartTime, localStartStart, TaskType.AGGREGATE, dispatchCount - 1, Collections.<StackTraceInfo>emptyList());
            addTask(currentTask);

            if (shouldFreeze(type, dispatchStartUptime, dispatchEndUptime, stacks)) {
                type = TaskType.FREEZE;
            }

            addTask(HistoryTaskInfo.obtain(dispatchStartUptime, dispatchEndUptime, dispatchStartThreadTime, dispatchEndThreadTime, dispatchCount, dispatchCount, type, msg, stacks));
        }

        currentTask = null;
    }

    /**
     * Types that are not huge are never tested and report no freeze.
     */
    private static boolean shouldFreeze(TaskType type, long startTime, long endTime, List<StackTraceInfo> stacks) {
        boolean freeze = false;
        if (type != null && type.isHuge()) {
            freeze = isFreezeByStacks(startTime, endTime, stacks);
        }

        return freeze;
    }

    private List<StackTraceInfo> sampleStacks(long startTime, long endTime) {
        return stackSampler.getSamplesBetween(startTime, endTime);
    }

    /**
     * Prunes first so stale entries do not pile up, then tags the debugger state and resolves a
     * component name for huge and freeze tasks.
     */
    private synchronized void addTask(HistoryTaskInfo task) {
        pruneHistory();
        task.setDebugging(CanaryUtils.isDebuggerAttached());
        assignComponent(task);
        historyList.add(task);
    }

    /**
     * Drops entries from the front while their end time is more than 20000 ms before now,
     * recycling each one, and stops at the first newer entry.
     */
    private synchronized void pruneHistory() {
        if (CanaryUtils.isEmpty(historyList)) {
            return;
        }

        long now = SystemClock.uptimeMillis();
        HistoryTaskInfo firstMsg = historyList.get(0);
        while (firstMsg != null) {
            long diff = now - firstMsg.getEndTime();
            if (diff > 20000L) {
                // 当前消息已经在20s之前，则删除之
                historyList.remove(0).recycle();

                if (historyList.isEmpty()) {
                    break;
                }

                firstMsg = historyList.get(0);
            } else {
                break;
            }
        }
    }

    /**
     * Wraps back to 0 instead of going negative: Integer.MAX_VALUE + 1 overflows to
     * Integer.MIN_VALUE, which the max clamps to 0.
     */
    private void bumpDispatchCount() {
        dispatchCount++;
        dispatchCount = Math.max(0, dispatchCount);
    }

    /**
     * An attached debugger, or a span under 5000 ms, never counts as a freeze. A long span with no
     * samples at all is a freeze. Otherwise each sample is checked by
     * DeadLockDetector.isSampleSuspended against the previous sample's time (0 for the first). If
     * none trips, isStalledFor decides using the last sample's time and interval.
     */
    private static boolean isFreezeByStacks(long startTime, long endTime, List<StackTraceInfo> stackSamples) {
        if (CanaryUtils.isDebuggerAttached()) {
            return false;
        }

        boolean freeze = false;
        long duration = endTime - startTime;

        if (duration < 5000L) {
            // 耗时不足5s，不视为卡死
            return false;
        }

        long lastSampleWallTime = 0;
        long lastSampleWallInterval = 0;

        if (CanaryUtils.isEmpty(stackSamples)) {
            // 没有任何的Stack
            // 表示这段应用一定不是正常情况
            freeze = true;
        } else {
            for (StackTraceInfo info : stackSamples) {
                if (DeadLockDetector.isSampleSuspended(duration, lastSampleWallTime, info)) {
                    freeze = true;
                    break;
                }

                lastSampleWallTime = info.getWallTime();
                lastSampleWallInterval = info.getInterval();
            }

            if (!freeze) {
                freeze = DeadLockDetector.isStalledFor(duration, lastSampleWallTime, lastSampleWallInterval);
            }
        }

        return freeze;
    }

    /**
     * Matches messages whose text names ActivityThread$H, the framework handler that runs activity
     * lifecycle work.
     */
    private static boolean isActivityThreadMessage(String msg) {
        return !TextUtils.isEmpty(msg) && msg.contains("ActivityThread$H");
    }

    /**
     * 获取当前正在执行的Task信息
     * <p>
     * 这里需要稍作一些处理：
     * 1. 如果当前正在执行某个消息，则直接返回当前的消息
     * 2. 如果Idle仍然在继续，则返回Idle的时间累积
     *
     * @return 当前正在执行的Task信息
     */
    public synchronized final RunningTaskInfo getRunningTask() {
        long cachedStartUptime = dispatchStartUptime;
        long cachedEndUptime = dispatchEndUptime;
        long cachedUptime = SystemClock.uptimeMillis();

        RunningTaskInfo task = null;

        if (dispatching) {
            // 当前正处于某个消息中
            List<StackTraceInfo> stacks = stackSampler.getSamples(cachedStartUptime);

            boolean freeze = isFreezeByStacks(cachedStartUptime, cachedUptime, stacks);
            boolean activityMsg = isActivityThreadMessage(currentMessage);
            // Strictly greater than the runtime minimum here, whereas dispatchEnd uses >=
            // hugeThreshold.
            boolean huge = (cachedUptime - cachedStartUptime) > ANRCanaryRuntime.getHugeTaskMinDuration() && !CanaryUtils.isDebuggerAttached();

            TaskType type;
            if (freeze) {
                type = TaskType.FREEZE;
            } else if (huge) {
                if (activityMsg) {
                    type = TaskType.HUGE_KEY;
                } else {
                    type = TaskType.HUGE;
                }
            } else {
                if (activityMsg) {
                    type = TaskType.KEY;
                } else {
                    type = TaskType.NORMAL;
                }
            }

            task = new RunningTaskInfo(cachedStartUptime, dispatchStartThreadTime, cachedUptime, dispatchCount, type, currentMessage, CanaryUtils.isDebuggerAttached(), stacks, captureMainStack(cachedStartUptime));
        } else {
            // Before any dispatchEnd the end time is 0, so the gap equals the whole uptime and the
            // idle branch is taken with a start of 0.
            if (((cachedUptime - cachedEndUptime) < ANRCanaryRuntime.getIdleTaskMinDuration())) {
                // 没有触发IdleTask的最低时间
                // 表示当前正在执行打桩代码：dispatchStart或dispatchEnd
                // 封装成为Looper私有的消息
                bumpDispatchCount();

                task = new RunningTaskInfo(cachedEndUptime, dispatchEndThreadTime, cachedUptime, dispatchCount, TaskType.LOOPER, "", CanaryUtils.isDebuggerAttached(), Collections.<StackTraceInfo>emptyList(), captureMainStack(dispatchEndUptime));
            } else {
                // 切换dispatchCount
                bumpDispatchCount();

                long startUptime = dispatchEndUptime;
                long startThreadUptime = dispatchEndThreadTime;
                List<StackTraceInfo> stacks = stackSampler.getSamples(startUptime);

                // 表示当前正在执行IdleTask，或者是IdleTask
                CanaryUtils.isUnsupported();
                boolean huge = (cachedUptime - startUptime) >= hugeThreshold && !CanaryUtils.isEmpty(stacks) && !CanaryUtils.isDebuggerAttached();
                CanaryUtils.isUnsupported();

                if (huge) {
                    boolean freeze = isFreezeByStacks(startUptime, cachedUptime, stacks);
                    CanaryUtils.isUnsupported();
                    if (freeze) {
                        // 冻结任务
                        task = new RunningTaskInfo(startUptime, startThreadUptime, cachedUptime, dispatchCount, TaskType.FREEZE, "fakeIdle", CanaryUtils.isDebuggerAttached(), stacks, captureMainStack(startUptime));
                    } else {
                        // HugeIdle
                        task = new RunningTaskInfo(startUptime, startThreadUptime, cachedUptime, dispatchCount, TaskType.HUGE, "fakeIdle", CanaryUtils.isDebuggerAttached(), stacks, captureMainStack(startUptime));
                    }
                } else {
                    // 普通的空闲任务
                    task = new RunningTaskInfo(startUptime, startThreadUptime, cachedUptime, dispatchCount, TaskType.IDLE, "", CanaryUtils.isDebuggerAttached(), stacks, captureMainStack(startUptime));
                }
            }
        }

        assignComponent(task);
        return task;
    }

    /**
     * Captures the main thread's current annotated stack and state at the current uptime, labelled
     * with the given sample time.
     */
    private static StackTraceInfo captureMainStack(long sampleTime) {
        Thread mainThread = Looper.getMainLooper().getThread();
        long wallTime = SystemClock.uptimeMillis();
        Thread.State state = mainThread.getState();

        return StackTraceInfo.obtain(0, CanaryUtils.getAnnotatedStackTrace(mainThread), state, mainThread.getState(), wallTime, sampleTime);
    }

    /**
     * Only huge and FREEZE tasks get a component name, resolved from their sampled stacks and
     * message text.
     */
    private static void assignComponent(TaskInfo taskInfo) {
        if (taskInfo == null) {
            return;
        }

        TaskType taskType = taskInfo.getType();
        if (taskType == null) {
            return;
        }

        if (taskType.isHuge() || TaskType.FREEZE.equals(taskType)) {
            String compName = ActivityNameResolver.resolveComponentName(taskInfo.getThreadStackList(), taskInfo.getMessageStr());
            taskInfo.setComponentName(compName);
        }
    }
}
