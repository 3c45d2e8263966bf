/*
 * Describes one operation on a calendar item: unique id, recurrence id, action, scope, own
 * response status, reason, a nested option model, notification type, group conversation id, local
 * creation time, an extension map and two related unique ids. Values sit in public fields read by
 * getters and printed by toString. The no-argument constructor leaves responseStatus at 1,
 * notificationType at 0, localCreateTime at -1 and every reference null. The full constructor
 * stores all thirteen arguments unchecked.
 */
package com.alibaba.android.sdk.calendar.auto;

import java.util.HashMap;

public final class CalsdkOperateModel {

    public String uniqueId;

    /**
     * Null unless set, since neither constructor fills it in by default.
     */
    public String recurrenceId;

    /**
     * Kept as a free string, so which actions exist is not checked here.
     */
    public String action;

    public String scope;

    /**
     * Starts at 1, not 0, under the no-argument constructor.
     */
    public int responseStatus = 1;

    public String reason;

    /**
     * Holds a CalsdkOptionModel by reference; null means no option model was given.
     */
    public CalsdkOptionModel option;

    /**
     * Starts at 0; the getter's comment marks it as an enumeration, but any int is accepted.
     */
    public int notificationType = 0;

    public String groupCid;

    /**
     * 0xFFFFFFFFFFFFFFFFL is the long -1, the starting value when no time is passed.
     */
    public long localCreateTime = 0xFFFFFFFFFFFFFFFFL;

    /**
     * Kept by reference and null by default.
     */
    public HashMap<String, String> extension;

    /**
     * Null by default, like nextUniqueId; the full constructor takes both as its last two
     * arguments.
     */
    public String referUniqueId;

    public String nextUniqueId;

    public CalsdkOperateModel() {
    }

    /**
     * Copies all thirteen arguments as given, with the option model and map kept by reference, so
     * a caller's later changes to them show through the getters.
     */
    public CalsdkOperateModel(
            String uniqueId,
            String recurrenceId,
            String action,
            String scope,
            int responseStatus,
            String reason,
            CalsdkOptionModel option,
            int notificationType,
            String groupCid,
            long localCreateTime,
            HashMap<String, String> extension,
            String referUniqueId,
            String nextUniqueId) {
        this.uniqueId = uniqueId;
        this.recurrenceId = recurrenceId;
        this.action = action;
        this.scope = scope;
        this.responseStatus = responseStatus;
        this.reason = reason;
        this.option = option;
        this.notificationType = notificationType;
        this.groupCid = groupCid;
        this.localCreateTime = localCreateTime;
        this.extension = extension;
        this.referUniqueId = referUniqueId;
        this.nextUniqueId = nextUniqueId;
    }

    /**
     *
     * 整个链路ID
     */
    public final String getUniqueId() {
        return uniqueId;
    }

    /**
     *
     * 重复日程ID
     */
    public final String getRecurrenceId() {
        return recurrenceId;
    }

    /**
     *
     * 操作
     */
    public final String getAction() {
        return action;
    }

    public final String getScope() {
        return scope;
    }

    /**
     *
     * 自己的响应状态
     */
    public final int getResponseStatus() {
        return responseStatus;
    }

    /**
     *
     * 拒绝原因
     */
    public final String getReason() {
        return reason;
    }

    /**
     *
     * 音视频相关操作
     */
    public final CalsdkOptionModel getOption() {
        return option;
    }

    /**
     *
     * 通知类型，枚举
     */
    public final int getNotificationType() {
        return notificationType;
    }

    /**
     *
     * 群会话
     */
    public final String getGroupCid() {
        return groupCid;
    }

    /**
     *
     * 本地创建时间
     */
    public final long getLocalCreateTime() {
        return localCreateTime;
    }

    public final HashMap<String, String> getExtension() {
        return extension;
    }

    public final String getReferUniqueId() {
        return referUniqueId;
    }

    public final String getNextUniqueId() {
        return nextUniqueId;
    }

    /**
     * Prints all thirteen fields in declaration order; the option model prints through its own
     * toString and null references print as "null".
     */
    @Override
    public final String toString() {
        return "CalsdkOperateModel{" +
                "uniqueId=" + uniqueId +
                "," + "recurrenceId=" + recurrenceId +
                "," + "action=" + action +
                "," + "scope=" + scope +
                "," + "responseStatus=" + responseStatus +
                "," + "reason=" + reason +
                "," + "option=" + option +
                "," + "notificationType=" + notificationType +
                "," + "groupCid=" + groupCid +
                "," + "localCreateTime=" + localCreateTime +
                "," + "extension=" + extension +
                "," + "referUniqueId=" + referUniqueId +
                "," + "nextUniqueId=" + nextUniqueId +
        "}";
    }

}
