package unnamed;

import android.content.Context;
import android.text.format.DateUtils;

import java.util.Calendar;

/** Date labels of the calendar views. */
public final class CalendarDateUtils {
    private CalendarDateUtils() {
    }

    /** The label of a week from its first to its last day, in the device's locale (e.g. "Dec 14 – 20"). */
    public static String getWeekRange(Context context, Calendar first, Calendar last) {
        return DateUtils.formatDateRange(context, first.getTimeInMillis(), last.getTimeInMillis() + 1,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_MONTH | DateUtils.FORMAT_NO_YEAR);
    }
}
