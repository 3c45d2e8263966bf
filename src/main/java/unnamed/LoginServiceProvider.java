package unnamed;

import com.alibaba.android.dingtalk.userbase.idl.FactorModel;
import com.alibaba.android.dingtalk.userbase.idl.SecureModel;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

/**
 * The login service of the account server. The server is not here: a login-factor query (which verification a
 * password reset needs) fails with "408", so the screen goes to its own reset page.
 */
public final class LoginServiceProvider {
    private static final LoginServiceProvider INSTANCE = new LoginServiceProvider();

    public static LoginServiceProvider getService() {
        return INSTANCE;
    }

    public void queryLoginFactor(FactorModel factor, SecureModel secure, ApiEventListener listener) {
        listener.onException("408", "no account server");
    }
}
