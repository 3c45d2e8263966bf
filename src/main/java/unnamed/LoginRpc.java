package unnamed;

import android.text.TextUtils;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

/**
 * The login screens' account queries. The account server is not here: a number is checked only for its form (digits
 * after the area code), and every well-formed number counts as registered (status 0), since the sign-in service
 * signs in the account it is handed.
 */
public final class LoginRpc {
    private static final LoginRpc INSTANCE = new LoginRpc();

    public static LoginRpc getInstance() {
        return INSTANCE;
    }

    public void checkPhoneNumber(String areaCode, String phone, ApiEventListener listener) {
        CheckPhoneResult result = new CheckPhoneResult();
        if (TextUtils.isEmpty(phone) || !TextUtils.isDigitsOnly(phone)) {
            result.code = -1;
            result.message = phone;
        }
        listener.onDataReceived(result);
    }

    public void queryMobileStatus(String areaAndPhone, ApiEventListener listener) {
        listener.onDataReceived(0);
    }
}
