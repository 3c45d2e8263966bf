/*
 * Writes error reports to the system log at error level under one tag, either from an ErrorReport
 * object or from loose parts.
 */
package unnamed;

import android.util.Log;

import java.util.Map;

/** Reports an error the app met: to the system log under "ErrorReporter". */
public final class ErrorReporter {
    static final String TAG = "ErrorReporter";

    private static final ErrorReporter INSTANCE = new ErrorReporter();

    private ErrorReporter() {
    }

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public void report(ErrorReport report) {
        if (report != null) {
            // A null report is dropped, and params are appended only when present, e.g. module
            // "im", code 5, message "fail" with no params logs "im 5: fail".
            Log.e(TAG, report.module + " " + report.code + ": " + report.message + (report.params != null ? " " + report.params : ""));
        }
    }

    public static void report(String where, String message, String detail) {
        Log.e(TAG, where + ": " + message + " (" + detail + ")");
    }

    public static void report(int code, String message, Map<String, String> params) {
        // Unlike the instance method, null params are printed here as "null".
        Log.e(TAG, code + ": " + message + " " + params);
    }
}
