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
}
