/*
 * Opens a chat on a conversation held by the IM service, then checks three things: which view
 * holder the message adapter binds for each kind of message, how emotion-only text is sized, and
 * that rows are reused only within a view type. Messages are added to a ConversationImpl, and the
 * conversation is put into ConversationServiceImpl. The chat is then built from the intent that
 * IMInterface starts on a plain host activity. The main looper is idled so the list is loaded
 * before any row is requested.
 */
package com.alibaba.android.dingtalkim.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.alibaba.android.dingtalkim.adapters.AbsChatViewHolder;
import com.alibaba.android.dingtalkim.adapters.AttendanceFromViewHolder;
import com.alibaba.android.dingtalkim.adapters.DingTextFromViewHolder;
import com.alibaba.android.dingtalkim.adapters.InteractiveCardToViewHolder;
import com.alibaba.android.dingtalkim.adapters.UserTextFromViewHolder;
import com.alibaba.android.dingtalkim.adapters.UserTextToViewHolder;
import com.alibaba.android.dingtalkim.adapters.UserTextViewHolder;
import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.conversation.ConversationImpl;
import com.alibaba.wukong.im.conversation.ConversationServiceImpl;
import com.alibaba.wukong.im.message.MessageImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatMsgBubblesTest {

    /**
     * A sender id one above the engine's own uid marks the message as sent by someone else. That
     * is what selects the From bubbles.
     */
    private static MessageImpl received(String text) {
        MessageImpl message = MessageImpl.text(text, 2L);
        message.mSenderId = IMEngine.getUid() + 1;
        return message;
    }

    /**
     * Follows the same launch path the second test spells out inline. The conversation is always
     * titled Bea, and the openChat return value is not checked here.
     */
    static ChatMsgActivity openChat(String cid, MessageImpl... messages) {
        ConversationImpl conversation = new ConversationImpl(cid, 1, "Bea");
        for (MessageImpl message : messages) {
            conversation.addMessage(message);
        }
        ((ConversationServiceImpl) IMEngine.getIMService(ConversationService.class)).put(conversation);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IMInterface.getInstance().openChat(host, cid, null, false);
        ChatMsgActivity chat = Robolectric.buildActivity(ChatMsgActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return chat;
    }

    @Test
    public void aTextMessageBindsThroughTheTextBubbleAndAnEmotionOnlyOneShowsLarge() {
        // Row 0 is ordinary text and row 1 is a lone emotion token; both are received messages.
        ChatMsgActivity chat = openChat("2:4", received("hello bubble"), received("[smile]"));
        ListView list = chat.getMessageListView().listView;
        UserTextViewHolder text = (UserTextViewHolder) chat.getMessageAdapter().getView(0, null, list).getTag();
        UserTextViewHolder emotion = (UserTextViewHolder) chat.getMessageAdapter().getView(1, null, list).getTag();
        assertEquals("hello bubble", text.contentTextView().getText().toString());
        // An emotion-only message is drawn at a text size of exactly 48. Ordinary text must not
        // use that size.
        assertEquals(48f, emotion.contentTextView().getTextSize(), 0f);
        assertNotEquals(48f, text.contentTextView().getTextSize(), 0f);
    }

    @Test
    public void theChatShowsEachMessageInTheBubbleOfItsKind() {
        ConversationImpl conversation = new ConversationImpl("2:3", 1, "Bea");
        conversation.addMessage(MessageImpl.text("mine", 1L));
        conversation.addMessage(received("yours"));
        // A dingId in the private extension turns a received text message into a ding bubble.
        MessageImpl ding = received("call me");
        ding.mPrivateExtension.put("dingId", "5");
        conversation.addMessage(ding);
        // A cardId in the public extension makes an own message an interactive card, even though
        // its text is empty.
        MessageImpl card = MessageImpl.text("", 3L);
        card.mExtension.put("cardId", "8");
        conversation.addMessage(card);
        MessageImpl clockIn = received("");
        // An attendanceInfo extension on a received message selects the attendance bubble.
        clockIn.mExtension.put("attendanceInfo", "{\"checkTime\":\"1700000000000\",\"currentMonthAttendDay\":\"3\",\"isFullTime\":false}");
        conversation.addMessage(clockIn);
        ((ConversationServiceImpl) IMEngine.getIMService(ConversationService.class)).put(conversation);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IMInterface.getInstance().openChat(host, "2:3", null, false);
        ChatMsgActivity chat = Robolectric.buildActivity(ChatMsgActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = chat.getMessageListView().listView;
        // The expected holder classes, in conversation order, are: own text, received text, ding,
        // card and attendance.
        Class<?>[] bubbles = {UserTextToViewHolder.class, UserTextFromViewHolder.class, DingTextFromViewHolder.class,
                InteractiveCardToViewHolder.class, AttendanceFromViewHolder.class};
        View[] rows = new View[bubbles.length];
        for (int i = 0; i < bubbles.length; i++) {
            rows[i] = chat.getMessageAdapter().getView(i, null, list);
            assertEquals(bubbles[i], rows[i].getTag().getClass());
        }
        assertEquals("yours", ((AbsChatViewHolder) rows[1].getTag()).contentTextView().getText().toString());
        // A row is reused only for a message of its own kind, and then shows that message.
        assertSame(rows[1], chat.getMessageAdapter().getView(1, rows[1], list));
        // Own text and received text have different view types. The adapter therefore never offers
        // an own-text row to a received message for reuse.
        assertNotEquals(chat.getMessageAdapter().getItemViewType(0), chat.getMessageAdapter().getItemViewType(1));
    }
}
