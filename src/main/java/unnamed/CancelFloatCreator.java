/*
 * Builds the window for a cancelled event. It uses CANCEL_STYLE content, meeting info rows, the
 * sender name formatted as a cancel summary, and only the view and acknowledge buttons. No
 * conflict list is shown.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.alibaba.android.calendar.popup.floatingwindow.FloatInfo;
import com.alibaba.android.calendar.popup.floatingwindow.FloatingWindowView;

/**
 * 日程/会议取消浮窗的构建类
 */
public final class CancelFloatCreator extends BaseCalendarFloatCreator {

    public CancelFloatCreator(FloatEvent e) {
        super(e);
        floatInfo.contentStyle = FloatInfo.ContentStyle.CANCEL_STYLE;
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
    }

    @Override
    protected void addActions() {
        addNoticeActions();
    }
    /**
     * Empty, so a cancelled event never shows conflicts, even if it is called.
     */
    @Override
    protected void addConflictList() {
    }

    @Override
    protected void onOpenDetail() {
        if (event == null) {
            return;
        }

        // Opening details also sends the response, as the notice "more" button expects.
        enterDetail();
        sendResponse();
    }

    @Override
    protected String formatTitle(String nickName) {
        // An empty name returns "", so loadSenderNickName leaves the title unchanged.
        if (TextUtils.isEmpty(nickName)) {
            return "";
        }

        Context applicationContext = AppContextHolder.get().getContext();
        Resources res = applicationContext.getResources();
        return res.getString(R.string.dt_ding_notice_summary_cal_cancel_at, nickName);
    }

}
