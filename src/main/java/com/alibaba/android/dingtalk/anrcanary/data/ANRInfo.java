/*
 * Holds one ANR report: wall-clock and uptime timestamps, a reason, the main-thread task history,
 * pending and running tasks, system-busy records, lost-thread summaries and a free-form header
 * map. Builder-made reports come from newBuilder(), whose timestamps are fixed when the Builder is
 * created. build() then copies the builder fields in through the chained setters. The public
 * no-arg constructor lets the setters fill an instance field by field instead, leaving headerInfo
 * null until a header method supplies one. isSilent() looks only at the reason.
 */
package com.alibaba.android.dingtalk.anrcanary.data;

import android.os.SystemClock;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CanaryUtils;
import unnamed.TimestampFormatHolder;

/**
 * ANR信息
 */
public class ANRInfo {

    String sdkVersion;
    // ANR发生时的时间戳
    long anrTimestamp;
    String anrTime;
    /**
     * Reading from SystemClock.uptimeMillis(), a different clock from the wall-clock anrTimestamp,
     * so the two values cannot be compared directly.
     */
    long curTime;

    ReasonInfo anrReasonInfo;
    // handler历史任务信息
    List<HistoryTaskInfo> historyTaskInfoList;

    // 待执行task信息
    List<PendingTaskInfo> pendingTaskInfoList;

    // 正在执行的task信息
    RunningTaskInfo runningTaskInfo;

    // 系统繁忙task信息
    List<SystemBusyInfo> systemBusyInfoList;

    // 丢失线程汇总信息
    List<LostThreadSummaryInfo> lostThreadSummaryInfoList;

    /**
     * Extra header pairs; null on the no-arg path until addHeaderInfo, addAllHeaderInfo or
     * setHeaderInfo supplies a map, non-null right after build().
     */
    HashMap<String, Object> headerInfo;

    public ANRInfo() {
    }

