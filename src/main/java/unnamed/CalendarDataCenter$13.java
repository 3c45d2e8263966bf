/*
 * Passes the check-in code fetched by getCheckInCode, or the failure code and reason, on to the
 * caller's callback through CallbackUtils. The callback is handed over exactly as stored, even
 * when it is null. Progress reports from the RPC layer are discarded, and the data center
 * reference is kept but never read here.
 */
package unnamed;

import com.alibaba.android.calendar.data.object.CalendarCheckInCodeObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;

public final class CalendarDataCenter$13 implements ApiEventListener<CalendarCheckInCodeObject> {
    final CalendarDataCenter dataCenter;
    final Callback callback;

    public CalendarDataCenter$13(final CalendarDataCenter dataCenter, final Callback callback) {
        this.dataCenter = dataCenter;
        this.callback = callback;
    }

    @Override
    public final void onDataReceived(final CalendarCheckInCodeObject ret) {
        CallbackUtils.onSuccess(callback, ret);
    }

    @Override
    public final void onException(final String code, final String reason) {
        CallbackUtils.onException(callback, code, reason);
    }

    @Override
    public void onProgress(CalendarCheckInCodeObject object, int progress) {
    }
}
