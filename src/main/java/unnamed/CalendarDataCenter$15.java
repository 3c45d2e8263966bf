package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;

/**
 * Forwards the query result, or the error code and reason, to the caller's callback through
 * CallbackUtils. Progress updates are ignored.
 */
public final class CalendarDataCenter$15 implements ApiEventListener<CalendarQueryResult> {
    final CalendarDataCenter dataCenter;
    final Callback callback;

    public CalendarDataCenter$15(final CalendarDataCenter dataCenter, final Callback callback) {
        this.dataCenter = dataCenter;
        this.callback = callback;
    }

    @Override
    public final void onDataReceived(final CalendarQueryResult ret) {
        CallbackUtils.onSuccess(callback, ret);
    }

    @Override
    public final void onException(final String code, final String reason) {
        CallbackUtils.onException(callback, code, reason);
    }

    @Override
    public void onProgress(CalendarQueryResult object, int progress) {
    }
}
