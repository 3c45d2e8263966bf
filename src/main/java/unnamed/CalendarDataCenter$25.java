/*
 * Serves checkIn, whose caller waits on a Callback<RpcResultObject>. Both methods copy the
 * callback field into a local, which changes nothing because the field is final and read once
 * either way. A null callback is handed to CallbackUtils as is, and onProgress is empty.
 */
package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;

/**
 * Relays through CallbackUtils, as the sibling listeners do.
 * Success passes the RPC result object unchanged.
 */
public final class CalendarDataCenter$25 implements ApiEventListener<RpcResultObject> {
    final CalendarDataCenter dataCenter;
    final Callback callback;

    public CalendarDataCenter$25(final CalendarDataCenter dataCenter, final Callback callback) {
        this.dataCenter = dataCenter;
        this.callback = callback;
    }

    @Override
    public final void onDataReceived(final RpcResultObject ret) {
        final Callback callback = this.callback;
        CallbackUtils.onSuccess(callback, ret);
    }
    
    @Override
    public final void onException(final String code, final String reason) {
        final Callback callback = this.callback;
        CallbackUtils.onException(callback, code, reason);
    }
    
    @Override
    public void onProgress(RpcResultObject object, int progress) {
    }
}
