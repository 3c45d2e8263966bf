/*
 * Relays the outcome of a person-level org mail config update to an optional listener. A failure
 * forwards its code and message; a success is reported as 1 instead of the response data.
 */
package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkbase.rpc.RequestCallback;

final class PersonOrgMailConfigCallback extends RequestCallback {
    final ApiEventListener listener;

    PersonOrgMailConfigCallback(final ApiEventListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onException(final String code, final String msg, final Throwable throwable) {
        LogUtil.log("person update org mail config failed: ", code, msg, throwable);
        if (this.listener != null) {
            // The throwable is only logged; the listener receives just the code and message.
            this.listener.onException(code, msg);
        }
    }

    @Override
    public final void onLoadSuccess(final Object data) {
        LogUtil.log("person update org mail config", "success");
        if (this.listener != null) {
            this.listener.onDataReceived(Integer.valueOf(1));
        }
    }
}
