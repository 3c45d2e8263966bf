package unnamed;

import com.alibaba.alimei.framework.SDKListener;
import com.alibaba.alimei.framework.exception.AlimeiSdkException;
import com.alibaba.alimei.sdk.AlimeiSDK;
import com.alibaba.alimei.sdk.model.MailDetailModel;
import com.alibaba.android.dingtalkbase.models.dos.mail.MailDo;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

import java.util.Collections;
import java.util.List;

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

        /** The mail as a chat message carries it (a MailDo), in a list of one. */
        public void convertMailModel(String serverId, final ApiEventListener<List<MailDo>> listener) {
            AlimeiSDK.queryMailDetail(accountName, serverId, new SDKListener<MailDetailModel>() {
                @Override
                public void onSuccess(MailDetailModel detail) {
                    MailDo mail = new MailDo();
                    mail.serverId = detail.serverId;
                    mail.accountName = accountName;
                    mail.subject = detail.subject;
                    listener.onDataReceived(Collections.singletonList(mail));
                }

                @Override
                public void onException(AlimeiSdkException e) {
                    listener.onException(e.isRpcBusinessError() ? String.valueOf(e.getRpcResultCode())
                            : e.getApiError().getErrorCode(), e.getErrorMsg());
                }
            });
        }
    }

    public static MailApi getMailApi(String accountName) {
        return new MailApi(accountName);
    }
}
