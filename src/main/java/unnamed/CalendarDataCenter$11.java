/*
 * Relays the result of a no-payload RPC, such as updateUserProfile, to the caller's callback. It
 * calls the callback directly instead of going through CallbackUtils. Each method checks the
 * callback for null first, so with no callback the outcome is dropped. Progress reports are
 * ignored.
 */
package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.wukong.Callback;

public final class CalendarDataCenter$11 implements ApiEventListener<Void> {
    final CalendarDataCenter dataCenter;
    final Callback callback;

    public CalendarDataCenter$11(final CalendarDataCenter dataCenter, final Callback callback) {
        this.dataCenter = dataCenter;
        this.callback = callback;
    }

    @Override
    public final void onDataReceived(final Void ret) {
        // The field is final, so reading it into a local once does not change which callback the
        // null check and the call see.
        final Callback callback = this.callback;
        if (callback != null) {
            callback.onSuccess(ret);
        }
    }

    @Override
    public final void onException(final String code, final String reason) {
        final Callback callback = this.callback;
        if (callback != null) {
            callback.onException(code, reason);
        }
    }

    @Override
    public void onProgress(Void object, int progress) {
    }
}
