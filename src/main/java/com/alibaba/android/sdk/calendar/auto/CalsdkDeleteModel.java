package com.alibaba.android.sdk.calendar.auto;

/** An attendee's delete of an event, as the calendar SDK takes it. */
public final class CalsdkDeleteModel {
    public final String folderId;
    public final String uniqueId;
    public final String recurrenceId;
    public final String scope;

    public CalsdkDeleteModel(String folderId, String uniqueId, String recurrenceId, String scope) {
        this.folderId = folderId;
        this.uniqueId = uniqueId;
        this.recurrenceId = recurrenceId;
        this.scope = scope;
    }
}
