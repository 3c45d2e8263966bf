/*
 * Bridges a RequestCallback to an optional ApiEventListener for one named API: a result passes
 * straight through, while an exception is logged under "MailRPC" with the API name before its code
 * and reason reach the listener.
 */
package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkbase.rpc.RequestCallback;

/**
 * A mail RPC's answer handed to its listener; an error is logged with the API's name first.
 */
final class MailRpcCallback extends RequestCallback<Object> {
    final MailRpcManager manager;
    final String api;
    final ApiEventListener listener;

    MailRpcCallback(MailRpcManager manager, String api, ApiEventListener listener) {
        this.manager = manager;
        this.api = api;
        this.listener = listener;
    }

    @Override
    public void onLoadSuccess(Object result) {
        if (listener != null) {
            listener.onDataReceived(result);
        }
    }

    @Override
    public void onException(String code, String reason, Throwable cause) {
        LogUtil.log("MailRPC", api, code, reason, cause);
        if (listener != null) {
            // The cause goes only to the log; the listener sees just the code and reason.
            listener.onException(code, reason);
        }
    }
}
