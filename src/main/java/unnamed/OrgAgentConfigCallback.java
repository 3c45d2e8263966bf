/*
 * Relays the result of an org agent-config update request to an optional listener. Failures pass
 * on the code and message after logging, and success is reported as the value 1.
 */
package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkbase.rpc.RequestCallback;

final class OrgAgentConfigCallback extends RequestCallback {
    final ApiEventListener listener;

    OrgAgentConfigCallback(final ApiEventListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onException(final String code, final String msg, final Throwable throwable) {
        LogUtil.log("updateOrgAgentConfig", code, msg, throwable);
        if (this.listener != null) {
            this.listener.onException(code, msg);
        }
    }

    @Override
    public final void onLoadSuccess(final Object data) {
        LogUtil.log("updateOrgAgentConfig", "success");
        if (this.listener != null) {
            // The listener gets 1 instead of the response data, which is not passed on.
            this.listener.onDataReceived(Integer.valueOf(1));
        }
    }
}
