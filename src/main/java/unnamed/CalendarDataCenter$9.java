/*
 * Relays getUserProfile's CalendarUserProfile, or its error, straight to the caller's callback.
 * Each path reads the field once into a local and calls the callback itself only when it is
 * non-null, so a null callback drops the outcome. Progress reports are ignored.
 */
package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.wukong.Callback;

public final class CalendarDataCenter$9 implements ApiEventListener<CalendarUserProfile> {
    final CalendarDataCenter dataCenter;
    final Callback callback;

    public CalendarDataCenter$9(final CalendarDataCenter dataCenter, final Callback callback) {
        this.dataCenter = dataCenter;
        this.callback = callback;
    }

    @Override
    public final void onDataReceived(final CalendarUserProfile ret) {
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
    public void onProgress(CalendarUserProfile object, int progress) {
    }
}
