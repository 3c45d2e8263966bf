/*
 * Carries a service, a delete request and a callback so the removal can run as a Runnable. run
 * unpacks the request into removeInstances, passes false as its fifth argument, and hands the
 * callback on unchanged.
 */
package unnamed;

import com.alibaba.wukong.Callback;

/** Runs a delete on the calendar service's thread. */
final class DeleteCalendarTask implements Runnable {
    final CalendarEventService service;
    final DeleteCalendarRequest request;
    final Callback callback;

    DeleteCalendarTask(CalendarEventService service, DeleteCalendarRequest request, Callback callback) {
        this.service = service;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        service.removeInstances(request.folderId, request.uniqueId, request.recurrenceId, request.scope, false, callback);
    }
}
