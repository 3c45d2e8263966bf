/*
 * Listener for markEventRead with no caller callback. The constructor sets callback to null, so
 * both outcomes reach CallbackUtils with a null callback, and the Boolean answer is dropped.
 * Progress reports are ignored.
 */
package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;

public final class CalendarDataCenter$19 implements ApiEventListener<Boolean> {
    final CalendarDataCenter dataCenter;
    final Callback callback;

    public CalendarDataCenter$19(final CalendarDataCenter dataCenter) {
        this.dataCenter = dataCenter;
        // Always null; the one-argument constructor takes no callback, so neither outcome has a
        // caller to reach.
        this.callback = null;
    }

    @Override
    public final void onException(final String code, final String reason) {
        CallbackUtils.onException(callback, code, reason);
    }

    @Override
    public final void onDataReceived(final Boolean ret) {
        CallbackUtils.onSuccess(callback, null);
    }

    @Override
    public void onProgress(Boolean object, int progress) {
    }
}
