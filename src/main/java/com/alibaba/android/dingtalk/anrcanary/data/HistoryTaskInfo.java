/*
 * Records one message-loop task in a pooled object: start and end wall times, thread CPU times,
 * message indexes, a message description, a type and optional thread stacks. One path calls the
 * short obtain(...) when a task begins and setEndInfo(...) when it ends. The other calls the full
 * obtain(...) once with both ends known. Both end paths derive wall and CPU durations and an
 * inclusive message count; for FREEZE with the runtime switch on they replace the wall duration by
 * a DeadLockDetector suspend time. reset() clears the record for reuse, and copyFrom() makes a
 * copy with its own stack list.
 */
package com.alibaba.android.dingtalk.anrcanary.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ANRCanaryRuntime;
import unnamed.CanaryUtils;
import unnamed.DeadLockDetector;
import unnamed.ReusablePool;

public class HistoryTaskInfo extends ReusablePool.Reusable implements TaskInfo {

    String componentName = "";
    long startTime;
    long endTime;
    long startThreadTime;
    long endThreadTime;
    int startIndex;
    int endIndex;

    /**
     * 总数
     */
    int count;

    /**
     * 耗时
     */
    long wallDuration;
    /**
     * endThreadTime minus startThreadTime; unlike wallDuration it is never replaced by the suspend
     * time.
     */
    long cpuDuration;

    TaskType type;

    //描述执行的msg
    String messageStr;
    private boolean isDebugging;
    /**
     * Read from ANRCanaryRuntime's app state when the record is obtained, not when the task ends.
     */
    private boolean background;

    List<StackTraceInfo> threadStackList;

    /**
     * Sets only the start side and the background flag; end fields, type, durations and count keep
     * whatever the pooled object holds until setEndInfo(...) runs.
     */
    public static HistoryTaskInfo obtain(long startTime, long startThreadTime, int startMessageIndex, String messageStr) {
        HistoryTaskInfo info = ReusablePool.obtain(HistoryTaskInfo.class);
        info.startTime = startTime;
        info.startThreadTime = startThreadTime;
        info.startIndex = startMessageIndex;
        info.messageStr = messageStr;

        info.background = ANRCanaryRuntime.getAppState().isBackground();
        return info;
    }

    /**
     * Same result as the short obtain(...) followed by setEndInfo(...). Example: start 1000 ms,
     * end 1600 ms, thread times 200 and 350 give wallDuration 600 and cpuDuration 150.
     */
    public static HistoryTaskInfo obtain(long startTime, long endTime, long startThreadTime, long endThreadTime,
                                         int startIndex, int endIndex, TaskType taskType,
                                         String messageStr, List<StackTraceInfo> stackStrList) {
        HistoryTaskInfo info = ReusablePool.obtain(HistoryTaskInfo.class);
        info.startTime = startTime;
        info.startThreadTime = startThreadTime;
        info.startIndex = startIndex;
        info.type = taskType;
        info.threadStackList = stackStrList;
        info.messageStr = messageStr;

        info.endTime = endTime;
        info.endThreadTime = endThreadTime;
        info.endIndex = endIndex;
        info.background = ANRCanaryRuntime.getAppState().isBackground();

        info.wallDuration = endTime - startTime;
        info.cpuDuration = endThreadTime - startThreadTime;
        // Inclusive count: start 5 and end 9 give 5. If the end index is below the start,
        // the wrapped span is added back: start 2147483640 and end 3 give 8 + 4 = 12, since the
        // counter restarts at 0 after MAX_VALUE.
        info.count = endIndex - startIndex + 1;
        if (info.count < 0) {
            info.count += getMaxMessageId() + 1;
        }

        // With the switch on, a FREEZE wall duration becomes the suspend time computed from the
        // full span and the stacks, and the type is raised to HUGE_FREEZE when that time is over
        // DeadLockDetector's threshold. Other types keep end minus start.
        if (TaskType.FREEZE.equals(taskType) && ANRCanaryRuntime.isSwitchOn("refactor_freeze_task_android")) {
            long suspendTime = DeadLockDetector.calculateSuspendTime(info.wallDuration, stackStrList);
            if (DeadLockDetector.isOverThreshold(suspendTime)) {
                info.type = TaskType.HUGE_FREEZE;
            }

            info.wallDuration = suspendTime;
        }

        return info;
    }

    /**
     * Adding 1 to this overflows to Integer.MIN_VALUE, and the int sum then wraps to the positive
     * count, so no long arithmetic is needed.
     */
    private static int getMaxMessageId() {
        return Integer.MAX_VALUE;
    }

