/*
 * Opens the compose screen to reply to, reply-all to or forward a mail, named by its server id.
 * Forwards, and replies with no conversation, go straight to compose. Replies inside a
 * conversation chain two async steps first: a conversation UUID query, then a mail detail query.
 * The compose intent then also carries the conversation, the UUID, a tip with the top recipients
 * and the address list. The loading dialog is dismissed on each path.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.alimei.framework.SDKListener;
import com.alibaba.alimei.framework.exception.AlimeiSdkException;
import com.alibaba.alimei.sdk.model.AddressModel;
import com.alibaba.alimei.sdk.model.MailDetailModel;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.eventbus.EventButler;
import com.alibaba.doraemon.navigator.IntentRewriter;
import com.alibaba.doraemon.navigator.Navigator;
import com.alibaba.wukong.im.Conversation;

import java.util.ArrayList;

class ReplyOrForwardListener implements ApiEventListener {
    final Context context;
    final Conversation conversation;
    final DingtalkBaseActivity activity;

    /**
     * This field is never assigned anything but null.
     */
    final ApiEventListener listener;
    final String serverId;
    /**
     * The reply type maps to an action: 2 is reply-all, 3 is forward, and any other value is a
     * plain reply.
     */
    final int replyType;
    final String draftMessage;

    ReplyOrForwardListener(Conversation conversation, int replyType, DingtalkBaseActivity activity, Context context, String serverId, String draftMessage) {
        this.listener = null;
        this.conversation = conversation;
        this.replyType = replyType;
        this.activity = activity;
        this.context = context;
        this.serverId = serverId;
        this.draftMessage = draftMessage;
    }

    @Override
    public void onException(final String s, final String s1) {
        LogUtil.error("navToReplyOrForward", s, s1);
        if (activity != null) {
            activity.dismissLoadingDialog();
        }
    }

    @Override
    public void onProgress(Object o, int i) {
    }

    @Override
    public void onDataReceived(Object o) {
        final String packageName = AppContextHolder.getInstance().getContext().getPackageName();
        // A forward never takes the conversation path, even when a conversation is given. For
        // example, replyType 3 with a conversation still opens compose at once, without the UUID
        // or address extras.
        if (conversation == null || replyType == 3) {
            // The dialog is dismissed before navigating, since this path has no further async
            // step.
            if (activity != null) {
                activity.dismissLoadingDialog();
            }
            ((Navigator) Doraemon.getArtifact("NAVIGATOR"))
                    .from(context).to("https://qr.dingtalk.com/mail/compose.html", packageName, new IntentRewriter() {
                        @Override
                        public final Intent onIntentRewrite(Intent intent) {
                            intent.putExtra("from_within_app", true);
                            intent.setPackage(packageName);
                            intent.putExtra("server_id", serverId);
                            intent.putExtra("account_name", MailNavigator.getAccountName());

                            switch (replyType) {
                                case 2:
                                    intent.setAction("com.alibaba.alimei.intent.action.REPLY_ALL");
                                    break;
                                case 3:
                                    intent.setAction("com.alibaba.alimei.intent.action.FORWARD");
                                    break;
                                default:
                                    intent.setAction("com.alibaba.alimei.intent.action.REPLY");
                                    break;
                            }

                            // An empty or null draft adds no draft_message extra, so the screen
                            // starts without it.
                            if (!TextUtils.isEmpty(draftMessage)) {
                                intent.putExtra("draft_message", draftMessage);
                            }

                            return intent;
                        }
                    });
            // The custom transition is only possible when the context is an Activity. Any other
            // context just navigates with the default animation.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.present, R.anim.pop_dialog_exit);
            }
        } else {
            // The UUID callback is passed through the EventButler's newCallback together with the
            // activity, and the result is then delivered to the anonymous listener below.
            ConversationUuidQuery query = new ConversationUuidQuery(conversation,
                    ((EventButler) Doraemon.getArtifact("EVENTBUTLER")).newCallback(new ApiEventListener() {
                        @Override
                        public void onException(final String s, final String s1) {
                            LogUtil.error("navToReplyOrForward", s, s1);
                            // Unlike the outer onException, this path also shows the error
                            // message.
                            DisplayUtils.showErrorMessage(s, s1);

                            if (activity != null) {
                                activity.dismissLoadingDialog();
                            }
                        }

                        @Override
                        public void onProgress(Object o, int i) {

                        }

                        @Override
                        public void onDataReceived(Object o) {
                            // The result is cast without a type check; any non-null object that is
                            // not a QueryResult would throw ClassCastException.
                            final ConversationUuidQuery.QueryResult result = (ConversationUuidQuery.QueryResult) o;
                            // Going on needs a result, a conversation in it and a non-empty UUID.
                            // If any of the three is missing, the code falls through to the
                            // generic error below.
                            if (result != null && result.conversation != null && !TextUtils.isEmpty(result.uuid)) {
                                // The detail callback is also wrapped by the EventButler, under
                                // the SDKListener interface.
                                SDKListener detailListener = ((EventButler) Doraemon.getArtifact("EVENTBUTLER")).newCallback(new SDKListener<MailDetailModel>() {
                                    @Override
                                    public final void onException(AlimeiSdkException e) {
                                        // A failed detail query only logs the error and dismisses
                                        // the dialog; no message is shown.
                                        LogUtil.error("navToReplyOrForward", e);
                                        if (activity != null) {
                                            activity.dismissLoadingDialog();
                                        }
                                    }

                                    @Override
                                    public final void onSuccess(final MailDetailModel mailDetailModel) {
                                        ((Navigator) Doraemon.getArtifact("NAVIGATOR"))
                                                .from(context).to("https://qr.dingtalk.com/mail/compose.html", packageName, new IntentRewriter() {
                                            @Override
                                            public final Intent onIntentRewrite(Intent intent) {
                                                intent.putExtra("from_within_app", true);
                                                intent.setPackage(packageName);
                                                intent.putExtra("server_id", serverId);
                                                intent.putExtra("account_name", MailNavigator.getAccountName());

                                                // Same mapping of reply type to action as on the
                                                // direct path, so both paths open compose the same
                                                // way.
                                                switch (replyType) {
                                                    case 2:
                                                        intent.setAction("com.alibaba.alimei.intent.action.REPLY_ALL");
                                                        break;
                                                    case 3:
                                                        intent.setAction("com.alibaba.alimei.intent.action.FORWARD");
                                                        break;
                                                    default:
                                                        intent.setAction("com.alibaba.alimei.intent.action.REPLY");
                                                        break;
                                                }

                                                if (!TextUtils.isEmpty(draftMessage)) {
                                                    intent.putExtra("draft_message", draftMessage);
                                                }

                                                // The original conversation field is sent, not
                                                // result.conversation, while the UUID does come from
                                                // the query result.
                                                intent.putExtra("conversation", conversation);
                                                intent.putExtra("mail_send_im_uuid", result.uuid);

                                                // The list handed to getTopAliases is the same one
                                                // sent as mail_address_list. Whatever that call adds
                                                // travels with the intent, beside the returned tip
                                                // string.
                                                ArrayList<AddressModel> addressList = new ArrayList<AddressModel>();
                                                intent.putExtra("mail_to_tip", MailAddressUtils.getTopAliases(mailDetailModel, replyType, addressList));
                                                intent.putParcelableArrayListExtra("mail_address_list", addressList);
                                                return intent;
                                            }
                                        });

                                        if (context instanceof Activity) {
                                            ((Activity) context).overridePendingTransition(R.anim.present, R.anim.pop_dialog_exit);
                                        }
                                    }
                                }, SDKListener.class, activity);
                                // The detail query runs for the account MailNavigator names at
                                // call time, and its result reaches detailListener.
                                MailApiFactory.getMailApi(MailNavigator.getAccountName()).queryMailDetail(serverId, false, detailListener);
                                // The dialog is dismissed right after the detail query starts, not
                                // when it ends, so compose may open after the dialog is gone.
                                if (activity != null) {
                                    activity.dismissLoadingDialog();
                                }
                                // The return keeps the generic error below from showing on the
                                // success path.
                                return;
                            }
                            // The error text is posted to the main looper, so the message is shown
                            // on the UI thread whatever thread this callback runs on.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public final void run() {
                                    DisplayUtils.showErrorMessage(context.getString(R.string.conv_mail_list_get_error));
                                }
                            });
                            if (activity != null) {
                                activity.dismissLoadingDialog();
                            }
                        }
                    }, ApiEventListener.class, activity));
            // A query without a conversation reports a parameter error before it runs
            if (query.conversation == null && query.listener != null) {
                // The error goes out with an empty first code and the text "param error", and
                // execute() is still called afterwards.
                query.listener.onException("", "param error");
            }
            query.execute();
        }
    }
}
