/*
 * Builds the window for a changed event. What it shows depends on whether the user has not yet
 * responded (selfStatus INIT or UNKNOWN). Pending users see the conflict list and the reject,
 * tentative and accept buttons; others get only the notice buttons. Subject and time rows are
 * flagged as modified when the popup switch is on and updateFields marks that field true.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.TextUtils;

import com.alibaba.android.calendar.base.model.enumeration.EnumCalendarSelfStatus;
import com.alibaba.android.calendar.enumeration.EnumNotificationUpdateFieldType;
import com.alibaba.android.calendar.popup.floatingwindow.FloatInfo;
import com.alibaba.android.calendar.popup.floatingwindow.FloatingWindowView;

/**
 * 日程/会议变更浮窗的构建类
 */
public final class ChangeFloatCreator extends BaseCalendarFloatCreator {

    public ChangeFloatCreator(FloatEvent e) {
        super(e);
    }

    @Override
    protected void bindContent() {

        floatInfo.contentLoader = new FloatInfo.ContentAsyncInterface() {
            @Override
            public void loadContent(long senderId, FloatingWindowView view) {
                loadSenderNickName(senderId, view);
            }
        };

        addMeetingInfo();
        addConflictList();
    }

    @Override
    protected void addConflictList() {
        // Conflicts are shown only while a response is pending.
        if (isResponsePending()) {
            super.addConflictList();
        }
    }

    @Override
    protected void onOpenDetail() {
        if (event == null) {
            return;
        }

        enterDetail();
        sendResponse();
    }

    @Override
    protected void addActions() {
        // A pending response gets the answer buttons from the base class; otherwise the view and
        // acknowledge pair.
        if (isResponsePending()) {
            addResponseActions();
        } else {
            addNoticeActions();
        }
    }

    @Override
    protected String formatTitle(String nickName) {
        if (TextUtils.isEmpty(nickName)) {
            return "";
        }

        Context applicationContext = AppContextHolder.get().getContext();
        Resources res = applicationContext.getResources();
        return res.getString(R.string.dt_ding_notice_summary_cal_change_at, nickName);
    }

    @Override
    protected void addSubject() {
        String subject = getSubject();
        if (!TextUtils.isEmpty(subject)) {
            // The third argument flags the row as changed; parseBoolean falls back to false when
            // the SUBJECT entry gives no true value. The fourth argument marks optional attendance
            // when that switch is on.
            floatInfo.addContentItem(new FloatInfo.ContentItem(
                    R.string.icon_calendar,
                    new SpannableString(subject),
                    (CalendarGrayUtil.isPopupShowModifyInfoEnabled() && NumberParser.parseBoolean(event.updateFields.get(EnumNotificationUpdateFieldType.SUBJECT.getValue()), false)),
                    CalendarGrayUtil.isShowOptionalAttendEnabled() && event.optional));
        }
    }

    @Override
    protected void addTimeItem() {
        String timeInfo;
        if (event.allDay) {
            timeInfo = DateFormatUtils.formatDate(event.startMillis);
        } else {
            timeInfo = DateFormatUtils.formatTimeRange(
                    event.startMillis, event.endMillis);
        }
        if (!TextUtils.isEmpty(timeInfo)) {
            // Same change flag as the subject row, keyed by EVENT_TIME. There is no
            // optional-attendance mark.
            floatInfo.addContentItem(new FloatInfo.ContentItem(
                    R.string.icon_clock,
                    new SpannableString(timeInfo),
                    (CalendarGrayUtil.isPopupShowModifyInfoEnabled() && NumberParser.parseBoolean(event.updateFields.get(EnumNotificationUpdateFieldType.EVENT_TIME.getValue()), false)))
            );
        }
    }

    /**
     * 当前用户对该日程的状态为未响应(INIT 或 UNKNOWN)
     */
    private boolean isResponsePending() {
        return (event != null
                && (event.selfStatus == EnumCalendarSelfStatus.INIT || event.selfStatus == EnumCalendarSelfStatus.UNKNOWN));
    }

}