    /**
     * A null reason counts as silent; otherwise ReasonInfo.isSilent() decides. Builder-made
     * reports start with ReasonInfo.UNKNOWN, so their result depends on that value unless
     * anrReasonInfo(...) replaced it.
     */
    public boolean isSilent() {
        ReasonInfo reasonInfo = getAnrReasonInfo();
        return reasonInfo == null || reasonInfo.isSilent();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public ReasonInfo getAnrReasonInfo() {
        return anrReasonInfo;
    }

    public ANRInfo setAnrReasonInfo(ReasonInfo anrReasonInfo) {
        this.anrReasonInfo = anrReasonInfo;
        return this;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public ANRInfo setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
        return this;
    }

    public ANRInfo setAnrTimestamp(long anrTimestamp) {
        this.anrTimestamp = anrTimestamp;
        return this;
    }

    public ANRInfo setAnrTime(String anrTime) {
        this.anrTime = anrTime;
        return this;
    }

    public ANRInfo setCurTime(long curTime) {
        this.curTime = curTime;
        return this;
    }

    public ANRInfo setHistoryTaskInfoList(List<HistoryTaskInfo> historyTaskInfoList) {
        this.historyTaskInfoList = historyTaskInfoList;
        return this;
    }

    public ANRInfo setPendingTaskInfoList(List<PendingTaskInfo> pendingTaskInfoList) {
        this.pendingTaskInfoList = pendingTaskInfoList;
        return this;
    }

    public ANRInfo setRunningTaskInfo(RunningTaskInfo runningTaskInfo) {
        this.runningTaskInfo = runningTaskInfo;
        return this;
    }

    public ANRInfo setSystemBusyInfoList(List<SystemBusyInfo> systemBusyInfoList) {
        this.systemBusyInfoList = systemBusyInfoList;
        return this;
    }

    public ANRInfo setLostThreadSummaryInfoList(List<LostThreadSummaryInfo> lostThreadSummaryInfoList) {
        this.lostThreadSummaryInfoList = lostThreadSummaryInfoList;
        return this;
    }

    public long getAnrTimestamp() {
        return anrTimestamp;
    }

    public String getAnrTime() {
        return anrTime;
    }

    public long getCurTime() {
        return curTime;
    }

    public List<HistoryTaskInfo> getHistoryTaskInfoList() {
        return historyTaskInfoList;
    }

    public List<PendingTaskInfo> getPendingTaskInfoList() {
        return pendingTaskInfoList;
    }

    public RunningTaskInfo getRunningTaskInfo() {
        return runningTaskInfo;
    }

    public List<SystemBusyInfo> getSystemBusyInfoList() {
        return systemBusyInfoList;
    }

    public List<LostThreadSummaryInfo> getLostThreadSummaryInfoList() {
        return lostThreadSummaryInfoList;
    }

    public HashMap<String, Object> getHeaderInfo() {
        return headerInfo;
    }

    public ANRInfo setHeaderInfo(HashMap<String, Object> headerInfo) {
        this.headerInfo = headerInfo;
        return this;
    }

    /**
     * Creates the map on first use; a repeated key overwrites the earlier value.
     */
    public void addHeaderInfo(String key, Object value) {
        if (headerInfo == null) headerInfo = new HashMap<String, Object>();
        headerInfo.put(key, value);
    }

    /**
     * Same lazy creation as addHeaderInfo; keys already present are overwritten by the incoming
     * map's values.
     */
    public void addAllHeaderInfo(Map<String, Object> map) {
        if (headerInfo == null) headerInfo = new HashMap<String, Object>();
        headerInfo.putAll(map);
    }

    /**
     * Returns null without touching the map when CanaryUtils.isMapEmpty says so; otherwise returns
     * HashMap.remove's result, which is also null for an absent key.
     */
    public Object removeHeaderInfo(String key) {
        if (CanaryUtils.isMapEmpty(headerInfo)) return null;
        return headerInfo.remove(key);
    }

    /**
     * Reached only through ANRInfo.newBuilder(). The time fields below are final initializers, so
     * they record when the Builder was created, not when build() runs.
     */
    public static final class Builder {

        private final String sdkVersion = "20220818";
        private final long anrTimestamp = System.currentTimeMillis();
        private final String anrTime = TimestampFormatHolder.timestampFormat.format(new Date(anrTimestamp));
        private final long curTime = SystemClock.uptimeMillis();

        /**
         * Default reason when anrReasonInfo(...) is never called; passing null later makes the
         * built report's isSilent() return true.
         */
        private ReasonInfo anrReasonInfo = ReasonInfo.UNKNOWN;
        private List<HistoryTaskInfo> historyTaskInfoList;
        private List<PendingTaskInfo> pendingTaskInfoList;
        private RunningTaskInfo runningTaskInfo;
        private List<SystemBusyInfo> systemBusyInfoList;
        private List<LostThreadSummaryInfo> lostThreadSummaryInfoList;

        /**
         * This one map instance goes into each ANRInfo built from this Builder, so such reports
         * share it and header changes on one show on the others.
         */
        private final HashMap<String, Object> headerInfo = new HashMap<String, Object>();

        private Builder() { }

        /**
         * Each call returns a new ANRInfo with the same timestamps, because they were fixed at
         * Builder creation.
         */
        public final ANRInfo build() {
            return new ANRInfo(this);
        }

        public final Builder anrReasonInfo(ReasonInfo reasonInfo) {
            this.anrReasonInfo = reasonInfo;
            return this;
        }

        public final Builder historyTaskInfoList(List<HistoryTaskInfo> historyTaskInfoList) {
            this.historyTaskInfoList = historyTaskInfoList;
            return this;
        }

        public final Builder pendingTaskInfoList(List<PendingTaskInfo> pendingTaskInfoList) {
            this.pendingTaskInfoList = pendingTaskInfoList;
            return this;
        }

        public final Builder runningTaskInfo(RunningTaskInfo runningTaskInfo) {
            this.runningTaskInfo = runningTaskInfo;
            return this;
        }

        public final Builder systemBusyInfoList(List<SystemBusyInfo> systemBusyInfoList) {
            this.systemBusyInfoList = systemBusyInfoList;
            return this;
        }

        public final Builder lostThreadSummaryInfoList(List<LostThreadSummaryInfo> lostThreadSummaryInfoList) {
            this.lostThreadSummaryInfoList = lostThreadSummaryInfoList;
            return this;
        }
    }

    /**
     * Lists and the header map are stored by reference, not copied.
     */
    private ANRInfo(Builder builder) {
        setSdkVersion("20220818");
        setAnrTimestamp(builder.anrTimestamp);
        setAnrTime(builder.anrTime);
        setCurTime(builder.curTime);
        setAnrReasonInfo(builder.anrReasonInfo);
        setHistoryTaskInfoList(builder.historyTaskInfoList);
        setPendingTaskInfoList(builder.pendingTaskInfoList);
        setRunningTaskInfo(builder.runningTaskInfo);
        setSystemBusyInfoList(builder.systemBusyInfoList);
        setLostThreadSummaryInfoList(builder.lostThreadSummaryInfoList);
        setHeaderInfo(builder.headerInfo);
    }
}
