package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;

/**
 * Forwards the event target unchanged, or the failure code and reason, to the caller's callback
 * through CallbackUtils. Progress events are dropped here.
 */
public final class CalendarDataCenter$16 implements ApiEventListener<CalendarEventTarget>
{
    final CalendarDataCenter dataCenter;
    final Callback callback;

    public CalendarDataCenter$16(final CalendarDataCenter dataCenter, final Callback callback) {
        this.dataCenter = dataCenter;
        this.callback = callback;
    }

    @Override
    public final void onDataReceived(final CalendarEventTarget ret) {
        final Callback callback = this.callback;
        CallbackUtils.onSuccess(callback, ret);
    }
    
    @Override
    public final void onException(final String code, final String reason) {
        final Callback callback = this.callback;
        CallbackUtils.onException(callback, code, reason);
    }
    
    @Override
    public void onProgress(CalendarEventTarget object, int progress) {
    }
}
