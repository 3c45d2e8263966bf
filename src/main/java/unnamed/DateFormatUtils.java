package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Date texts of the calendar's logs and pages. */
public final class DateFormatUtils {
    private DateFormatUtils() {
    }

    /** "yyyy-MM-dd HH:mm:ss" in the device's time zone. */
    public static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    /** "MM-dd" in the device's time zone. */
    public static String formatDay(long millis) {
        return new SimpleDateFormat("MM-dd", Locale.US).format(new Date(millis));
    }

    /** "yyyy-MM-dd", the date an all-day event shows. */
    public static String formatDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(millis));
    }

    /** "yyyy-MM-dd HH:mm-HH:mm" within one day, else both ends with their dates. */
    public static String formatTimeRange(long startMillis, long endMillis) {
        String start = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(startMillis));
        String endPattern = getDayStart(startMillis) == getDayStart(endMillis) ? "HH:mm" : "yyyy-MM-dd HH:mm";
        return start + "-" + new SimpleDateFormat(endPattern, Locale.US).format(new Date(endMillis));
    }

    /** "HH:mm" in the device's time zone. */
    public static String formatTime(long millis) {
        return DateFormatter.formatTime(millis);
    }

    /** The day the calendar's pages show now. */
    public static long currentTime;

    public static void setCurrentTime(long millis) {
        currentTime = millis;
    }

    /** 00:00 of the day, in the device's time zone. */
    public static long getDayStart(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return CalendarDayUtils.startOfDay(calendar).getTimeInMillis();
    }
}
