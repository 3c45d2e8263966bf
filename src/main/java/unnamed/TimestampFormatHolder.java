/*
 * Shared formatter producing dash-joined year-month-day-hour-minute-second text, always in the
 * fixed GMT+8 zone regardless of the device zone. SimpleDateFormat keeps mutable state, so
 * concurrent users must synchronize around it.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 时间戳格式
 *
 */
public final class TimestampFormatHolder {

    public static final SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss",
            Locale.getDefault());

    static {
        timestampFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
    }
}
