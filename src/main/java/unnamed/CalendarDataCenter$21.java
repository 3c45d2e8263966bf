package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;

/**
 * Passes the event target, or the error code and reason, on to the caller's callback through
 * CallbackUtils. Progress updates are dropped.
 */
public final class CalendarDataCenter$21 implements ApiEventListener<CalendarEventTarget> {
    final CalendarDataCenter dataCenter;
    final Callback callback;

    public CalendarDataCenter$21(final CalendarDataCenter dataCenter, final Callback callback) {
        this.dataCenter = dataCenter;
        this.callback = callback;
    }

    @Override
    public final void onDataReceived(final CalendarEventTarget ret) {
        CallbackUtils.onSuccess(callback, ret);
    }

    @Override
    public final void onException(final String code, final String reason) {
        CallbackUtils.onException(callback, code, reason);
    }

    @Override
    public void onProgress(CalendarEventTarget object, int progress) {
    }
}
