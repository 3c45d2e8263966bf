/*
 * Callback for the repeat-scope confirm dialog that rejects an event. With useCalendarScope set,
 * "only this one" goes through CalendarEventActions.rejectEvent and "follow all" goes through
 * rejectWithComment with scope ALL. Otherwise rejectDingEvent is called with mode 2 or 1.
 */
package unnamed;

import android.app.Activity;

import com.alibaba.android.calendar.base.model.enumeration.EnumCalendarScope;
import com.alibaba.android.calendar.util.RepeatMeetingOperationConfirmDialogUtil;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

/**
 * Rejects an event for the repeat scope the user picks.
 */
public final class RepeatScopeConfirmCallback implements RepeatMeetingOperationConfirmDialogUtil.RepeatMeetingOperationConfirmCallback {
    final boolean useCalendarScope;
    final Activity activity;
    final CalendarEventTarget target;
    /**
     * Passed to rejectEvent as skipReasonDialog, so when it is false the reason dialog may still
     * appear for a single-occurrence reject.
     */
    final boolean forceRepeat;
    final ApiEventListener listener;
    final long dingId;

    public RepeatScopeConfirmCallback(boolean z, Activity activity, CalendarEventTarget target, boolean z2, ApiEventListener apiEventListener, long j) {
        this.useCalendarScope = z;
        this.activity = activity;
        this.target = target;
        this.forceRepeat = z2;
        this.listener = apiEventListener;
        this.dingId = j;
    }

    @Override
    public final void onChooseOnlyOne() {
        if (this.useCalendarScope) {
            CalendarEventActions.rejectEvent(this.activity, this.target, this.forceRepeat, this.listener);
        } else {
            CalendarEventActions.rejectDingEvent(this.activity, this.target, this.dingId, 2, this.listener);
        }
    }

    @Override
    public final void onChooseFollowAll() {
        // Rejecting all occurrences never asks for a reason; it sends an empty comment directly.
        if (this.useCalendarScope) {
            CalendarEventActions.rejectWithComment(this.activity, this.target, "", EnumCalendarScope.ALL.getValue(), this.listener);
        } else {
            CalendarEventActions.rejectDingEvent(this.activity, this.target, this.dingId, 1, this.listener);
        }
    }

    /**
     * Cancelling reports "-1" with an empty reason to the listener, if one was given; nothing is
     * rejected.
     */
    @Override
    public final void onCancel() {
        if (this.listener != null) {
            this.listener.onException("-1", "");
        }
    }
}
