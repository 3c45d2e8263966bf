/*
 * Robolectric tests that open a chat of 30 text messages through ChatMsgBubblesTest.openChat and
 * call its listener and runnable objects directly instead of tapping. The first test checks three
 * things: hiding the footer does not scroll the list to its newest row but showing it does; three
 * emotion and animation callbacks each clear the draft and hide the emoji panel; and a topic
 * refresh resets the GIF package. The second test feeds three conversation tip strings through
 * ChatMsgConversationTipRunnable and counts the statistics records they leave.
 */
package com.alibaba.android.dingtalkim.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.alibaba.doraemon.statistics.Statistics;
import com.alibaba.wukong.im.conversation.ConversationImpl;
import com.alibaba.wukong.im.message.MessageImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.SpmTracker;

/** The list's pieces: the chat-app footer, scene animations, topic emotions and the conversation tip. */
@RunWith(RobolectricTestRunner.class)
public class ChatMsgScenePiecesTest {

    /**
     * Set by openChat so a test can write into the conversation's private extension map.
     */
    private ConversationImpl conversation;

    private ChatMsgActivity openChat() {
        // Thirty text messages, m0 to m29 with 1 to 30 as the second argument, give the list a
        // newest row at a known index.
        MessageImpl[] messages = new MessageImpl[30];
        for (int i = 0; i < messages.length; i++) {
            messages[i] = MessageImpl.text("m" + i, i + 1);
        }
        ChatMsgActivity chat = ChatMsgBubblesTest.openChat("3:7", messages);
        conversation = (ConversationImpl) chat.getConversation();
        return chat;
    }

    @Test
    public void theFooterKeepsTheNewestMessageInSightAndSentEmotionsResetTheInput() {
        ChatMsgActivity chat = openChat();
        // The list position is the adapter's last index plus the header count; with 30 items and
        // one header it would be 29 + 1 = 30.
        int newest = chat.getMessageAdapter().getCount() - 1 + chat.getMessageListView().listView.getHeaderViewsCount();
        // With GONE the list must not smooth-scroll to the newest row; the call with VISIBLE right
        // after must.
        new ChatMsgActivityVisibilityListener(chat).onVisibilityChanged(View.GONE);
        assertNotEquals(newest, shadowOf(chat.getMessageListView().listView).getSmoothScrolledPosition());
        new ChatMsgActivityVisibilityListener(chat).onVisibilityChanged(View.VISIBLE);
        assertEquals(newest, shadowOf(chat.getMessageListView().listView).getSmoothScrolledPosition());

        chat.prepareEmotionPanel();
        // Three callbacks that are all expected to have the same effect: an empty draft and a
        // hidden emoji panel.
        Runnable[] resets = {
            () -> new ChatMsgAnimationListener(chat).onAnimationStart(),
            () -> new ChatMsgTopicEmotionListener(chat).onTopicEmotionSent(),
            () -> new ChatMsgTopicSearchListener(chat).onTopicEmotionSearchSent(),
        };
        for (Runnable reset : resets) {
            // Each pass refills the draft and reshows the panel first, so every callback starts
            // from the same state.
            chat.getInputBar().sendMessageEditText.setText("happy birthday");
            chat.getEmojiPanel().setShown(true);
            reset.run();
            assertEquals("", chat.getInputBar().sendMessageEditText.getText().toString());
            assertEquals(View.GONE, chat.getEmojiPanel().getVisibility());
        }

        // A refresh reopens a shown GIF tab on the default package in place of the emotion tab.
        chat.getEmojiPanel().setShown(true);
        // Package 9 is shown first, so the assertion below can see the refresh replace it with 0.
        chat.showGifEmotionTab(9L);
        new ChatMsgTopicEmotionListener(chat).onTopicEmotionRefreshed();
        assertEquals(0L, chat.getGifPackageId());
        assertEquals(View.GONE, chat.getEmojiPanel().getVisibility());
    }

    @Test
    public void aConversationTipIsTrackedOnlyWhenItNamesItsMessage() {
        ChatMsgActivity chat = openChat();
        // Only the first tip carries tipMsgId. The second is JSON without it and the third is not
        // JSON; neither may add a tip_message_view record or throw.
        conversation.mPrivateExtension.put("conversationTip", "{\"tipMsgId\":\"t42\"}");
        new ChatMsgConversationTipRunnable(chat).run();
        conversation.mPrivateExtension.put("conversationTip", "{\"title\":\"no id\"}");
        new ChatMsgConversationTipRunnable(chat).run();
        conversation.mPrivateExtension.put("conversationTip", "not json");
        new ChatMsgConversationTipRunnable(chat).run();

        int views = 0;
        // Records at other points are skipped, and each tip view record must carry t42, so a stray
        // record from the other two tips would fail here.
        for (Statistics.Record record : SpmTracker.getStatistics().getRecords()) {
            if ("tip_message_view".equals(record.point)) {
                views++;
                assertEquals("t42", record.dimensions.get("tipMsgId"));
            }
        }
        assertEquals(1, views);
    }
}
