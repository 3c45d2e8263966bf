/*
 * Rewrites a navigation intent into a new-mail compose request inside this app's own package,
 * carrying the account name and the conversation taken from the ConversationComposeListener it was
 * built with.
 */
package unnamed;

import android.content.Intent;

import com.alibaba.doraemon.navigator.IntentRewriter;

final class ComposeNavigateCallback implements IntentRewriter {
    final ConversationComposeListener outer;
    final String accountName;

    ComposeNavigateCallback(final ConversationComposeListener outer, final String accountName) {
        this.outer = outer;
        this.accountName = accountName;
    }

    @Override
    public final Intent onIntentRewrite(final Intent intent) {
        intent.putExtra("from_within_app", true);
        intent.setAction("com.alibaba.alimei.intent.action.NEW_MAIL");
        intent.setPackage(AppContextHolder.getInstance().getContext().getPackageName());
        // FLAG_ACTIVITY_NEW_TASK
        intent.setFlags(268435456);
        intent.putExtra("account_name", this.accountName);
        // conversation is read from the outer listener when the intent is rewritten, not when this
        // object is built.
        intent.putExtra("conversation", this.outer.conversation);
        return intent;
    }
}
