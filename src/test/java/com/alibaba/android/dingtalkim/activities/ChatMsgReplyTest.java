package com.alibaba.android.dingtalkim.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.MessageContent;
import com.alibaba.wukong.im.conversation.ConversationImpl;
import com.alibaba.wukong.im.conversation.ConversationServiceImpl;
import com.alibaba.wukong.im.message.MessageImpl;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatMsgReplyTest {

    private ConversationImpl conversation;

    /** A markdown message (content type 1200) from user 99 in a single chat with "Ann", opened through the module. */
    private ChatMsgActivity chatWithMarkdown(MessageImpl markdown) {
        markdown.mSenderId = 99L;
        markdown.mContent = new MessageContent.TextContent() {
            @Override
            public String text() {
                return "**Build** is green";
            }

            @Override
            public int type() {
                return 1200;
            }
        };
        conversation = new ConversationImpl("1:99", 1, "Ann");
        conversation.addMessage(markdown);
        ((ConversationServiceImpl) IMEngine.getIMService(ConversationService.class)).put(conversation);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(IMInterface.getInstance().openChat(host, "1:99", null, false));
        ChatMsgActivity chat = Robolectric.buildActivity(ChatMsgActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return chat;
    }

    @Test
    public void theMenusReplyToAMarkdownMessageWritesAReplyThatAClosedBarDrops() {
        MessageImpl markdown = MessageImpl.text(null, 1L);
        ChatMsgActivity chat = chatWithMarkdown(markdown);
        View row = chat.getMessageListView().listView.getChildAt(0);
        long now = SystemClock.uptimeMillis();
        chat.getMessageListView().listView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, row.getLeft() + 5, row.getTop() + 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        ((ViewGroup) chat.getMessagePopup().getContentView()).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        TextView bar = chat.getQuoteManager().getBar();
        assertEquals("Ann: **Build** is green", bar.getText().toString());
        assertEquals("@Ann\u0007", chat.getInputBar().sendMessageEditText.getText().toString());
        chat.getInputBar().sendMessageEditText.append(" thanks");
        chat.getInputBar().sendButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MessageImpl reply = (MessageImpl) conversation.latestMessage();
        assertEquals(String.valueOf(markdown.messageId()), reply.extension("reply_mid"));
        assertEquals("Ann", reply.atOpenIds().get(99L));

        // A reply closed from its bar sends nothing as a reply; the typed draft stays.
        chat.setRequestSeed(5L);
        LocalBroadcastManager.getInstance(chat).sendBroadcastSync(new Intent(ChatMsgActivity.ReplyActions.MARKDOWN_REPLY)
                .putExtra("message", markdown).putExtra("user_name", "Ann").putExtra("intent_key_menu_seed", 5L));
        chat.getInputBar().sendMessageEditText.append("draft");
        bar.performClick();
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(null, chat.getReplyManager().getReplyInfo());
        assertEquals("@Ann\u0007draft", chat.getInputBar().sendMessageEditText.getText().toString());
    }

    @Test
    public void aQuickReplyQuotesTheMessageWithoutMentions() {
        MessageImpl markdown = MessageImpl.text(null, 1L);
        ChatMsgActivity chat = chatWithMarkdown(markdown);
        LocalBroadcastManager.getInstance(chat).sendBroadcastSync(new Intent(ChatMsgActivity.ReplyActions.QUICK_REPLY)
                .putExtra("message", markdown).putExtra("user_name", "Ann"));
        assertEquals("Reply to Ann: **Build** is green", chat.getQuoteManager().getBar().getText().toString());
        assertEquals("", chat.getInputBar().sendMessageEditText.getText().toString());
        chat.getInputBar().sendMessageEditText.setText("ok");
        chat.getInputBar().sendButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MessageImpl reply = (MessageImpl) conversation.latestMessage();
        assertEquals(String.valueOf(markdown.messageId()), reply.extension("reply_mid"));
        assertTrue(reply.atOpenIds().isEmpty());
    }
}
