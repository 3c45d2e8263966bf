// Stand-in for the media SDK's date formats: report times in the server's zone (Asia/Shanghai).
package owt.base.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public final class DateFormats {
    public static final SimpleDateFormat SHANGHAI = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

    static {
        SHANGHAI.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    private DateFormats() {
    }
}
