/*
 * Serves updateUserProfileCalendarShare, whose callers hold a Callback<Void> and so learn only
 * that the update finished or failed. No null check is made on the callback before CallbackUtils,
 * and the data center reference stays unused by these methods. Progress updates are ignored.
 */
package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;

/**
 * Reports success as null whatever Boolean came back. Failures forward code and reason through
 * CallbackUtils.
 */
public final class CalendarDataCenter$30 implements ApiEventListener<Boolean> {
    final CalendarDataCenter dataCenter;
    final Callback callback;

    public CalendarDataCenter$30(final CalendarDataCenter dataCenter, final Callback callback) {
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
