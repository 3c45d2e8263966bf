/*
 * Finishes a hand-off into chat once converted data arrives. onDataReceived stores the first
 * received item in the shared FloatDialogDo. It then either routes through the IM home page with
 * extras that name the conversation, or opens the chat directly when the context is an Activity.
 * Afterwards the wrapped listener receives onDataReceived(null), while errors are logged and
 * passed on to it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.alibaba.android.dingtalkbase.models.dos.FloatDialogDo;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.navigator.IntentRewriter;
import com.alibaba.doraemon.navigator.Navigator;

import java.util.List;

final class ChatNavListener implements ApiEventListener {

    final ApiEventListener listener;

    final FloatDialogDo floatDialog;

    final Context context;

    final String conversationId;

    /**
     * Chooses between routing through the IM home page and opening the chat directly with
     * IMInterface.
     */
    final boolean toHome;

    /**
     * 构造函数
     */
    ChatNavListener(FloatDialogDo floatDialog, boolean toHome, Context context, String conversationId, ApiEventListener listener) {
        this.floatDialog = floatDialog;
        this.toHome = toHome;
        this.context = context;
        this.conversationId = conversationId;
        this.listener = listener;
    }

    @Override
    public final void onProgress(Object data, int progress) {
    }

    @Override
    public final void onException(String code, String msg) {
        MailLogger.log("navToChat, convertMailModel", code, msg);
        if (listener != null) {
            listener.onException(code, msg);
        }
    }

    @Override
    public final void onDataReceived(Object data) {
        List<?> objects = (List<?>) data;
        // A null or empty list returns here without navigating and without calling the wrapped
        // listener, so a caller waiting on it gets no callback.
        if (objects == null || objects.size() <= 0) {
            return;
        }

        // 构造 FloatDialogDo 数据
        // The extras below carry floatDialog, so they carry this item.
        // Only the first element is used, and it must be Parcelable or the cast throws.
        floatDialog.sendMsgObject = (Parcelable) objects.get(0);

        // 跳转到消息界面
        if (toHome) {
            ((Navigator) Doraemon.getArtifact("NAVIGATOR"))
                    .from(context)
                    .to("https://qr.app.example/im/home.html",
                            new IntentRewriter() {
                                @Override
                                public Intent onIntentRewrite(Intent intent) {
                                    intent.putExtra("chat_float_dialog", floatDialog);
                                    intent.putExtra("conversation_id", conversationId);
                                    intent.putExtra("to_page", "to_chat");
                                    intent.putExtra("im_navigator_from", "mail_trans");
                                    // CLEAR_TOP clears activities above an existing home instance
                                    // so it is reused rather than stacked.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    return intent;
                                }
                            });

        // 直接进入消息聊天界面
        } else {

            // A non-Activity context skips the direct route entirely, yet the wrapped listener
            // below is still told of success.
            if (context instanceof Activity) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("chat_float_dialog", floatDialog);
                bundle.putString("conversation_id", conversationId);
                bundle.putString("im_navigator_from", "mail_trans");

                // The bundle carries the same dialog, conversation id and origin as the home-route
                // extras, without to_page.
                IMInterface.getInstance().openChat((Activity) context, conversationId, bundle, false);
            }
        }
        if (listener != null) {
            listener.onDataReceived(null);
        }
    }
}
