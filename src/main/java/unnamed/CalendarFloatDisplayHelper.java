/*
 * Resolves resource ids through the application context from AppContextHolder into a new header on
 * the display object; the wrap methods return their argument unchanged.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.dingtalkbase.floatwindow.FloatDisplayAsyncObject;

/** Fills the parts of a calendar alert's float window. */
public final class CalendarFloatDisplayHelper {
    private CalendarFloatDisplayHelper() {
    }

    public static Context getContext() {
        return AppContextHolder.getInstance().getContext();
    }

    /**
     * Each call builds a fresh header and replaces display.header; getColor on Context needs API
     * 23 or later.
     */
    public static void applyHeader(FloatDisplayAsyncObject display, int iconRes, int iconColorRes, int titleRes, int titleColorRes, boolean closable) {
        FloatDisplayAsyncObject.Header header = new FloatDisplayAsyncObject.Header();
        header.icon = getContext().getString(iconRes);
        header.iconColor = getContext().getColor(iconColorRes);
        header.title = getContext().getString(titleRes);
        header.titleColor = getContext().getColor(titleColorRes);
        header.closable = closable;
        display.header = header;
    }

    /**
     * Identity pass-through: the same content object comes back.
     */
    public static FloatDisplayAsyncObject.Content wrapContent(FloatDisplayAsyncObject.Content content) {
        return content;
    }

    public static FloatDisplayAsyncObject.ActionArea wrapActionArea(FloatDisplayAsyncObject.ActionArea actionArea) {
        return actionArea;
    }
}
