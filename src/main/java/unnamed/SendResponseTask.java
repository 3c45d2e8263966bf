package unnamed;

/** Sends a notice's read answer through the event service; its result is not reported. */
final class SendResponseTask implements Runnable {
    final CalendarEventService service;
    final CalendarResponseRequest request;

    SendResponseTask(CalendarEventService service, CalendarResponseRequest request) {
        this.service = service;
        this.request = request;
    }

    @Override
    public void run() {
        service.sendResponse(request);
    }
}
