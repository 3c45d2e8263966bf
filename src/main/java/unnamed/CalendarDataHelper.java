package unnamed;

import com.alibaba.android.calendar.data.callback.SingleCallback;

/** Which calendar the home shows as the user's own: the user's choice is kept in the local store. */
public final class CalendarDataHelper {
    static final String KEY_DATA_SOURCE = "pref_key_calendar_data_source";
    static final String MY_CALENDAR = "my_calendar";
    private static final CalendarDataHelper INSTANCE = new CalendarDataHelper();

    public static CalendarDataHelper getInstance() {
        return INSTANCE;
    }

    /** The data source of the user's own calendar. */
    public static String getDataSource() {
        return MY_CALENDAR;
    }

    /** Answers (Boolean) whether the user has selected their own calendar as the home's data source. */
    public void addCallback(SingleCallback callback) {
        callback.onResult(MY_CALENDAR.equals(LocalStorage.getString(KEY_DATA_SOURCE, null)));
    }
}
