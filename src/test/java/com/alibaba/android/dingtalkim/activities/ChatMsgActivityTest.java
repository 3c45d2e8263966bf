package com.alibaba.android.dingtalkim.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.android.dingtalkbase.widgets.views.InputPanelView;
import com.alibaba.android.dingtalkim.adapters.AbsChatViewHolder;
import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.MessageContent;
import com.alibaba.wukong.im.conversation.ConversationImpl;
import com.alibaba.wukong.im.conversation.ConversationServiceImpl;
import com.alibaba.wukong.im.message.MessageImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatMsgActivityTest {

    private static ChatMsgActivity open(Activity host, String conversationId) {
        assertTrue(IMInterface.getInstance().openChat(host, conversationId, null, false));
        Intent started = shadowOf(host).getNextStartedActivity();
        ChatMsgActivity chat = Robolectric.buildActivity(ChatMsgActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return chat;
    }

    private static String row(ChatMsgActivity chat, int position) {
        View row = chat.getMessageAdapter().getView(position, null, chat.getMessageListView().listView);
        return ((AbsChatViewHolder) row.getTag()).contentTextView().getText().toString();
    }

    @Test
    public void theModuleOpensTheChatWhoseTypedTextLandsInTheConversation() {
        // IMEngineTask has started the engine at launch; the conversation is one it holds.
        ConversationImpl conversation = new ConversationImpl("7:8", 1, "Alice");
        conversation.addMessage(MessageImpl.text("earlier", 1L));
        ((ConversationServiceImpl) IMEngine.getIMService(ConversationService.class)).put(conversation);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        ChatMsgActivity chat = open(host, "7:8");
        assertEquals("Alice", chat.getTitle().toString());
        assertEquals(1, chat.getMessageAdapter().getCount());
        assertEquals("earlier", row(chat, 0));

        chat.getInputBar().sendMessageEditText.setText("hello");
        chat.getInputBar().sendButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hello", ((MessageContent.TextContent) conversation.latestMessage().messageContent()).text());
        assertEquals("hello", row(chat, 1));
        assertEquals("", chat.getInputBar().sendMessageEditText.getText().toString());

        // A conversation the engine does not hold closes the chat.
        assertTrue(open(host, "7:9").isFinishing());
    }

    @Test
    public void aTapOnTheListHidesTheKeyboardAndAnOpenPanelTakesTheInputBarsPlace() {
        ((ConversationServiceImpl) IMEngine.getIMService(ConversationService.class)).put(new ConversationImpl("3:4", 1, "Carol"));
        ChatMsgActivity chat = open(Robolectric.buildActivity(Activity.class).setup().get(), "3:4");
        InputMethodManager keyboard = (InputMethodManager) chat.getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(chat.getInputBar().sendMessageEditText, 0);
        long now = SystemClock.uptimeMillis();
        chat.getMessageListView().listView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        chat.getMessageListView().listView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        assertFalse(shadowOf(keyboard).isSoftInputVisible());

        chat.getCommentPanel().show();
        assertEquals(View.GONE, chat.getInputBar().getVisibility());
        chat.getCommentPanel().dismiss();
        assertEquals(View.VISIBLE, chat.getInputBar().getVisibility());
    }

    @Test
    public void manyUnreadMessagesShowATipThatLeadsToTheFirstOfThem() {
        ConversationImpl conversation = new ConversationImpl("5:6", 1, "Dave");
        for (int i = 0; i < 30; i++) {
            conversation.addMessage(MessageImpl.text("m" + i, i));
        }
        conversation.mUnreadCount = 25;
        ((ConversationServiceImpl) IMEngine.getIMService(ConversationService.class)).put(conversation);

        ChatMsgActivity chat = open(Robolectric.buildActivity(Activity.class).setup().get(), "5:6");
        ChatMsgActivity.UnreadBadge tip = chat.getUnreadBadge();
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals("25 new messages", tip.getText().toString());

        tip.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, tip.getVisibility());
        assertEquals(30, chat.getMessageAdapter().getCount());
        assertEquals("m5", row(chat, 5));
    }

    @Test
    public void theVoiceToggleSwitchesBetweenTalkButtonAndKeyboard() {
        ((ConversationServiceImpl) IMEngine.getIMService(ConversationService.class)).put(new ConversationImpl("6:7", 1, "Erin"));
        ChatMsgActivity chat = open(Robolectric.buildActivity(Activity.class).setup().get(), "6:7");
        InputPanelView input = chat.getInputBar();
        assertEquals("Voice", input.voiceToggle.getText().toString());

        input.voiceToggle.performClick();
        assertTrue(input.isVoiceInput());
        assertEquals(View.GONE, input.sendMessageEditText.getVisibility());
        assertEquals("Keyboard", input.voiceToggle.getText().toString());

        input.voiceToggle.performClick();
        assertFalse(input.isVoiceInput());
        assertEquals("Voice", input.voiceToggle.getText().toString());
        InputMethodManager keyboard = (InputMethodManager) chat.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
    }
}
