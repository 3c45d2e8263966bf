/*
 * Receives the outcome of an agent login through the SDK listener. On success it starts the second
 * step by calling MailNavigator.loginAgent with the same credentials and settings, passing an
 * AgentBindCallback that reads this object's fields. All fields are set once at construction, so
 * both steps see one set of values. The login step uses the account, server and password values;
 * the bind step uses switchAccount, forceRebind, bindTimeMs and bindSource. Failures of the first
 * step are logged with a trace value and forwarded to the listener.
 */
package unnamed;

import com.alibaba.alimei.framework.SDKListener;
import com.alibaba.alimei.framework.exception.AlimeiSdkException;
import com.alibaba.alimei.mail.utils.MailLoginTrace;
import com.alibaba.android.dingtalk.userbase.idl.AgentSettingsModel;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

final class AgentLoginCallback implements SDKListener {
    final boolean switchAccount;
    final String password;
    final String serverPort;
    final String serverHost;
    final String accountName;
    final AgentSettingsModel agentSettings;
    final String displayName;
    final String bindSource;
    final ApiEventListener listener;
    final String email;
    final boolean forceRebind;
    final long bindTimeMs;

    AgentLoginCallback(final String accountName, final String email, final String displayName,
                       final String password, final String serverHost, final String serverPort,
                       final AgentSettingsModel agentSettings, final boolean switchAccount,
                       final ApiEventListener listener, final boolean forceRebind,
                       final long bindTimeMs, final String bindSource) {
        this.accountName = accountName;
        this.email = email;
        this.displayName = displayName;
        this.password = password;
        this.serverHost = serverHost;
        this.serverPort = serverPort;
        this.agentSettings = agentSettings;
        this.switchAccount = switchAccount;
        this.listener = listener;
        this.forceRebind = forceRebind;
        this.bindTimeMs = bindTimeMs;
        this.bindSource = bindSource;
    }

    @Override
    public final void onException(final AlimeiSdkException exception) {
        LogUtil.log("agentLogin, AlimeiSDKProxy.login", MailLoginTrace.a().c(), exception);
        // The listener and the exception may each be null; if either is missing, nothing is
        // forwarded and the caller gets no callback for this failure.
        if (this.listener != null && exception != null) {
            listener.onException(exception.getApiError().getErrorCode(), exception.getErrorMsg());
        }
    }

    @Override
    public final void onSuccess(final Object data) {
        // The data passed to onSuccess is ignored; only the stored fields drive the second step.
        MailNavigator.loginAgent(this.accountName, this.email, this.displayName, this.password,
                this.serverHost, this.serverPort, this.agentSettings,
                new AgentBindCallback(this));
    }
}
