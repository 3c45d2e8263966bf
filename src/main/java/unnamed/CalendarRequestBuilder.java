/*
 * Models an attendee's reply to one calendar event, for a given repeat scope, and turns it into
 * the calendar SDK's response model. The constructor is private, so the three static factories are
 * the only way to build one, and each factory fixes the action code. build() then copies the
 * target's ids together with the scope, action and comment into a CalsdkResponseActionModel.
 */
package unnamed;

import com.alibaba.android.sdk.calendar.auto.CalsdkResponseActionModel;

/** An attendee's answer to an event (accept, tentative, or reject with a comment) for a repeat scope. */
public final class CalendarRequestBuilder {
    /**
     * The action codes that build() passes to the SDK; each factory hard-wires exactly one of
     * them.
     */
    public static final int ACCEPT = 1;
    public static final int TENTATIVE = 2;
    public static final int REJECT = 3;

    /**
     * Supplies folderId, uniqueId and recurrenceId, which are read only when build() is called,
     * not when the reply is created.
     */
    public final CalendarEventTarget target;
    public final String scope;
    public final int action;
    public final String comment;

    private CalendarRequestBuilder(CalendarEventTarget target, String scope, int action, String comment) {
        this.target = target;
        this.scope = scope;
        this.action = action;
        this.comment = comment;
    }

    /**
     * Gives action ACCEPT (1) with an empty comment, so a plain accept never sends a note.
     */
    public static CalendarRequestBuilder create(CalendarEventTarget target, String scope) {
        return new CalendarRequestBuilder(target, scope, ACCEPT, "");
    }

    /**
     * Gives action TENTATIVE (2) with an empty comment.
     */
    public static CalendarRequestBuilder createDefault(CalendarEventTarget target, String scope) {
        return new CalendarRequestBuilder(target, scope, TENTATIVE, "");
    }

    /**
     * Gives action REJECT (3); this is the only factory that carries a caller-supplied comment.
     */
    public static CalendarRequestBuilder createWithComment(CalendarEventTarget target, String scope, String comment) {
        return new CalendarRequestBuilder(target, scope, REJECT, comment);
    }

    /** The calendar SDK's form of the answer. */
    public CalsdkResponseActionModel build() {
        return new CalsdkResponseActionModel(target.folderId, target.uniqueId, target.recurrenceId, scope, action, comment);
    }
}
