package unnamed;

import com.alibaba.alimei.framework.SDKListener;
import com.alibaba.alimei.sdk.AlimeiSDK;
import com.alibaba.alimei.sdk.model.MailDetailModel;

/**
 * The mail API of an account, over the mail SDK.
 */
public final class MailApiFactory {

    public static final class MailApi {
        final String accountName;

        MailApi(String accountName) {
            this.accountName = accountName;
        }

        /** The mail's detail; fromLocal is kept for the SDK, whose store is local here. */
        public void queryMailDetail(String serverId, boolean fromLocal, SDKListener<MailDetailModel> listener) {
            AlimeiSDK.queryMailDetail(accountName, serverId, listener);
        }
    }

    public static MailApi getMailApi(String accountName) {
        return new MailApi(accountName);
    }
}
