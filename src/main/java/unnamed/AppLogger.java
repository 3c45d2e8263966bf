/*
 * Formats log messages as "[key]" followed by the varargs joined by CommonUtils.getAppendString,
 * and sends them to AvLog under a tag for each area. logGeneral delegates to logWithTag.
 * logHomePop also echoes the same text to Android's error log. logLaunch adds the activity's hash
 * code inside the brackets.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.alibaba.doraemon.utils.CommonUtils;

/**
 * The setup logger interface that provides global project-wide logging.
 */
public final class AppLogger {

    /**
     * general 级别
     *
     * @param key
     */
    public static void logGeneral(String key, Object... o) {
        // The varargs arrive here as an array, so logWithTag takes Object[] directly.
        logWithTag("general", key, o);
    }

    public static void logWithTag(String tag, String key, Object[] o) {
        String logString = CommonUtils.getAppendString(o);
        // The key is used twice: once as AvLog's second argument, and once inside the brackets of
        // the message text.
        AvLog.log(tag, key, StringUtils2.concat(new String[]{"[", key, "]", logString}));
    }

    /**
     * home pop模块 级别
     */
    public static void logHomePop(String key, Object... o) {
        String logString = CommonUtils.getAppendString(o);
        // The message is built once and shared by both outputs below, so AvLog and logcat show
        // identical text.
        String logInfo = StringUtils2.concat(new String[]{"[", key, "]", logString});
        AvLog.log("home_pop", key, logInfo);
        // The home_pop tag is used for logcat too, and a null throwable means no stack trace is
        // printed.
        Log.e("home_pop", logInfo, null);
    }

    public static void logLaunch(final Activity activity, final String key, Object... o) {
        String logString = CommonUtils.getAppendString(o);
        // The activity must be non-null because hashCode is called on it. For example, key
        // "resume" with hash 1234 gives "[resume-1234]" followed by the joined arguments.
        AvLog.log("launch_home", key, StringUtils2.concat(new String[]{"[", key,
                "-" + String.valueOf(activity.hashCode()) + "]", logString}));
    }
}
