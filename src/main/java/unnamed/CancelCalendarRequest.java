package unnamed;

import com.alibaba.android.sdk.calendar.auto.CalsdkCancelModel;

/** The organizer cancels an event (for a repeat scope) with a note to the attendees. */
public final class CancelCalendarRequest {
    public final String folderId;
    public final String uniqueId;
    public final String recurrenceId;
    public final String scope;
    public final String comment;

    public CancelCalendarRequest(String folderId, String uniqueId, String recurrenceId, String scope, String comment) {
        this.folderId = folderId;
        this.uniqueId = uniqueId;
        this.recurrenceId = recurrenceId;
        this.scope = scope;
        this.comment = comment;
    }

    public CalsdkCancelModel build() {
        return new CalsdkCancelModel(folderId, uniqueId, recurrenceId, scope, comment);
    }
}
