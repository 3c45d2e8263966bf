/*
 * Second step of isShowUserProfileCalendarShare, run with the folders owned by userId. No folders
 * means false, with no RPC sent. Otherwise the server's showCalendarEntry answer decides, relayed
 * to the caller through the nested listener. A non-positive user id fails early with code "-1" and
 * an error log instead of sending the request.
 */
package unnamed;

import com.alibaba.android.calendar.data.callback.SingleCallback;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;

import java.util.List;

public final class CalendarDataCenter$8 implements SingleCallback {
    final CalendarDataCenter dataCenter;
    final long userId;
    final Callback callback;

    public CalendarDataCenter$8(final CalendarDataCenter dataCenter, final long userId, final Callback callback) {
        this.dataCenter = dataCenter;
        this.userId = userId;
        this.callback = callback;
    }

    @Override
    public final void onResult(final Object ret) {
        final List<CalendarFolder> calendarFolders = (List<CalendarFolder>)ret;
        CalendarLog.log(false, new String[] { "[CalendarDataCenter]isShowUserProfileCalendarShare getFolderObjectListByOwnerId=", String.valueOf(userId), ", ret.size=", (calendarFolders == null) ? "0" : String.valueOf(calendarFolders.size()) });
        // A null list and an empty list are treated alike: the user owns no folder, so the entry
        // is not shown.
        if (calendarFolders == null || calendarFolders.isEmpty()) {
            CallbackUtils.onSuccess((Callback<Boolean>)callback, false);
        } else {
            final CalendarRpcHelper rpcHelper = dataCenter.rpcHelper;
            final long targetUid = userId;
            // The listener is built before the id check so that the early failure reaches the
            // caller through the same relay as an RPC error.
            final ApiEventListener listener = new CalendarDataCenter$8$1(this);
            if (targetUid <= 0L) {
                listener.onException("-1", "");
                ErrorLogger.logError("showCalendarEntry ", "-1", "targetUid <= 0 ");
                return;
            }
            // The result relay wraps the listener, and the request handler wraps the relay under
            // the tag "calendar_show_profile_entry". markRequest precedes the call, as service()
            // does for the other RPCs.
            final CalendarRpcHelper.BooleanResultRelay resultListener = new CalendarRpcHelper.BooleanResultRelay(rpcHelper, listener);
            final CalendarIdlService idlService = CalendarIdlService.getInstance();
            final Long boxedUid = targetUid;
            final CalendarRpcHelper.BooleanRequestHandler requestListener = new CalendarRpcHelper.BooleanRequestHandler(rpcHelper, resultListener, "calendar_show_profile_entry");
            idlService.markRequest("showCalendarEntry");
            idlService.calendarService.showCalendarEntry(boxedUid, requestListener);
        }
    }
}