    /**
     * Completes a record begun by the short obtain(...), computing from the stored startTime,
     * startThreadTime and startIndex, which must already be set. Count wrap and FREEZE handling
     * match the full obtain(...).
     */
    public HistoryTaskInfo setEndInfo(long endTime, long endThreadTime, TaskType taskType, int endMessageIndex,
                                      List<StackTraceInfo> stackStrList) {
        this.endTime = endTime;
        this.endThreadTime = endThreadTime;
        this.type = taskType;
        this.endIndex = endMessageIndex;
        // Stored by reference; reset() later hands this list to StackTraceInfo.recycle.
        this.threadStackList = stackStrList;
        this.wallDuration = this.endTime - this.startTime;
        this.cpuDuration = this.endThreadTime - this.startThreadTime;
        this.count = endMessageIndex - this.startIndex + 1;

        if (this.count < 0) {
            this.count += getMaxMessageId() + 1;
        }

        if (TaskType.FREEZE.equals(taskType) && ANRCanaryRuntime.isSwitchOn("refactor_freeze_task_android")) {
            long suspendTime = DeadLockDetector.calculateSuspendTime(wallDuration, stackStrList);
            if (DeadLockDetector.isOverThreshold(suspendTime)) {
                this.type = TaskType.HUGE_FREEZE;
            }

            this.wallDuration = suspendTime;
        }
        return this;
    }

    @Override
    public String getComponentName() {
        return componentName;
    }

    @Override
    public HistoryTaskInfo setComponentName(String componentName) {
        this.componentName = componentName;
        return this;
    }

    @Override
    public int getStartIndex() {
        return startIndex;
    }

    public long getStartTime() {
        return startTime;
    }

    @Override
    public TaskType getType() {
        return type;
    }

    public HistoryTaskInfo setEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    public long getEndTime() {
        return endTime;
    }

    public HistoryTaskInfo setEndThreadTime(long endThreadTime) {
        this.endThreadTime = endThreadTime;
        return this;
    }

    public HistoryTaskInfo setEndIndex(int endIndex) {
        this.endIndex = endIndex;
        return this;
    }

    public HistoryTaskInfo setType(TaskType type) {
        this.type = type;
        return this;
    }

    public HistoryTaskInfo setDebugging(boolean debugging) {
        isDebugging = debugging;
        return this;
    }

    public int getCount() {
        return count;
    }

    @Override
    public long getWallDuration() {
        return wallDuration;
    }

    public long getCpuDuration() {
        return cpuDuration;
    }

    public HistoryTaskInfo setThreadStackList(List<StackTraceInfo> threadStackList) {
        this.threadStackList = threadStackList;
        return this;
    }

    @Override
    public String getMessageStr() {
        return messageStr;
    }

    public long getStartThreadTime() {
        return startThreadTime;
    }

    public long getEndThreadTime() {
        return endThreadTime;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public boolean isDebugging() {
        return isDebugging;
    }

    @Override
    public List<StackTraceInfo> getThreadStackList() {
        return threadStackList;
    }

    public HistoryTaskInfo setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public HistoryTaskInfo setStartThreadTime(long startThreadTime) {
        this.startThreadTime = startThreadTime;
        return this;
    }

    public HistoryTaskInfo setStartIndex(int startIndex) {
        this.startIndex = startIndex;
        return this;
    }

    public HistoryTaskInfo setCount(int count) {
        this.count = count;
        return this;
    }

    public HistoryTaskInfo setWallDuration(long wallDuration) {
        this.wallDuration = wallDuration;
        return this;
    }

    public HistoryTaskInfo setCpuDuration(long cpuDuration) {
        this.cpuDuration = cpuDuration;
        return this;
    }

    public HistoryTaskInfo setMessageStr(String messageStr) {
        this.messageStr = messageStr;
        return this;
    }

    public boolean isBackground() {
        return background;
    }

    public HistoryTaskInfo setBackground(boolean background) {
        this.background = background;
        return this;
    }

    @Override
    public void reset() {
        componentName = "";
        startTime = 0;
        endTime = 0;
        startThreadTime = 0;
        endThreadTime = 0;
        startIndex = 0;
        endIndex = 0;
        count = 0;
        wallDuration = 0;
        cpuDuration = 0;
        type = null;
        messageStr = "";
        isDebugging = false;
        background = false;
        StackTraceInfo.recycle(threadStackList);
        threadStackList = null;
    }

    /**
     * Null input leaves this object unchanged; otherwise every scalar field is taken over.
     */
    public void copyFrom(HistoryTaskInfo info) {
        if (info == null) {
            return;
        }

        this.componentName = info.componentName;
        this.startTime = info.startTime;
        this.endTime = info.endTime;
        this.startThreadTime = info.startThreadTime;
        this.endThreadTime = info.endThreadTime;
        this.startIndex = info.startIndex;
        this.endIndex = info.endIndex;
        this.count = info.count;
        this.wallDuration = info.wallDuration;
        this.cpuDuration = info.cpuDuration;
        this.type = info.type;
        this.messageStr = info.messageStr;
        this.isDebugging = info.isDebugging;
        this.background = info.background;

        // The stack list is never shared. An empty source yields the immutable
        // Collections.emptyList(). Otherwise each non-null entry goes through
        // StackTraceInfo.copyFrom into a fresh list, and null entries are dropped.
        if (CanaryUtils.isEmpty(info.threadStackList)) {
            this.threadStackList = Collections.emptyList();
        } else {
            List<StackTraceInfo> list = new ArrayList<>();
            for (StackTraceInfo stackTraceInfo : info.threadStackList) {
                if (stackTraceInfo != null) {
                    list.add(StackTraceInfo.copyFrom(stackTraceInfo));
                }
            }

            this.threadStackList = list;
        }
    }

}
