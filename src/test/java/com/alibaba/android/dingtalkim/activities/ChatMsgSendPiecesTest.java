/*
 * Robolectric tests that open a chat through ChatMsgBubblesTest.openChat and call its send-side
 * listeners, runnables and delegate directly. Each result is read back from the conversation's
 * latest message, the statistics tracker, the latest toast or the next started intent. An OA page
 * is sent as a link only when it has a URL, and the transmit bar closes either way. A name card
 * and a space object go out as object content through one ChatMsgSendDelegate. The rich text
 * editor tap passes on the draft and the conversation id.
 */
package com.alibaba.android.dingtalkim.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.dingtalkbase.models.dos.namecard.NamecardDo;
import com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo;
import com.alibaba.doraemon.statistics.Statistics;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;
import com.alibaba.wukong.im.conversation.ConversationImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.SpmTracker;

/** The chat's sends of an OA page, a name card and a space object, and the rich text editor of its draft. */
@RunWith(RobolectricTestRunner.class)
public class ChatMsgSendPiecesTest {

    private ConversationImpl conversation;

    private ChatMsgActivity openChat(String cid) {
        ChatMsgActivity chat = ChatMsgBubblesTest.openChat(cid);
        conversation = (ConversationImpl) chat.getConversation();
        return chat;
    }

    /**
     * Walks every statistics record and keeps the last one at the given point, so a later event
     * overrides an earlier one; returns null when none matches.
     */
    private Statistics.Record lastRecord(String point) {
        Statistics.Record found = null;
        for (Statistics.Record record : SpmTracker.getStatistics().getRecords()) {
            found = point.equals(record.point) ? record : found;
        }
        return found;
    }

    @Test
    public void theTransmitBarSendsAnOaPageAsALinkAndCloses() {
        ChatMsgActivity chat = openChat("5:9");
        chat.getTransmitContainer().setVisibility(View.VISIBLE);
        // This OA message has a null URL, so the click must send nothing but still hide the
        // transmit container.
        chat.setOaMessage(new ChatMsgActivity.OaMessage(null, "Leave", "2 days", "icon"));
        new OaTransmitClickListener(chat).onClick(null);
        assertNull(conversation.latestMessage());
        assertEquals(View.GONE, chat.getTransmitContainer().getVisibility());

        chat.getTransmitContainer().setVisibility(View.VISIBLE);
        // With a URL, the title becomes the message text and the URL goes into the link_url
        // extension.
        chat.setOaMessage(new ChatMsgActivity.OaMessage("https://oa.example/leave/1", "Leave", "2 days", "icon"));
        new OaTransmitClickListener(chat).onClick(null);
        Message link = conversation.latestMessage();
        assertEquals("Leave", ((MessageContent.TextContent) link.messageContent()).text());
        assertEquals("https://oa.example/leave/1", link.extension("link_url"));
        assertEquals(View.GONE, chat.getTransmitContainer().getVisibility());
    }

    @Test
    public void aNameCardAndAnAnsweredSpaceRequestAreSentAsObjects() {
        ChatMsgActivity chat = openChat("6:10");
        // One delegate serves both the name card runnable and the space request handler, so both
        // sends land in the same conversation.
        ChatMsgSendDelegate delegate = new ChatMsgSendDelegate(chat);
        NamecardDo card = new NamecardDo();
        card.name = "Fay";
        new ChatMsgNamecardRunnable(delegate, card).run();
        assertSame(card, ((MessageContent.ObjectContent) conversation.latestMessage().messageContent()).object());

        // The handler is given the statistics point space_file_send and two strings; the last of
        // them, space, is expected as the record's to dimension.
        ChatMsgSpaceApiListener listener = new ChatMsgSpaceApiListener(new ChatMsgSpaceRequestHandler(delegate, "space_file_send", "chat", "space"));
        SpaceDo space = new SpaceDo();
        // A payload that is not a SpaceDo comes first; whatever it does, the SpaceDo sent after it
        // must become the latest message.
        listener.onDataReceived("not a space object");
        listener.onDataReceived(space);
        assertSame(space, ((MessageContent.ObjectContent) conversation.latestMessage().messageContent()).object());
        assertEquals("space", lastRecord("space_file_send").dimensions.get("to"));

        // On failure the toast shows the reason, not the code 500.
        listener.onException("500", "space is busy");
        assertEquals("space is busy", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theRichTextEditorGetsTheDraftAndTheTapIsTrackedByChatType() {
        ChatMsgActivity chat = openChat("7:11");
        chat.getInputBar().sendMessageEditText.setText("draft");
        new RichTextEditorClickListener(chat).onClick(null);
        // Conversation 7:11 is tracked with the chat_type value oto.
        assertEquals("oto", lastRecord("rich_text_tap_editor").dimensions.get("chat_type"));
        // The click starts the editor by action only, carrying the draft text and the conversation
        // id as extras.
        Intent editor = shadowOf(chat).getNextStartedActivity();
        assertEquals("com.workapp.action.RICH_TEXT_EDITOR", editor.getAction());
        assertEquals("draft", editor.getStringExtra("draft"));
        assertEquals("7:11", editor.getStringExtra("conversation_id"));
    }
}
