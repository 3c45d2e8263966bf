/*
 * Checks that listRpcMessages pages a conversation's stored messages backwards from an anchor,
 * returning each page in time order. A message that has an entry in the SendFailMsgRetryHelper
 * collection comes back as SENDING, while the others read OFFLINE. Results arrive through a
 * callback, so page idles the main looper before returning. tearDown empties the helper's
 * collection so the entry does not reach other tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.wukong.Callback;
import com.alibaba.wukong.auth.AuthService;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.conversation.ConversationImpl;
import com.alibaba.wukong.im.conversation.ConversationServiceImpl;
import com.alibaba.wukong.im.message.MessageImpl;
import com.alibaba.wukong.im.message.SendFailMsgRetryHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GetMessagesTaskTest {

    @After
    public void tearDown() {
        SendFailMsgRetryHelper.a().a.clear();
    }

    /**
     * Collects one page; any failure throws AssertionError carrying the code and reason, so the
     * test fails there.
     */
    private static List<Message> page(ConversationImpl conversation, Message from, int count) {
        final List<Message> page = new ArrayList<>();
        conversation.listRpcMessages(from, count, false, new Callback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> result) {
                page.addAll(result);
            }

            @Override
            public void onException(String code, String reason) {
                throw new AssertionError(code + " " + reason);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void aConversationPagesItsMessagesFromTheStoreAndAWaitingSendComesBackAsSending() {
        AuthService.getInstance().login("+86-13800000009");
        ConversationImpl conversation = new ConversationImpl("c-pages", 1, "pal");
        ((ConversationServiceImpl) IMEngine.getIMService(ConversationService.class)).put(conversation);
        MessageImpl first = MessageImpl.text("one", 1000L);
        MessageImpl second = MessageImpl.text("two", 2000L);
        MessageImpl third = MessageImpl.text("three", 3000L);
        conversation.addMessage(first);
        conversation.addMessage(second);
        conversation.addMessage(third);
        // The entry is made for the third message's local id only.
        SendFailMsgRetryHelper.a().a.add(new SendFailMsgRetryHelper.c(third.localId(), 0L));

        // With no anchor and count 2, the newest two come back with the older first; anchored on
        // second with count 20, only the one older message remains.
        assertEquals(Arrays.<Message>asList(second, third), page(conversation, null, 2));
        assertEquals(Message.MessageStatus.SENDING, third.status());
        assertEquals(Message.MessageStatus.OFFLINE, second.status());
        assertEquals(Arrays.<Message>asList(first), page(conversation, second, 20));
    }
}
