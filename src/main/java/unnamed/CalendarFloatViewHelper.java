package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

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
        viewDetail.clickListener = new OpenAlertLinkClick(alert);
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

    /** A tap on a reminder alert: opens its event. The float window closes. */
    static final class OpenReminderClick implements View.OnClickListener {
        final CalendarAlertObject alert;

        OpenReminderClick(CalendarAlertObject alert) {
            this.alert = alert;
        }

        @Override
        public void onClick(View view) {
            CalendarFloatViewHelper.openAndDismiss(view.getContext(), alert.id);
        }
    }

    /** A tap on a journal alert: opens the journal. The float window closes. */
    static final class OpenJournalClick implements View.OnClickListener {
        final CalendarAlertObject alert;

        OpenJournalClick(CalendarAlertObject alert) {
            this.alert = alert;
        }

        @Override
        public void onClick(View view) {
            CalendarFloatViewHelper.openAndDismiss(view.getContext(), alert.id);
        }
    }

    /** A tap on an upcoming-event alert: opens the event. The float window closes. */
    static final class OpenUpcomingEventClick implements View.OnClickListener {
        final CalendarObject calendar;

        OpenUpcomingEventClick(CalendarObject calendar) {
            this.calendar = calendar;
        }

        @Override
        public void onClick(View view) {
            CalendarFloatViewHelper.openAndDismiss(view.getContext(), calendar.calendarId);
        }
    }

    /** A tap on an alert: opens its event. The float window closes. */
    static final class OpenAlertClick implements View.OnClickListener {
        final CalendarAlertObject alert;

        OpenAlertClick(CalendarAlertObject alert) {
            this.alert = alert;
        }

        @Override
        public void onClick(View view) {
            CalendarFloatViewHelper.openAndDismiss(view.getContext(), alert.id);
        }
    }

    /** "Write now" of a journal alert: opens the journal. The float window closes. */
    static final class WriteJournalNowClick implements View.OnClickListener {
        final CalendarAlertObject alert;

        WriteJournalNowClick(CalendarAlertObject alert) {
            this.alert = alert;
        }

        @Override
        public void onClick(View view) {
            CalendarFloatViewHelper.openAndDismiss(view.getContext(), alert.id);
        }
    }

    /** "Later" of a journal alert: closes the float window. */
    static final class JournalLaterClick implements View.OnClickListener {
        final CalendarAlertObject alert;

        JournalLaterClick(CalendarAlertObject alert, Resources resources) {
            this.alert = alert;
        }

        @Override
        public void onClick(View view) {
            CalendarFloatViewHelper.dismiss(alert.id);
        }
    }

    /** The link of an alert: opens its event. The float window closes. */
    static final class OpenAlertLinkClick implements View.OnClickListener {
        final CalendarAlertObject alert;

        OpenAlertLinkClick(CalendarAlertObject alert) {
            this.alert = alert;
        }

        @Override
        public void onClick(View view) {
            CalendarFloatViewHelper.openAndDismiss(view.getContext(), alert.id);
        }
    }
}
