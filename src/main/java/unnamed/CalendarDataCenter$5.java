/*
 * Serves deleteFolder. The Void answer of the folder deletion is handed as received to the
 * caller's Callback<Void>, and errors keep their code and reason. The callback is passed to
 * CallbackUtils without a null check, and the data center reference goes unused here.
 */
package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;

/**
 * Forwards completion, or the failure code and reason, to the caller's callback through
 * CallbackUtils. Progress does nothing.
 */
public final class CalendarDataCenter$5 implements ApiEventListener<Void> {
    final CalendarDataCenter dataCenter;
    final Callback callback;

    public CalendarDataCenter$5(final CalendarDataCenter dataCenter, final Callback callback) {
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
