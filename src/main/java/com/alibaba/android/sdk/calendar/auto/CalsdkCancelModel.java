package com.alibaba.android.sdk.calendar.auto;

/** An organizer's cancel of an event, as the calendar SDK takes it. */
public final class CalsdkCancelModel {
    public final String folderId;
    public final String uniqueId;
    public final String recurrenceId;
    public final String scope;
    public final String comment;

    public CalsdkCancelModel(String folderId, String uniqueId, String recurrenceId, String scope, String comment) {
        this.folderId = folderId;
        this.uniqueId = uniqueId;
        this.recurrenceId = recurrenceId;
        this.scope = scope;
        this.comment = comment;
    }
}
