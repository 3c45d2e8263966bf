/*
 * Callback for the repeat-scope confirm dialog. It responds to the stored target through
 * CalendarEventActions.respondEvent with scope ONE for "only this one" and ALL for "follow all",
 * passing on the stored activity and listener.
 */
package unnamed;

import android.app.Activity;

import com.alibaba.android.calendar.base.model.enumeration.EnumCalendarScope;
import com.alibaba.android.calendar.util.RepeatMeetingOperationConfirmDialogUtil;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

/**
 * Responds to an event for the repeat scope the user picks.
 */
public final class DefaultScopeConfirmCallback implements RepeatMeetingOperationConfirmDialogUtil.RepeatMeetingOperationConfirmCallback {
    final Activity activity;
    final CalendarEventTarget target;
    final ApiEventListener listener;

    public DefaultScopeConfirmCallback(Activity activity, CalendarEventTarget target, ApiEventListener apiEventListener) {
        this.activity = activity;
        this.target = target;
        this.listener = apiEventListener;
    }

    @Override
    public final void onChooseOnlyOne() {
        CalendarEventActions.respondEvent(this.activity, this.target, EnumCalendarScope.ONE.getValue(), this.listener);
    }

    @Override
    public final void onChooseFollowAll() {
        CalendarEventActions.respondEvent(this.activity, this.target, EnumCalendarScope.ALL.getValue(), this.listener);
    }

    /**
     * Dismissing the choice is reported to the listener as a failure with "-1" and an empty
     * reason, if a listener was given.
     */
    @Override
    public final void onCancel() {
        if (this.listener != null) {
            this.listener.onException("-1", "");
        }
    }
}
