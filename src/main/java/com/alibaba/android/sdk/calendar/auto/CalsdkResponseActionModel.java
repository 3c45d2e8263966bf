/*
 * Holds one answer to an event as six final fields, each set once by the constructor and passed on
 * unchanged.
 */
package com.alibaba.android.sdk.calendar.auto;

/** An attendee's answer to an event, as the calendar SDK takes it. */
public final class CalsdkResponseActionModel {
    public final String folderId;
    public final String uniqueId;
    public final String recurrenceId;
    public final String scope;
    /**
     * The constructor stores any int here, as no range is checked in this class.
     */
    public final int action;
    public final String comment;

    public CalsdkResponseActionModel(String folderId, String uniqueId, String recurrenceId, String scope, int action, String comment) {
        this.folderId = folderId;
        this.uniqueId = uniqueId;
        this.recurrenceId = recurrenceId;
        this.scope = scope;
        this.action = action;
        this.comment = comment;
    }
}
