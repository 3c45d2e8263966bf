/*
 * Fills in the extras of an intent that opens the next screen of the forward flow, using state
 * read from its MsgForwardActivity and from the entry conversation. One if/else chain decides how
 * the forwarded content is tagged: a name card, a share from mail, picker or a forward source, a
 * share action with its type, or else a plain message forward with its id. Extras for choose mode,
 * multiple send, menu seed, forward mode, count limit and the entrance conversation id are then
 * added, and the same intent object is returned.
 */
package com.alibaba.android.dingtalkim.activities;

import android.content.Intent;

import com.alibaba.android.dingtalkim.base.model.MessageRecipientDataObject;
import com.alibaba.doraemon.navigator.IntentRewriter;
import com.alibaba.wukong.im.Conversation;

import java.util.ArrayList;

final class MsgForwardActivity$10 implements IntentRewriter {
    final MsgForwardActivity activity;
    final Conversation conversation;

    MsgForwardActivity$10(MsgForwardActivity activity, Conversation conversation) {
        this.activity = activity;
        this.conversation = conversation;
    }

    @Override
    public final Intent onIntentRewrite(Intent input) {
        // The branches are tested in order, so a non-null nameCardObject wins even when share
        // flags are also set, and message_id is added only when no other branch matched.
        if (this.activity.nameCardObject != null) {
            input.putExtra("name_card_forward", true);
        } else if (this.activity.isFromMail || this.activity.isFromPicker || this.activity.forwardSource != null) {
            input.putExtra("from_share", true);
        } else if (this.activity.isFromShare || this.activity.isShareAction) {
            input.putExtra("from_share", true);
            input.putExtra("extra_share_type", this.activity.shareType);
        } else {
            input.putExtra("message_id", this.activity.messageId);
            input.putExtra("msg_forward", true);
        }

        input.putExtra("choose_mode", this.activity.getChooseMode());
        if (this.activity.isMultipleSend) {
            input.putExtra("intent_key_message_multiple_send", true);

            if (this.activity.recipientHolder != null) {
                final ArrayList<MessageRecipientDataObject> recipientList = this.activity.recipientHolder.getRecipientList();

                // When the holder returns null or an empty list, the "conversation" extra is left
                // out entirely rather than sent empty.
                if (!(recipientList == null || recipientList.isEmpty())) {
                    input.putParcelableArrayListExtra("conversation", recipientList);
                }
            }

            if (this.activity.forwardHandler != null) {
                input.putExtra("intent_key_message_forward_handler", this.activity.forwardHandler);
            }
        } else {
            input.putExtra("intent_key_show_menu_guide", false);
        }

        input.putExtra("intent_key_menu_seed", this.activity.menuSeed);
        input.putExtra("intent_key_im_forward_mode", this.activity.imForwardMode);
        input.putExtra("count_limit", this.activity.countLimit);

        // conversationId() is called with no null check, so this rewriter needs a non-null
        // conversation.
        input.putExtra("entranceCid", this.conversation.conversationId());
        return input;
    }
}
