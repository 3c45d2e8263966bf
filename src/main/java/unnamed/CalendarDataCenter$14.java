/*
 * Serves updateCheckInCode and turns the Void RPC answer into a single success or failure for a
 * Callback<Void> caller. Both paths hand the stored callback, which may be null, to CallbackUtils
 * rather than calling it directly. onProgress is left empty, and the data center reference goes
 * unused by these methods.
 */
package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;

/**
 * Reports completion without data: success always forwards null, and failures pass code and reason
 * through CallbackUtils.
 */
public final class CalendarDataCenter$14 implements ApiEventListener<Void> {
    final CalendarDataCenter dataCenter;
    final Callback callback;

    public CalendarDataCenter$14(final CalendarDataCenter dataCenter, final Callback callback) {
        this.dataCenter = dataCenter;
        this.callback = callback;
    }

    @Override
    public final void onException(final String code, final String reason) {
        CallbackUtils.onException(callback, code, reason);
    }

    @Override
    public final void onDataReceived(final Void ret) {
        CallbackUtils.onSuccess(callback, null);
    }

    @Override
    public void onProgress(Void object, int progress) {
    }
}
