/*
 * Serves updateCalendarSetting. A Boolean answer of either value becomes a null success for the
 * caller's Callback<Void>, so callers cannot tell true from false. Failures forward code and
 * reason through CallbackUtils, and progress reports do nothing.
 */
package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;

public final class CalendarDataCenter$22 implements ApiEventListener<Boolean> {
    final CalendarDataCenter dataCenter;
    final Callback callback;

    public CalendarDataCenter$22(final CalendarDataCenter dataCenter, final Callback callback) {
        this.dataCenter = dataCenter;
        this.callback = callback;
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
