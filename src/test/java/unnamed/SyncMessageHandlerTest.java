/*
 * Tests how text messages pushed through SyncService on stream "3" reach the IM engine's
 * conversations. The first test puts a known conversation into the engine and pushes a message for
 * it. It then checks that the message is stored, becomes the latest, counts as unread, and that
 * the ack reports success. The second test pushes a message for a conversation the engine does not
 * hold. The engine creates that conversation at once and fills in its title and peer from the
 * local conversation server off the test thread, so the test polls and then drains the main looper
 * before asserting.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.wukong.idl.im.client.IDLConversationService;
import com.alibaba.wukong.idl.im.client.LocalConversationServer;
import com.alibaba.wukong.idl.im.models.BaseMessageModel;
import com.alibaba.wukong.idl.im.models.ConversationModel;
import com.alibaba.wukong.idl.im.models.MessageContentModel;
import com.alibaba.wukong.idl.im.models.MessageModel;
import com.alibaba.wukong.idl.im.models.OpenIdExModel;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.MessageContent;
import com.alibaba.wukong.im.conversation.ConversationImpl;
import com.alibaba.wukong.im.conversation.ConversationServiceImpl;
import com.alibaba.wukong.sync.SyncAck;
import com.alibaba.wukong.sync.SyncData;
import com.alibaba.wukong.sync.SyncService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SyncMessageHandlerTest {

    /**
     * Builds sync data holding one text message (content type 1) for the given conversation id,
     * message id and sender open id, with a fixed creation time.
     */
    private static SyncData textMessage(String cid, long mid, long sender, String text) {
        MessageModel model = new MessageModel();
        model.baseMessage = new BaseMessageModel();
        model.baseMessage.conversationId = cid;
        model.baseMessage.messageId = mid;
        model.baseMessage.createdAt = 5000L;
        model.baseMessage.openIdEx = new OpenIdExModel();
        model.baseMessage.openIdEx.openId = sender;
        model.baseMessage.content = new MessageContentModel();
        model.baseMessage.content.contentType = 1;
        model.baseMessage.content.text = text;
        return new SyncData(1000, model);
    }

    /**
     * Cast to the implementation so tests can put and find conversations directly.
     */
    private static ConversationServiceImpl engine() {
        return (ConversationServiceImpl) IMEngine.getIMService(ConversationService.class);
    }

    @Test
    public void aPushedMessageOfStream3GoesIntoItsConversationAndIsAcked() {
        ConversationImpl conversation = new ConversationImpl("c-sync", 2, "team");
        engine().put(conversation);
        // The ack passed along with the push; the test reads only its success flag.
        SyncAck ack = new SyncAck("srv-1", 0, 0, 0);

        SyncService.push("3", Collections.singletonList(textMessage("c-sync", 501L, 77L, "lunch?")), ack);

        assertEquals(Boolean.TRUE, ack.isSuccess());
        // The stored message keeps its text content, which is reached through
        // MessageContent.TextContent.
        assertEquals("lunch?", ((MessageContent.TextContent) conversation.findMessage(501L).messageContent()).text());
        assertSame(conversation.findMessage(501L), conversation.latestMessage());
        // The single pushed message raises the unread count to 1.
        assertEquals(1, conversation.unreadMessageCount());
    }

    @Test
    public void aMessageOfAMissingEntranceConversationFetchesThatConversation() throws InterruptedException {
        LocalConversationServer server = (LocalConversationServer) ServiceLocator.get(IDLConversationService.class);
        ConversationModel peer = new ConversationModel();
        peer.conversationId = "5:9";
        peer.peerUid = 5L;
        peer.type = 1;
        peer.title = "Bob";
        // The server will answer for "5:9" with this peer conversation, titled "Bob" with peer 5.
        server.putConversation(peer);

        SyncService.push("3", Collections.singletonList(textMessage("5:9", 601L, 5L, "hi")), new SyncAck("srv-2", 0, 0, 0));

        ConversationImpl held = engine().find("5:9");
        // The conversation exists right after the push, before its details have arrived.
        assertNotNull(held);
        // Details arrive off the test thread, so this polls up to 100 times at 20 ms, about 2
        // seconds in all, until the title shows up.
        for (int i = 0; i < 100 && !"Bob".equals(held.title()); i++) {
            Thread.sleep(20);
        }
        // Runs whatever was posted back to the main looper so the update has fully settled before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Bob", held.title());
        assertEquals(5L, held.getPeerId());
        assertNotNull(held.findMessage(601L));
    }
}
