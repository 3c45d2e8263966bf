/*
 * Stores the quick replies in LocalStorage before the chat opens, then sends them through the
 * reply icon, the select listener and the shopping listener. latestText() reads the text of the
 * conversation's newest message. After an info update the chat's list and title come from the new
 * stored text and the new conversation title.
 */
package com.alibaba.android.dingtalkim.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.wukong.im.MessageContent;
import com.alibaba.wukong.im.conversation.ConversationImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.LocalStorage;
import unnamed.QuickReplyItem;

/** The quick replies of a chat: the reply icon, the shopping plugin, the picked item, the editor and an info update. */
@RunWith(RobolectricTestRunner.class)
public class ChatMsgQuickReplyPiecesTest {

    /**
     * Set inside the test, before latestText() is called.
     */
    private ConversationImpl conversation;

    private String latestText() {
        return ((MessageContent.TextContent) conversation.latestMessage().messageContent()).text();
    }

    @Test
    public void quickRepliesAreSentFromTheIconThePluginAndThePickedItem() {
        // The blank line between the two entries adds no item, so the list holds 2.
        LocalStorage.putString("quick_replies", "On my way\n\nCall you later");
        ChatMsgActivity chat = ChatMsgBubblesTest.openChat("4:8");
        conversation = (ConversationImpl) chat.getConversation();

        new ChatMsgQuickReplyClickListener(chat).onClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("On my way", latestText());
        assertEquals(2, chat.getQuickReplyController().getItems().size());

        new ChatMsgQuickReplySelectListener(chat).onItemClick(new QuickReplyItem("Thanks"));
        // A null item sends nothing, so the latest text stays "Thanks".
        new ChatMsgQuickReplySelectListener(chat).onItemClick(null);
        assertEquals("Thanks", latestText());

        // Editing puts the first reply in the input instead of sending it.
        new ChatMsgQuickReplySelectListener(chat).onEditClick();
        assertEquals("On my way", chat.getInputBar().sendMessageEditText.getText().toString());

        // An update of the peer's info reads the quick replies again and renames the chat.
        LocalStorage.putString("quick_replies", "Order shipped");
        conversation.mTitle = "Di (shop)";
        new ChatMsgUserInfoUpdateListener(chat).onUpdate();
        assertEquals("Di (shop)", chat.getTitle().toString());
        // Sends from the list that onUpdate read again, now "Order shipped".
        new ChatMsgShoppingReplyListener(chat).onClick();
        assertEquals("Order shipped", latestText());
    }
}
