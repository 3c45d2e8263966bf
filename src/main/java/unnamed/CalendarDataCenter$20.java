package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;

/**
 * Forwards the event target result, or the failure code and reason, to the caller's callback
 * through CallbackUtils. Progress is ignored.
 */
public final class CalendarDataCenter$20 implements ApiEventListener<CalendarEventTarget> {
    final CalendarDataCenter dataCenter;
    final Callback callback;

    public CalendarDataCenter$20(final CalendarDataCenter dataCenter, final Callback callback) {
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
