package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;

/**
 * Relays a void result or an error to the caller's callback through CallbackUtils. Progress
 * updates are not forwarded.
 */
public final class CalendarDataCenter$4 implements ApiEventListener<Void> {
    final CalendarDataCenter dataCenter;
    final Callback callback;

    public CalendarDataCenter$4(final CalendarDataCenter dataCenter, final Callback callback) {
        this.dataCenter = dataCenter;
        this.callback = callback;
    }
    
    @Override
    public final void onDataReceived(final Void ret) {
        CallbackUtils.onSuccess(callback, ret);
    }
    
    @Override
    public final void onException(final String code, final String reason) {
        CallbackUtils.onException(callback, code, reason);
    }
    
    @Override
    public void onProgress(Void object, int progress) {
    }
}
