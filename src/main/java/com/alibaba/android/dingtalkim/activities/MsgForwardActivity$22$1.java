/*
 * Rewrites the intent that opens a chat after a mail send. It tags the source as "cmail", passes
 * the conversation id and conversation held by MsgForwardActivity$22, adds a flag bit, and returns
 * the same intent.
 */
package com.alibaba.android.dingtalkim.activities;

import android.content.Intent;

import com.alibaba.doraemon.navigator.IntentRewriter;

final class MsgForwardActivity$22$1 implements IntentRewriter {
    final MsgForwardActivity$22 parent;

    MsgForwardActivity$22$1(MsgForwardActivity$22 parent) {
        this.parent = parent;
    }

    @Override
    public final Intent onIntentRewrite(Intent intent) {
        intent.putExtra("im_navigator_from", "cmail");
        intent.putExtra("conversation_id", this.parent.conversationId);
        intent.putExtra("conversation", this.parent.conversation);
        intent.addFlags(67108864);
        return intent;
    }
}
