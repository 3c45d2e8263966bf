/*
 * Sends log messages to one static Logger once setLogger has supplied it; with none set, warnings
 * and errors fall back to android.util.Log and debug and info messages are dropped. The d, i, w
 * and e helpers always tag entries as LogType.ALL, while log lets the caller choose both type and
 * level. logThrowable takes a separate route chosen by the flag set through setOptCofLog.
 */
package owt.base.log;

import android.util.Log;

/**
 *  OwtLog is a generic logger for Owt.
 *
 *  To use the Owt, you can either setup a Logger for OwtLog, or you can use system Logger instead.
 */
public class OwtLog {

    private static final String MODULE = "OWT";
    /**
     * Shared by every caller in the process; null selects the fallback branches below.
     */
    private static Logger sLogger;
    private static boolean mOptConfLog = false;

    public static void setLogger(Logger logger) {
        sLogger = logger;
    }

    public static boolean isEnabled() {
        return sLogger != null;
    }


    public static void d(String tag, String message) {
        if (sLogger != null) {
            sLogger.log(Logger.LogType.ALL, Logger.LogLevel.Debug, tag, message);
        }
    }

    public static void i(String tag, String message) {
        if (sLogger != null) {
            sLogger.log(Logger.LogType.ALL, Logger.LogLevel.Info, tag, message);
        }
    }

    public static void w(String tag, String message) {
        if (sLogger != null) {
            sLogger.log(Logger.LogType.ALL, Logger.LogLevel.Warning, tag, message);
        } else {
            // The fallback prefixes the module name, so a message "x" is written as "OWT: x".
            Log.w(tag, MODULE + ": " + message);
        }
    }

    public static void e(String tag, String message) {
        if (sLogger != null) {
            sLogger.log(Logger.LogType.ALL, Logger.LogLevel.Error, tag, message);
        } else {
            Log.e(tag, MODULE + ": " + message);
        }
    }

    public static void log(Logger.LogType type, Logger.LogLevel level, String tag, String message) {
        if (sLogger != null) {
            sLogger.log(type, level, tag, message);
        } else {
            // Unlike w and e, this fallback adds no module prefix, and Info or Debug messages are
            // discarded.
            switch (level) {
                case Warning:
                    Log.w(tag, message);
                    break;
                case Error:
                    Log.e(tag, message);
                    break;
                case Info:
                case Debug:
                default:
                    break;

            }
        }
    }

    public interface Logger {

        enum LogLevel {
            Debug,
            Info,
            Warning,
            Error,
        }

        enum LogType {
            ALL,
            WEBRTC,
            FIRE_EYE,
        }

        void log(LogType type, LogLevel level, String tag, String message);
    }

    public static void setOptCofLog(boolean opt) {
        mOptConfLog = opt;
    }

    public static void logThrowable(String tag, Throwable throwable) {
        // With the flag off, the trace goes to standard error and a null throwable prints nothing;
        // with it on, the trace goes through e, so it reaches the Logger or Log.e.
        if (!mOptConfLog) {
            if (null != throwable) {
                throwable.printStackTrace();
            }
        } else {
            e(tag, Log.getStackTraceString(throwable));
        }
    }

}
