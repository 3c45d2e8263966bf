/*
 * Callback for the repeat-scope confirm dialog that accepts an event. When useCalendarScope is set
 * it calls CalendarEventActions.acceptEvent with scope ONE or ALL; otherwise it calls
 * acceptDingEvent with the stored dingId and mode 2 for one occurrence or mode 1 for all.
 */
package unnamed;

import android.app.Activity;

import com.alibaba.android.calendar.base.model.enumeration.EnumCalendarScope;
import com.alibaba.android.calendar.util.RepeatMeetingOperationConfirmDialogUtil;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

/**
 * Accepts an event for the repeat scope the user picks.
 */
public final class RepeatConfirmCallback implements RepeatMeetingOperationConfirmDialogUtil.RepeatMeetingOperationConfirmCallback {
    /**
     * Picks the calendar-scope accept over the ding accept. dingId is read only when this is
     * false.
     */
    final boolean useCalendarScope;
    final Activity activity;
    final CalendarEventTarget target;
    final ApiEventListener listener;
    final long dingId;

    public RepeatConfirmCallback(boolean z, Activity activity, CalendarEventTarget target, ApiEventListener apiEventListener, long j) {
        this.useCalendarScope = z;
        this.activity = activity;
        this.target = target;
        this.listener = apiEventListener;
        this.dingId = j;
    }

    @Override
    public final void onChooseOnlyOne() {
        if (this.useCalendarScope) {
            CalendarEventActions.acceptEvent(this.activity, this.target, EnumCalendarScope.ONE.getValue(), this.listener);
        } else {
            CalendarEventActions.acceptDingEvent(this.activity, this.target, this.dingId, 2, this.listener);
        }
    }

    @Override
    public final void onChooseFollowAll() {
        if (this.useCalendarScope) {
            CalendarEventActions.acceptEvent(this.activity, this.target, EnumCalendarScope.ALL.getValue(), this.listener);
        } else {
            CalendarEventActions.acceptDingEvent(this.activity, this.target, this.dingId, 1, this.listener);
        }
    }

    /**
     * Cancelling the dialog is reported to the listener, if one was given, as "-1" with an empty
     * reason; nothing is accepted.
     */
    @Override
    public final void onCancel() {
        if (this.listener != null) {
            this.listener.onException("-1", "");
        }
    }
}
