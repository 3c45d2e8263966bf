package com.alibaba.android.dingtalkim.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.android.dingtalkim.video.VideoExtendObject;
import com.alibaba.laiwang.photokit.picker.PhotoPickResult;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;
import com.alibaba.wukong.im.conversation.ConversationImpl;
import com.alibaba.wukong.im.conversation.ConversationServiceImpl;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
}
