/*
 * Receives the SDK's mail detail query result and turns it into ApiEventListener calls and
 * navigation. Errors become code and message pairs. A success notifies the listener first, removes
 * the cached mail for its server id, and then navigates by queryMode: modes 1 to 3 open the mail
 * detail and mode 0 opens the chat.
 */
package unnamed;

import android.content.Context;

import com.alibaba.alimei.framework.SDKListener;
import com.alibaba.alimei.framework.exception.AlimeiSdkException;
import com.alibaba.alimei.sdk.model.MailDetailModel;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.wukong.im.Conversation;

import java.util.Map;

final class MailDetailQueryListener implements SDKListener {

    final ApiEventListener listener;
    final int queryMode;
    final Context context;
    final Conversation conversation;

    MailDetailQueryListener(ApiEventListener listener, int queryMode, Context context, Conversation conversation) {
        this.listener = listener;
        this.queryMode = queryMode;
        this.context = context;
        this.conversation = conversation;
    }

    @Override
    public void onException(AlimeiSdkException exception) {
        MailLogger.log("queryMailDetail:", exception);
        // RPC business errors carry a numeric result code: 1006 is reported with an empty code and
        // the localized deleted-or-recalled text, and other codes as a string with the SDK
        // message. Other errors use the API error's own code and message.
        if (exception.isRpcBusinessError()) {
            if (listener != null) {
                if (exception.getRpcResultCode() == 1006) {
                    listener.onException("", context.getString(R.string.dt_mail_deleted_or_recalled));
                } else {
                    listener.onException(String.valueOf(exception.getRpcResultCode()), exception.getErrorMsg());
                }
            }
        } else {
            if (listener != null) {
                listener.onException(exception.getApiError().getErrorCode(), exception.getApiError().getErrorMsg());
            }
        }
    }

    @Override
    public void onSuccess(final Object data) {
        MailDetailModel mail = (MailDetailModel)data;

        // A null detail is reported as code "2017" with "data error", and nothing is navigated or
        // removed from the cache.
        if (mail == null) {
            MailLogger.log("MailNavigator", "queryMailDetailWithoutCheckLogin fail for mailDetail is null");
            if (listener != null) {
                listener.onException("2017", "data error");
            }
        } else {
            if (listener != null) {
                listener.onDataReceived(null);
            }
            // The cached entry for this server id is removed before any navigation.
            MailCacheManager.remove(mail.serverId);
            if (queryMode == 1) {
                // Modes 1, 2 and 3 each pass their own value to navToMailDetail unchanged.
                MailNavigator.navToMailDetail(context, mail.serverId, 1, conversation);

            } else if (queryMode == 2) {
                MailNavigator.navToMailDetail(context, mail.serverId, 2, conversation);

            } else if (queryMode == 3) {
                MailNavigator.navToMailDetail(context, mail.serverId, 3, conversation);

            } else if (queryMode == 0) {
                // Mode 0 also records a click statistic; any other mode value only notifies the
                // listener and clears the cache.
                MailNavigator.navToChat(context, mail.serverId, conversation, null);
                StatisticsTracker.track("JustForStatisticActivity", "mail_bubble_msg_click", (Map) null);
            }
        }
    }

}
