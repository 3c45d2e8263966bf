/*
 * Carries a cancel request to the calendar service's thread, where run() turns it into a
 * removeInstances call.
 */
package unnamed;

import com.alibaba.wukong.Callback;

/** Runs a cancel on the calendar service's thread. */
final class CancelCalendarTask implements Runnable {
    final CalendarEventService service;
    final CancelCalendarRequest request;
    final Callback callback;

    CancelCalendarTask(CalendarEventService service, CancelCalendarRequest request, Callback callback) {
        this.service = service;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Forwards the request's folder, unique id, recurrence id and scope with true as the flag.
        // The request's comment is not passed to this call, and the callback goes on to
        // removeInstances unchanged.
        service.removeInstances(request.folderId, request.uniqueId, request.recurrenceId, request.scope, true, callback);
    }
}
