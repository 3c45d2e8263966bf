/*
 * Handles the result of the email-bind step that follows an agent login. A failure goes to the
 * caller's listener under the fixed bind-error code, with the original message. A success may
 * first bind the agent account, and then reports 0 to that listener.
 */
package unnamed;

import com.alibaba.alimei.cmail.CMailRpcError;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

final class AgentBindCallback implements ApiEventListener {
    final AgentLoginCallback outer;

    AgentBindCallback(final AgentLoginCallback outer) {
        this.outer = outer;
    }

    @Override
    public final void onException(final String code, final String msg) {
        LogUtil.log("agentLogin, AlimeiSDKProxy.login, bindEmail", code, msg);
        if (outer.listener != null) {
            // The incoming code is logged but replaced, so callers see one code for every bind
            // failure.
            outer.listener.onException(CMailRpcError.EMAIL_BIND_ERROR.getErrorCode(), msg);
        }
    }

    @Override
    public void onProgress(Object o, int progress) {
    }

    @Override
    public final void onDataReceived(Object data) {
        if (outer.switchAccount) {
            MailNavigator.bindAgentAccount(outer.agentSettings, outer.listener,
                    outer.forceRebind, outer.bindTimeMs, outer.bindSource);
        }
        if (outer.listener != null) {
            outer.listener.onDataReceived(Integer.valueOf(0));
        }
    }
}
