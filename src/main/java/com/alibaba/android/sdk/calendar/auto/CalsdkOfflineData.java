/*
 * Packs one offline task as a name, task id, unique id, business type and string payload, exposed
 * through public fields, getters and toString. The business type defaults to
 * CalsdkTaskBizType.CALENDAR, and the full constructor keeps that default when it is handed null.
 */
package com.alibaba.android.sdk.calendar.auto;

public final class CalsdkOfflineData {

    public String taskName;

    public String taskId;

    public String uniqueId;

    /**
     * Starts as CALENDAR, so a task built with the no-argument constructor reports this type.
     */
    public CalsdkTaskBizType bizType = CalsdkTaskBizType.CALENDAR;

    /**
     * Kept as an opaque string; nothing here parses or validates it.
     */
    public String payload;

    public CalsdkOfflineData() {
    }

    public CalsdkOfflineData(
            String taskName,
            String taskId,
            String uniqueId,
            CalsdkTaskBizType bizType,
            String payload) {
        this.taskName = taskName;
        this.taskId = taskId;
        this.uniqueId = uniqueId;
        // A null bizType leaves the CALENDAR default in place, while null strings are stored as
        // null.
        if(bizType != null) {
            this.bizType = bizType;
        }
        this.payload = payload;
    }

    public final String getTaskName() {
        return taskName;
    }

    public final String getTaskId() {
        return taskId;
    }

    /**
     *
     * 唯一性
     */
    public final String getUniqueId() {
        return uniqueId;
    }

    public final CalsdkTaskBizType getBizType() {
        return bizType;
    }

    public final String getPayload() {
        return payload;
    }

    @Override
    public final String toString() {
        return "CalsdkOfflineData{" +
                "taskName=" + taskName +
                "," + "taskId=" + taskId +
                "," + "uniqueId=" + uniqueId +
                "," + "bizType=" + bizType +
                "," + "payload=" + payload +
        "}";
    }

}
