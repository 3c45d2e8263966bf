/*
 * Snapshot of the task running when a capture happens: start and current times, message index,
 * task type, message text, debugging and background flags, and the sampled thread stacks. The full
 * constructor derives the wall duration from the two times and, for FREEZE tasks with the
 * "refactor_freeze_task_android" switch on, replaces it with a suspend time from DeadLockDetector,
 * possibly upgrading the type to HUGE_FREEZE. The setters chain by returning this and never
 * recompute these derived values, so changing a time afterwards leaves wallDuration as it was.
 */
package com.alibaba.android.dingtalk.anrcanary.data;

import java.util.List;

import unnamed.ANRCanaryRuntime;
import unnamed.DeadLockDetector;

/**
 * 正在执行的任务信息
 *
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class RunningTaskInfo implements TaskInfo {

    long startTime;
    long startThreadTime;
    // Also returned as the TaskInfo start index.
    int messageIndex;
    long curTime;
    long wallDuration;
    TaskType type;
    String messageStr;
    // Sampled from the runtime app state by the full constructor; the empty constructor leaves it
    // false until setBackground is called.
    private boolean isDebugging;
    private boolean isBackground;
    List<StackTraceInfo> threadStackList;
    StackTraceInfo curThreadStack;
    // Starts as an empty string, not null, for tasks that never get a component name.
    String componentName = "";

    public RunningTaskInfo() {
        // Empty Construct
    }

    public RunningTaskInfo(long startTime, long startThreadTime, long curTime, int messageIndex,
                           TaskType type, String messageStr, boolean isDebugging,
                           List<StackTraceInfo> threadStackList, StackTraceInfo curThreadStack) {
        this.startTime = startTime;
        this.startThreadTime = startThreadTime;
        this.messageIndex = messageIndex;
        this.type = type;
        this.messageStr = messageStr;
        this.isDebugging = isDebugging;
        this.threadStackList = threadStackList;
        this.isBackground = ANRCanaryRuntime.getAppState().isBackground();
        this.curThreadStack = curThreadStack;

        this.curTime = curTime;
        // Example: startTime 1000 and curTime 6500 give a wall duration of 5500.
        this.wallDuration = this.curTime - startTime;

        // Calling equals on the constant keeps a null type from throwing here.
        if (TaskType.FREEZE.equals(type)
                && ANRCanaryRuntime.isSwitchOn("refactor_freeze_task_android")) {
            long suspendTime = DeadLockDetector.calculateSuspendTime(wallDuration, threadStackList);
            // Only a suspend time over the detector's threshold upgrades the type; below it the
            // type stays FREEZE.
            if (DeadLockDetector.isOverThreshold(suspendTime)) {
                this.type = TaskType.HUGE_FREEZE;
            }
            // Replaced even when under the threshold, so a FREEZE task built this way reports its
            // suspend time, not its elapsed time, as wall duration.
            this.wallDuration = suspendTime;
        }
    }

    @Override
    public String getComponentName() {
        return componentName;
    }

    @Override
    public RunningTaskInfo setComponentName(String componentName) {
        this.componentName = componentName;
        return this;
    }

    // Updates only curTime; wallDuration must be set separately if it should follow.
    public RunningTaskInfo setCurTime(long curTime) {
        this.curTime = curTime;
        return this;
    }

    public RunningTaskInfo setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public RunningTaskInfo setStartThreadTime(long startThreadTime) {
        this.startThreadTime = startThreadTime;
        return this;
    }

    public RunningTaskInfo setMessageIndex(int messageIndex) {
        this.messageIndex = messageIndex;
        return this;
    }

    public RunningTaskInfo setWallDuration(long wallDuration) {
        this.wallDuration = wallDuration;
        return this;
    }

    public RunningTaskInfo setType(TaskType type) {
        this.type = type;
        return this;
    }

    public RunningTaskInfo setMessageStr(String messageStr) {
        this.messageStr = messageStr;
        return this;
    }

    public RunningTaskInfo setDebugging(boolean debugging) {
        isDebugging = debugging;
        return this;
    }

    public RunningTaskInfo setCurThreadStack(StackTraceInfo curThreadStack) {
        this.curThreadStack = curThreadStack;
        return this;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public long getStartThreadTime() {
        return this.startThreadTime;
    }

    public int getMessageIndex() {
        return this.messageIndex;
    }

    @Override
    public int getStartIndex() {
        return this.messageIndex;
    }

    @Override
    public long getWallDuration() {
        return this.wallDuration;
    }

    public long getCurTime() {
        return this.curTime;
    }

    @Override
    public TaskType getType() {
        return this.type;
    }

    @Override
    public String getMessageStr() {
        return this.messageStr;
    }

    public boolean isDebugging() {
        return this.isDebugging;
    }

    public boolean isBackground() {
        return this.isBackground;
    }

    public RunningTaskInfo setBackground(boolean background) {
        isBackground = background;
        return this;
    }

    @Override
    public List<StackTraceInfo> getThreadStackList() {
        // Returns the held list itself, so changes by callers affect this snapshot.
        return threadStackList;
    }

    public RunningTaskInfo setThreadStackList(List<StackTraceInfo> threadStackList) {
        this.threadStackList = threadStackList;
        return this;
    }

    public StackTraceInfo getCurThreadStack() {
        return curThreadStack;
    }
}
