// Stand-in for the Doraemon library's common helpers (string joining, stack text, app uid).
package com.alibaba.doraemon.utils;

import android.content.Context;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class CommonUtils {
    private CommonUtils() {
    }

    /** The parts joined as they print, null as "null". */
    public static String getAppendString(Object... parts) {
        StringBuilder sb = new StringBuilder();
        if (parts != null) {
            for (Object part : parts) {
                sb.append(part);
            }
        }
        return sb.toString();
    }

    /** The throwable's stack trace as text. */
    public static String getStackMsg(Throwable t) {
        if (t == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        t.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    public static void printStackTrace(String tag, Throwable t) {
        Log.e(tag, getStackMsg(t));
    }

    public static int getApplicationUid(Context context) {
        return context == null ? -1 : context.getApplicationInfo().uid;
    }
}
