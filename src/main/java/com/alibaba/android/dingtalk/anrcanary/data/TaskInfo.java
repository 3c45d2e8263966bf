package com.alibaba.android.dingtalk.anrcanary.data;

import java.util.List;

/**
 * A main-looper task as the reason analysis reads it: a finished one (HistoryTaskInfo) or the running
 * one (RunningTaskInfo).
 */
public interface TaskInfo {
    String getComponentName();

    TaskInfo setComponentName(String componentName);

    int getStartIndex();

    TaskType getType();

    long getWallDuration();

    String getMessageStr();

    List<StackTraceInfo> getThreadStackList();
}
