package com.alibaba.android.dingtalkim.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject;

import com.alibaba.android.dingtalkim.adapters.AbsChatViewHolder;
import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.android.dingtalkim.imtools.EmotionObjectWrapper;
import com.alibaba.android.dingtalkim.mgr.emotion.EmotionPackageMgr;
import com.alibaba.android.dingtalkim.video.VideoExtendObject;
import com.alibaba.laiwang.photokit.picker.PhotoPickResult;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;
import com.alibaba.wukong.im.conversation.ConversationImpl;
import com.alibaba.wukong.im.conversation.ConversationServiceImpl;
import com.alibaba.wukong.im.message.MessageImpl;

import java.io.File;
import java.io.FileOutputStream;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ScrollTaskHolder;
import unnamed.ScrollTaskListener;

/** The chat screen's input side: media sends, mentions, emotions, commands and the jump to a message. */
@RunWith(RobolectricTestRunner.class)
public class ChatMsgInputTest {

    private static ConversationImpl conversation(String cid, int type) {
        ConversationImpl conversation = new ConversationImpl(cid, type, "Chat " + cid);
        ((ConversationServiceImpl) IMEngine.getIMService(ConversationService.class)).put(conversation);
        return conversation;
    }

    private static ChatMsgActivity open(String conversationId) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(IMInterface.getInstance().openChat(host, conversationId, null, false));
        ChatMsgActivity chat = Robolectric.buildActivity(ChatMsgActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return chat;
    }

