/*
 * Runs ChatMsgActivity81_4, ChatMsgActivity81_5 and ChatMsgActivity81_6 directly against a
 * ChatMsgActivity81 wrapped around an open chat. Each chat is opened the same way as in
 * ChatMsgBubblesTest. Results are read back from the conversation's messages and from the chat's
 * pending lists, screenshot view and input queue. The first test relies on its two halves running
 * in order, because the second half depends on the org id of space s1 seen in the first.
 */
package com.alibaba.android.dingtalkim.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo;
import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;
import com.alibaba.wukong.im.conversation.ConversationImpl;
import com.alibaba.wukong.im.conversation.ConversationServiceImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.DefaultConfig;
import unnamed.ScreenshotCallback;

/** The hub's older tasks (ChatMsgActivity81_4 … _6_1_2), which nothing in the first commit creates, run on an open chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatMsgHubTasksTest {

    /**
     * The conversation is stored first so that openChat can find it and return true.
     */
    private static ChatMsgActivity open(ConversationImpl conversation) {
        ((ConversationServiceImpl) IMEngine.getIMService(ConversationService.class)).put(conversation);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(IMInterface.getInstance().openChat(host, conversation.conversationId(), null, false));
        Intent started = shadowOf(host).getNextStartedActivity();
        ChatMsgActivity chat = Robolectric.buildActivity(ChatMsgActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return chat;
    }

    private static SpaceDo file(String spaceId, String orgId, int privateTag) {
        SpaceDo file = new SpaceDo();
        file.spaceId = spaceId;
        file.orgId = orgId;
        file.privateTag = privateTag;
        return file;
    }

    /**
     * Unwraps the object content of each message. Any message carrying other content fails the
     * cast.
     */
    private static List<Object> carried(ConversationImpl conversation) {
        List<Object> objects = new ArrayList<>();
        for (Message message : conversation.messages()) {
            objects.add(((MessageContent.ObjectContent) message.messageContent()).object());
        }
        return objects;
    }

    @Test
    public void handedItemsAreSharedDirectlyOrCopiedIntoTheOrgSpaceFirst() {
        ConversationImpl org = new ConversationImpl("g1", 2, "Org team");
        org.mExtension.put("orgId", "5");
        ChatMsgActivity chat = open(org);
        ChatMsgActivity81 hub = new ChatMsgActivity81(chat);
        SpaceDo shared = file("s1", "5", 0);
        SpaceDo personal = file("s2", "", 1);
        // Passes a file already in org 5, a private file with no org and a plain string. The three
        // trailing arguments are left null.
        new ChatMsgActivity81_4(hub, new ArrayList<Object>(Arrays.asList(shared, personal, "note")), null, null, null).run();
        shadowOf(Looper.getMainLooper()).idle();

        List<Object> objects = carried(org);
        assertEquals(3, objects.size());
        // The string is sent first, and the org's own file goes out as the same instance. The
        // private file arrives last, as a copy that keeps spaceId s2 but now carries org 5.
        assertEquals("note", objects.get(0));
        assertSame(shared, objects.get(1));
        SpaceDo copy = (SpaceDo) objects.get(2);
        assertEquals("s2", copy.spaceId);
        assertEquals("5", copy.orgId);
        // Both pending lists end up empty once every item has been sent.
        assertTrue(chat.getPendingSpaces().isEmpty());
        assertTrue(chat.getPendingDentries().isEmpty());

        // A chat of no org takes files as they are, their unset org filled from a space already known.
        ConversationImpl plain = new ConversationImpl("3:4", 1, "Kim");
        ChatMsgActivity single = open(plain);
        SpaceDo known = file("s1", "0", 1);
        new ChatMsgActivity81_4(new ChatMsgActivity81(single), new ArrayList<Object>(Arrays.asList(known)), null, null, null).run();
        shadowOf(Looper.getMainLooper()).idle();
        // Org id 0 counts as unset and is replaced by 5, the org already recorded for space s1.
        // The file itself is sent as the same object.
        assertEquals("5", known.orgId);
        assertEquals(Arrays.<Object>asList(known), carried(plain));
        // In a chat with no org, the pending dentry list is null rather than empty.
        assertEquals(null, single.getPendingDentries());
    }

    @Test
    public void theScreenshotIsCapturedAndShownEditableOnceThroughTheQueue() throws InterruptedException {
        ChatMsgActivity chat = open(new ConversationImpl("7:8", 1, "Lee"));
        ChatMsgActivity81 hub = new ChatMsgActivity81(chat);
        // Here 81_5 runs before 81_6. After 81_6, the callback's contentBuilder is cleared and the
        // input manager's queue has started.
        new ChatMsgActivity81_5(hub).run();
        ScreenshotCallback screenshot = new ScreenshotCallback(10, 10, null, DefaultConfig.get());
        new ChatMsgActivity81_6(hub, screenshot).run();
        assertEquals(null, screenshot.contentBuilder);
        assertTrue(chat.getInputManager().getQueue().started);

        // Polls at most 50 times, 50 ms apart, for about 2.5 seconds in total. The main looper is
        // idled after each sleep so posted work can reach the screenshot view.
        for (int i = 0; i < 50 && chat.getScreenshotView().getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, chat.getScreenshotView().getVisibility());
        assertTrue(chat.getScreenshotView().allowEdit);
        // The preview shows the callback's own content bitmap instance.
        assertSame(screenshot.content, ((BitmapDrawable) chat.getScreenshotView().previewImage.getDrawable()).getBitmap());
    }
}
