/*
 * Holds the four values that name an event instance and how far a delete reaches. build turns them
 * into the calendar SDK's delete model, passing them in the same order.
 */
package unnamed;

import com.alibaba.android.sdk.calendar.auto.CalsdkDeleteModel;

/** An attendee removes an event (for a repeat scope) from their calendar. */
public final class DeleteCalendarRequest {
    public final String folderId;
    public final String uniqueId;
    public final String recurrenceId;
    public final String scope;

    public DeleteCalendarRequest(String folderId, String uniqueId, String recurrenceId, String scope) {
        this.folderId = folderId;
        this.uniqueId = uniqueId;
        this.recurrenceId = recurrenceId;
        this.scope = scope;
    }

    public CalsdkDeleteModel build() {
        return new CalsdkDeleteModel(folderId, uniqueId, recurrenceId, scope);
    }
}
