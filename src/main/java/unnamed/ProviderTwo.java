package unnamed;

/** The calendar home's provider of the calendar UI's log lines, written to the calendar log. */
public class ProviderTwo extends LogSink {
    @Override
    public void log(String... params) {
        CalendarLog.log(false, params);
    }
}