    private static List<Message> waitForMessages(ConversationImpl conversation, int count) throws InterruptedException {
        for (int i = 0; i < 200 && conversation.messages().size() < count; i++) {
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return conversation.messages();
    }

    @Test
    public void photosAndVideosPickedForTheChatAreSentOneAfterAnother() throws Exception {
        ConversationImpl conversation = conversation("21:22", 1);
        ChatMsgActivity chat = open("21:22");
        PhotoPickResult photo = new PhotoPickResult();
        photo.type = 1;
        photo.url = "file:///sdcard/DCIM/a.jpg";
        PhotoPickResult video = new PhotoPickResult();
        video.type = 0;
        video.url = "file:///sdcard/DCIM/b.mp4";
        VideoExtendObject extend = new VideoExtendObject();
        extend.duration = 12;
        extend.width = 640;
        extend.height = 480;
        extend.picUrl = "file:///sdcard/DCIM/b.jpg";
        video.extension = extend;
        ArrayList<PhotoPickResult> picked = new ArrayList<>();
        picked.add(photo);
        picked.add(video);

        LocalBroadcastManager.getInstance(chat).sendBroadcastSync(new Intent(chat.getPickResultAction()).putExtra("pick_results", picked));
        List<Message> sent = waitForMessages(conversation, 2);
        assertEquals(2, sent.size());
        assertEquals(photo.url, ((MessageContent.ImageContent) sent.get(0).messageContent()).url());
        MessageContent.VideoContent sentVideo = (MessageContent.VideoContent) sent.get(1).messageContent();
        assertEquals(video.url, sentVideo.url());
        assertEquals(12, sentVideo.duration());
        assertEquals("file:///sdcard/DCIM/b.jpg", sentVideo.picUrl());
        assertEquals(2, chat.getMessageAdapter().getCount());
    }

    @Test
    public void anAtTypedInAGroupOpensTheMemberPickerWhoseChoiceGoesIntoTheInputAsOneBlock() {
        ConversationImpl conversation = conversation("g31", 2);
        ChatMsgActivity chat = open("g31");
        EditText input = chat.getInputBar().sendMessageEditText;
        input.append("hi @");
        Intent picker = shadowOf(chat).getNextStartedActivity();
        assertEquals("ACTIVITY_IDENTIFY_AT", picker.getStringExtra("activity_identify"));
        long seed = picker.getLongExtra("intent_key_at_seed", 0);
        UserIdentityObject bob = new UserIdentityObject();
        bob.uid = 5L;
        bob.nick = "Bob";
        ArrayList<UserIdentityObject> users = new ArrayList<>();
        users.add(bob);
        Intent result = new Intent("com.workapp.choose.people.from.group.member").putExtra("activity_identify", "ACTIVITY_IDENTIFY_AT")
                .putParcelableArrayListExtra("choose_user_identities", users);
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(chat);
        broadcasts.sendBroadcastSync(new Intent(result).putExtra("intent_key_at_seed", seed + 1));
        assertEquals("hi @", input.getText().toString());
        broadcasts.sendBroadcastSync(new Intent(result).putExtra("intent_key_at_seed", seed));
        assertEquals("hi @Bob\u0007", input.getText().toString());
        assertEquals("Bob", chat.getAtUidMap().get(5L));

        // Deleting the end mark of an @ text deletes all of it.
        input.getText().delete(input.length() - 1, input.length());
        assertEquals("hi ", input.getText().toString());

        // What is typed is kept as the draft 10 s later and is back when the chat opens again.
        input.append("see you");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        ChatMsgActivity again = open("g31");
        assertEquals("hi see you", again.getInputBar().sendMessageEditText.getText().toString());

        // A plain (not quoted) send carries the mention.
        again.sendQuickReply(Collections.singletonMap(5L, "Bob"), null);
        again.getInputBar().sendButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Bob", conversation.latestMessage().atOpenIds().get(5L));
    }

    @Test
    public void anEmotionSentBeforeForATextIsOfferedWhenItIsTypedAgainAndAPastedPictureLinkIsSentOnConfirm() {
        ConversationImpl conversation = conversation("41:42", 1);
        ChatMsgActivity chat = open("41:42");
        EditText input = chat.getInputBar().sendMessageEditText;
        chat.getFastSendEmotionManager().emotionCache.put("ok", new ArrayList<Object>(Collections.singletonList("[ok]")));
        input.setText("ok");
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup root = (ViewGroup) chat.getInputBar().getParent();
        ViewGroup strip = (ViewGroup) root.getChildAt(root.indexOfChild(chat.getInputBar()) - 2);
        assertEquals(View.VISIBLE, strip.getVisibility());
        assertEquals("[ok]", ((TextView) strip.getChildAt(0)).getText().toString());
        strip.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[ok]", ((MessageContent.ObjectContent) conversation.latestMessage().messageContent()).object());
        assertEquals("", input.getText().toString());
        assertEquals(View.GONE, strip.getVisibility());

        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", "https://img.example.com/a.png"));
        input.onTextContextMenuItem(android.R.id.paste);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("", input.getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://img.example.com/a.png", ((MessageContent.ImageContent) conversation.latestMessage().messageContent()).url());
    }

    @Test
    public void aPictureLinkPastedInsideTheTextTakesOutOnlyTheLink() {
        conversation("43:44", 1);
        ChatMsgActivity chat = open("43:44");
        EditText input = chat.getInputBar().sendMessageEditText;
        input.setText("look  here");
        input.setSelection(5);
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", "https://img.example.com/b.png"));
        input.onTextContextMenuItem(android.R.id.paste);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("look  here", input.getText().toString());
    }

    @Test
    public void aJumpToAMessageShowsItsPageMarksItsRowAndTellsOfARecall() {
        ConversationImpl conversation = conversation("51:52", 1);
        for (int i = 0; i < 40; i++) {
            conversation.addMessage(MessageImpl.text("m" + i, i));
        }
        ChatMsgActivity chat = open("51:52");
        MessageImpl anchor = (MessageImpl) conversation.messages().get(5);
        anchor.mRecallStatus = 1;
        // Two screens start a jump each: each is told of its own jump's message, once.
        final List<Message> firstTold = new ArrayList<>();
        final List<Message> secondTold = new ArrayList<>();
        ScrollTaskHolder.getInstance().addListener((ScrollTaskListener) firstTold::add);
        ScrollTaskHolder.getInstance().addListener((ScrollTaskListener) secondTold::add);

        LocalBroadcastManager.getInstance(chat).sendBroadcastSync(new Intent(ChatMsgActivity.ACTION_ANCHOR_MESSAGE).putExtra("intent_key_message", anchor));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("This message was recalled", ShadowToast.getTextOfLatestToast());
        assertEquals(40, chat.getMessageAdapter().getCount());
        ListView list = chat.getMessageListView().listView;
        View row = list.getChildAt(5 - list.getFirstVisiblePosition());
        assertEquals(anchor.messageId(), ((AbsChatViewHolder) row.getTag()).boundMessageId);
        assertTrue(row.isSelected());

        Message next = conversation.messages().get(7);
        LocalBroadcastManager.getInstance(chat).sendBroadcastSync(new Intent(ChatMsgActivity.ACTION_ANCHOR_MESSAGE).putExtra("intent_key_message", next));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(Collections.singletonList(anchor.messageId()), messageIds(firstTold));
        assertEquals(Collections.singletonList(next.messageId()), messageIds(secondTold));
    }

    private static List<Long> messageIds(List<Message> messages) {
        List<Long> ids = new ArrayList<>();
        for (Message message : messages) {
            ids.add(message.messageId());
        }
        return ids;
    }

    @Test
    public void anExpressionTheSogouKeyboardCommitsIsUploadedAndSentAsAnEmotion() throws Exception {
        ConversationImpl conversation = conversation("61:62", 1);
        ChatMsgActivity chat = open("61:62");
        EditText input = chat.getInputBar().sendMessageEditText;
        EditorInfo info = new EditorInfo();
        input.onCreateInputConnection(info);
        assertEquals(1, info.extras.getInt("SUPPORT_SOGOU_EXPRESSION"));

        // The keyboard's own file, outside this app's data.
        File picture = new File(Environment.getExternalStorageDirectory(), "smile");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[] {1, 2, 3});
        }
        Bundle data = new Bundle();
        data.putParcelable("EXP_PATH_URI", Uri.fromFile(picture));
        input.onPrivateIMECommand("com.sogou.inputmethod.exp.commit", data);
        List<Message> sent = waitForMessages(conversation, 1);
        EmotionObjectWrapper emotion = (EmotionObjectWrapper) ((MessageContent.ObjectContent) sent.get(0).messageContent()).object();
        assertEquals(9999L, emotion.packageId);
        assertEquals(2, emotion.type);
        assertTrue(new File(new File(chat.getFilesDir(), "media"), emotion.mediaId.substring(1)).exists());
        assertFalse(new File(chat.getCacheDir(), "smile.gif").exists());
    }

    @Test
    public void theEmotionButtonOpensThePanelOfTheEmotionPackagesWhoseTapSendsOne() {
        ConversationImpl conversation = conversation("71:72", 1);
        ChatMsgActivity chat = open("71:72");
        EmotionPackageMgr.getInstance().orgEmotionFetched = true;
        EmotionPackageMgr.getInstance().orgEmotions = new ArrayList<Object>(Collections.singletonList("[wave]"));
        chat.getInputBar().emotionButton.performClick();
        assertTrue(chat.isEmotionPanelShown());
        ViewGroup panel = chat.getEmojiPanel();
        assertEquals("[wave]", ((TextView) panel.getChildAt(0)).getText().toString());
        panel.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[wave]", ((MessageContent.ObjectContent) conversation.latestMessage().messageContent()).object());

        chat.getInputBar().voiceToggle.performClick();
        chat.getInputBar().voiceToggle.performClick();
        assertFalse(chat.isEmotionPanelShown());
    }
}
