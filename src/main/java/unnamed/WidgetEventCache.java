package unnamed;

import com.alibaba.android.calendar.data.idl.model.CalendarEventBaseListModel;

/** The events the calendar widget showed last, shown again while there is no network. */
public final class WidgetEventCache {
    private static final WidgetEventCache INSTANCE = new WidgetEventCache();

    public volatile CalendarEventBaseListModel eventList;

    private WidgetEventCache() {
    }

    public static WidgetEventCache getInstance() {
        return INSTANCE;
    }
}
