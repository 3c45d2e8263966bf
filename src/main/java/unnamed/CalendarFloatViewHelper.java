package unnamed;

import android.content.Context;

import com.alibaba.android.calendar.data.object.CalendarAlertObject;
import com.alibaba.android.dingtalkbase.floatwindow.FloatDisplayAsyncObject;

import java.util.ArrayList;

/** Fills the parts of a pushed calendar alert's float window. */
public final class CalendarFloatViewHelper {
    private CalendarFloatViewHelper() {
    }

    public static Context getContext() {
        return CalendarFloatDisplayHelper.getContext();
    }

    public static void setHeader(FloatDisplayAsyncObject display, int iconRes, int iconColorRes, int titleRes, int titleColorRes, boolean closable) {
        CalendarFloatDisplayHelper.applyHeader(display, iconRes, iconColorRes, titleRes, titleColorRes, closable);
    }

    public static FloatDisplayAsyncObject.Header wrapHeader(FloatDisplayAsyncObject.Header header) {
        return header;
    }

    public static FloatDisplayAsyncObject.Body wrapBody(FloatDisplayAsyncObject.Body body) {
        return body;
    }

    public static FloatDisplayAsyncObject.Footer wrapFooter(FloatDisplayAsyncObject.Footer footer) {
        return footer;
    }

    /** A reminder's footer: one link that opens the alert's event. */
    public static void setRemindFooter(FloatDisplayAsyncObject display, CalendarAlertObject alert) {
        FloatDisplayAsyncObject.Footer footer = new FloatDisplayAsyncObject.Footer();
        display.footer = wrapFooter(footer);
        footer.actions = new ArrayList<>();
        FloatDisplayAsyncObject.Action viewDetail = new FloatDisplayAsyncObject.Action();
        viewDetail.text = getContext().getString(R.string.dt_calendar_alert_view_detail);
        viewDetail.style = FloatDisplayAsyncObject.ActionStyle.LINK;
        viewDetail.clickListener = new CalendarFloatViewHelper$9(alert);
        footer.actions.add(viewDetail);
    }

    /** Opens the alert's event and closes its float window. */
    static void openAndDismiss(Context context, long calendarId) {
        CalendarRouter.openAlertDetail(context, calendarId);
        dismiss(calendarId);
    }

    static void dismiss(long calendarId) {
        com.alibaba.android.dingtalkbase.floatwindow.FloatWindowManager.getInstance().dismiss(9, String.valueOf(calendarId));
    }
}
