package com.alibaba.android.dingtalkim.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.android.dingtalkbase.models.dos.FloatDialogDo;
import com.alibaba.android.dingtalkbase.models.dos.mail.MailDo;
import com.alibaba.android.dingtalkbase.widgets.views.InputPanelView;
import com.alibaba.android.dingtalkim.adapters.AbsChatViewHolder;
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
import org.robolectric.util.ReflectionHelpers;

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
    public void broadcastsSentInTheAppReachTheOpenChat() {
        ConversationImpl conversation = new ConversationImpl("4:5", 1, "Bob");
        MessageImpl failed = MessageImpl.text("draft", 1L);
        conversation.addMessage(failed);
        ((ConversationServiceImpl) IMEngine.getIMService(ConversationService.class)).put(conversation);
        ChatMsgActivity chat = open(Robolectric.buildActivity(Activity.class).setup().get(), "4:5");
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(chat);

        MessageImpl resent = MessageImpl.text("sent again", 2L);
        resent.mMid = failed.mMid;
        broadcasts.sendBroadcastSync(new Intent(ChatMsgActivity.ACTION_RESEND_SUCCESS).putExtra("intent_key_resend_success", resent));
        assertEquals("sent again", row(chat, 0));

        chat.getInputBar().sendMessageEditText.setText("half typed");
        broadcasts.sendBroadcastSync(new Intent(ChatMsgActivity.ACTION_CLEAR_INPUT));
        assertEquals("", chat.getInputBar().sendMessageEditText.getText().toString());

        broadcasts.sendBroadcastSync(new Intent(ChatMsgActivity.ACTION_AUTO_TRANSLATE).putExtra("cid", "9:9").putExtra("intent_key_auto_translate_open", true));
        assertFalse(chat.getAutoTranslateOpen());
        broadcasts.sendBroadcastSync(new Intent(ChatMsgActivity.ACTION_AUTO_TRANSLATE).putExtra("cid", "4:5").putExtra("intent_key_auto_translate_open", true));
        assertTrue(chat.getAutoTranslateOpen());
    }

    @Test
    public void aMailHandedToTheChatIsSentFromItsTransmitBar() {
        ConversationImpl conversation = new ConversationImpl("2:3", 1, "Frank");
        ((ConversationServiceImpl) IMEngine.getIMService(ConversationService.class)).put(conversation);
        MailDo mail = new MailDo();
        mail.subject = "Quarterly report";
        FloatDialogDo dialog = new FloatDialogDo();
        dialog.sendMsgObject = mail;
        Bundle extras = new Bundle();
        extras.putParcelable("chat_float_dialog", dialog);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(IMInterface.getInstance().openChat(host, "2:3", extras, false));
        ChatMsgActivity chat = Robolectric.buildActivity(ChatMsgActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, chat.getTransmitContainer().getVisibility());

        ((ViewGroup) chat.getTransmitContainer()).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Object sent = ((MessageContent.ObjectContent) conversation.latestMessage().messageContent()).object();
        assertEquals("Quarterly report", ((MailDo) sent).subject);
        assertEquals(View.GONE, chat.getTransmitContainer().getVisibility());
    }

    @Test
    public void theBroadcastHubRetitlesForwardsWithItsSeedAndClosesTheChat() {
        ConversationImpl conversation = new ConversationImpl("8:9", 1, "Grace");
        MessageImpl message = MessageImpl.text("pass it on", 1L);
        conversation.addMessage(message);
        ConversationImpl target = new ConversationImpl("8:10", 1, "Heidi");
        ConversationServiceImpl service = (ConversationServiceImpl) IMEngine.getIMService(ConversationService.class);
        service.put(conversation);
        service.put(target);
        ChatMsgActivity chat = open(Robolectric.buildActivity(Activity.class).setup().get(), "8:9");
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(chat);

        broadcasts.sendBroadcastSync(new Intent("com.workapp.conversation.title.CHANGED").putExtra("cid", "8:9").putExtra("conversation_title", "Grace's team"));
        assertEquals("Grace's team", chat.getTitle().toString());

        chat.setRequestSeed(42L);
        Intent forward = new Intent("com.workapp.conversation.FORWARD").putExtra("conversation_id", "8:10")
                .putExtra("message_id", String.valueOf(message.messageId()));
        broadcasts.sendBroadcastSync(new Intent(forward).putExtra("intent_key_menu_seed", 7L));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, target.latestMessage());
        broadcasts.sendBroadcastSync(new Intent(forward).putExtra("intent_key_menu_seed", 42L));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("pass it on", ((MessageContent.TextContent) target.latestMessage().messageContent()).text());

        broadcasts.sendBroadcastSync(new Intent("finish_chat"));
        assertTrue(chat.isFinishing());
    }

    @Test
    public void aQuoteFromTheMessageMenuMakesTheNextSendAReplyThatNamesTheSender() {
        ConversationImpl conversation = new ConversationImpl("1:2", 2, "Team");
        MessageImpl quoted = MessageImpl.text("lunch at noon?", 1L);
        quoted.mSenderId = 99L;
        conversation.addMessage(quoted);
        ((ConversationServiceImpl) IMEngine.getIMService(ConversationService.class)).put(conversation);
        ChatMsgActivity chat = open(Robolectric.buildActivity(Activity.class).setup().get(), "1:2");
        chat.setRequestSeed(3L);
        Intent quote = new Intent(ChatMsgActivity.ACTION_QUOTE).putExtra("message", quoted).putExtra("user_name", "Ivan");
        LocalBroadcastManager.getInstance(chat).sendBroadcastSync(new Intent(quote).putExtra("intent_key_menu_seed", 4L));
        assertEquals(View.GONE, chat.getQuoteManager().getBar().getVisibility());

        LocalBroadcastManager.getInstance(chat).sendBroadcastSync(new Intent(quote).putExtra("intent_key_menu_seed", 3L));
        assertEquals("lunch at noon?", chat.getQuoteManager().getBar().getText().toString());
        assertEquals("Quote:@Ivan\u0007", chat.getInputBar().sendMessageEditText.getText().toString());
        chat.getInputBar().sendMessageEditText.append(" yes");
        chat.getInputBar().sendButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MessageImpl reply = (MessageImpl) conversation.latestMessage();
        assertEquals(String.valueOf(quoted.messageId()), reply.extension("reply_mid"));
        assertEquals("Ivan", reply.atOpenIds().get(99L));
        assertEquals(View.GONE, chat.getQuoteManager().getBar().getVisibility());
    }

    @Test
    public void aLongPressedMessageIsForwardedFromItsMenuToTheConversationPickedInThePicker() {
        ConversationImpl conversation = new ConversationImpl("6:7", 1, "Judy");
        MessageImpl message = MessageImpl.text("see you there", 1L);
        conversation.addMessage(message);
        ConversationImpl target = new ConversationImpl("g77", 2, "Crew");
        ConversationServiceImpl service = (ConversationServiceImpl) IMEngine.getIMService(ConversationService.class);
        service.put(conversation);
        service.put(target);
        ChatMsgActivity chat = open(Robolectric.buildActivity(Activity.class).setup().get(), "6:7");

        View row = chat.getMessageListView().listView.getChildAt(0);
        long now = SystemClock.uptimeMillis();
        chat.getMessageListView().listView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, row.getLeft() + 5, row.getTop() + 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        ViewGroup menu = (ViewGroup) chat.getMessagePopup().getContentView();
        assertTrue(chat.getMessagePopup().isShowing());
        TextView forward = (TextView) menu.getChildAt(1);
        assertEquals("Forward", forward.getText().toString());
        forward.performClick();

        Intent picker = shadowOf(chat).getNextStartedActivity();
        assertEquals(chat.getRequestSeed(), picker.getLongExtra("intent_key_menu_seed", 0));
        MsgForwardActivityTest.pick(picker, "Crew");
        assertEquals("see you there", ((MessageContent.TextContent) target.latestMessage().messageContent()).text());
        assertEquals(1, conversation.messages().size());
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

    @Test
    public void scrollingTheListClosesTheMessageMenuAndASendWhileItMovesScrollsDownOnceIdle() {
        ConversationImpl conversation = new ConversationImpl("3:4", 1, "Kim");
        conversation.addMessage(MessageImpl.text("hi", 1L));
        ((ConversationServiceImpl) IMEngine.getIMService(ConversationService.class)).put(conversation);
        ChatMsgActivity chat = open(Robolectric.buildActivity(Activity.class).setup().get(), "3:4");
        ListView list = chat.getMessageListView().listView;
        View row = list.getChildAt(0);
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, row.getLeft() + 5, row.getTop() + 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        assertTrue(chat.getMessagePopup().isShowing());

        AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(list, "mOnScrollListener");
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        assertFalse(chat.getMessagePopup().isShowing());
        chat.getInputBar().sendMessageEditText.setText("new");
        chat.getInputBar().sendButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(chat.getPendingScrollToBottom());
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertFalse(chat.getPendingScrollToBottom());
    }

    @Test
    public void theScreenshotBroadcastShowsThePreviewUnderItsStatusBarColour() {
        ConversationImpl conversation = new ConversationImpl("5:6", 1, "Lee");
        conversation.addMessage(MessageImpl.text("snap", 1L));
        ((ConversationServiceImpl) IMEngine.getIMService(ConversationService.class)).put(conversation);
        ChatMsgActivity chat = open(Robolectric.buildActivity(Activity.class).setup().get(), "5:6");
        LocalBroadcastManager.getInstance(chat).sendBroadcastSync(new Intent("intent_action_multiselect_screenshot"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, chat.getScreenshotView().getVisibility());
        assertEquals(chat.getColor(unnamed.R.color.screenshot_back), chat.getWindow().getStatusBarColor());
    }
}
