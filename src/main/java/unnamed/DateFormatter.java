package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Date texts shown to the user, in the device's language. */
public final class DateFormatter {
    private DateFormatter() {
    }

    /** The day of the week, e.g. "Wednesday". */
    public static String formatWeekday(long millis) {
        return new SimpleDateFormat("EEEE", Locale.getDefault()).format(new Date(millis));
    }

    /** The date, e.g. "2024-03-05". */
    public static String formatDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
    }

    /** The time of day, e.g. "09:05". */
    public static String formatTime(long millis) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    /** A meeting's time, e.g. "2024-03-05 09:00 - 10:30". */
    public static String formatTimeRange(long start, long end) {
        return formatDate(start) + " " + formatTime(start) + " - " + formatTime(end);
    }

    /** A deadline, e.g. "2024-03-05 18:00". */
    public static String formatDeadlineTime(long millis) {
        return formatDate(millis) + " " + formatTime(millis);
    }
}
