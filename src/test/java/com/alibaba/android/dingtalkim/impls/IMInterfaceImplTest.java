/*
 * Robolectric test that drives IMInterfaceImpl, obtained from IMInterface.getInstance, against a
 * conversation 9:5 put into the engine's conversation service. It sends a text with an extension
 * map, sends to an unknown cid, replies to the sent message and runs a dtmd sendMessage link. It
 * idles the main looper after each step so callbacks and sends have run before the latest message
 * is read.
 */
package com.alibaba.android.dingtalkim.impls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;
import com.alibaba.wukong.im.conversation.ConversationImpl;
import com.alibaba.wukong.im.conversation.ConversationServiceImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IMInterfaceImplTest {

    private static String text(Message message) {
        return ((MessageContent.TextContent) message.messageContent()).text();
    }

    @Test
    public void theModuleSendsTextRepliesAndRunsMarkdownLinksInAConversationOfTheEngine() {
        // "module_im" builds the module_im_impl plugin; IMEngineTask has started the engine.
        IMInterfaceImpl im = (IMInterfaceImpl) IMInterface.getInstance();
        ConversationImpl conversation = new ConversationImpl("9:5", 1, "Bob");
        ((ConversationServiceImpl) IMEngine.getIMService(ConversationService.class)).put(conversation);
        final List<String> results = new ArrayList<>();
        // Records "sent" on success or the error code on failure, in the order the results arrive.
        Callback<Void> callback = new Callback<Void>() {
            @Override
            public void onSuccess(Void result) {
                results.add("sent");
            }

            @Override
            public void onException(String code, String reason) {
                results.add(code);
            }
        };

        im.sendTextMessage("9:5", "hello", Collections.singletonMap("k", "v"), callback);
        // Conversation 1:2 is not registered here, so this send fails and the callback receives
        // code 404.
        im.sendTextMessage("1:2", "lost", null, callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("sent", "404"), results);
        Message hello = conversation.latestMessage();
        assertEquals("hello", text(hello));
        // An extension passed to sendTextMessage is readable on the sent message by its key.
        assertEquals("v", hello.extension("k"));

        // The reply refers to hello by its message id.
        im.sendReplyText(conversation, hello.messageId(), "hi back");
        shadowOf(Looper.getMainLooper()).idle();
        Message reply = conversation.latestMessage();
        assertEquals("hi back", text(reply));
        // The reply's merge local extra must hold the quoted id wrapped in double quotes, checked
        // here as a substring.
        assertTrue(reply.localExtras().get("merge").contains("\"" + hello.messageId() + "\""));

        // The dtmd link gives the target cid and the text in its query, and its send lands in 9:5
        // just like the direct call.
        im.handleDtmdUrl(RuntimeEnvironment.getApplication(), Uri.parse("dtmd://dingtalkclient/sendMessage?cid=9:5&content=yes"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("yes", text(conversation.latestMessage()));
    }
}
