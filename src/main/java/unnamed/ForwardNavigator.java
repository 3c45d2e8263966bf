package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.doraemon.navigator.IntentRewriter;
import com.alibaba.wukong.im.Conversation;

/** Opens the chat screens the forward picker leads to. */
public final class ForwardNavigator {

    private ForwardNavigator() {
    }

    /** Opens the conversation's chat; the rewriter adds its extras to the Intent first. */
    public static void openChat(Activity activity, Conversation conversation, IntentRewriter rewriter) {
        Intent intent = rewriter != null ? rewriter.onIntentRewrite(new Intent()) : null;
        IMInterface.getInstance().openChat(activity, conversation.conversationId(), intent == null ? null : intent.getExtras(), false);
    }
}
