/*
 * Funnels the user module's logging: the text methods go to android.util.Log at info or error
 * level, while the Context-taking methods commit a success rate point under module "user" to the
 * Doraemon STATISTICS artifact.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.statistics.Statistics;

/** The user module's logger: log lines go to the log, tracked steps and events to the statistics as "user" points. */
public final class EventLogger {
    private static final String TAG = "user";

    private EventLogger() {
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void info(String message) {
        log(message);
    }

    public static void log(String tag, String format, Object... args) {
        // With no args the format is logged as is, so a percent sign in a plain message is not
        // treated as a format.
        Log.i(tag, args.length == 0 ? format : String.format(format, args));
    }

    public static void logWithTag(String tag, String message, Object... args) {
        log(tag, message, args);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void error(String tag, String message, Object... args) {
        // Args here are appended as an array string rather than formatted, e.g. ("x", 1, 2) logs
        // "x[1, 2]".
        Log.e(tag, args.length == 0 ? message : message + java.util.Arrays.toString(args));
    }

    /**
     * The statistics artifact is looked up from Doraemon on each call and cast to Statistics.
     */
    public static void trackEvent(Context context, String event) {
        ((Statistics) Doraemon.getArtifact("STATISTICS")).commitRateSuccess(TAG, event, null);
    }

    public static void trackStep(Context context, String step) {
        trackEvent(context, step);
    }

    public static void log(Context context, String event) {
        trackEvent(context, event);
    }

    /**
     * The event name becomes the log tag.
     */
    public static void logEvent(String event, String format, Object... args) {
        log(event, format, args);
    }
}
