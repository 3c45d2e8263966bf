package unnamed;

import com.alibaba.android.calendar.data.idl.service.CalendarIService;

/** The calendar server's RPC services; keeps the name of the last request made. */
public final class CalendarIdlService {
    private static final CalendarIdlService INSTANCE = new CalendarIdlService();
    public final CalendarIService calendarService = new CalendarIService();
    public volatile String lastRequest;

    public static CalendarIdlService getInstance() {
        return INSTANCE;
    }

    public void markRequest(String name) {
        lastRequest = name;
        CalendarLog.log(false, "[CalendarIdlService] request ", name);
    }
}
