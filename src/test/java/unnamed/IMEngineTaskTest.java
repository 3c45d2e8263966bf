/*
 * Uses IMEngine's services to check that listConversations returns conversations ordered by their
 * latest message, newest first. The conversation service is seeded directly, and texts are sent at
 * times 1000 and 2000. The conversation put in first therefore ends up older. The callback fills a
 * list, and the main looper is idled before the list is read.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.MessageBuilder;
import com.alibaba.wukong.im.conversation.ConversationImpl;
import com.alibaba.wukong.im.conversation.ConversationServiceImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IMEngineTaskTest {

    @Test
    public void appStartLaunchesTheEngineWhichListsItsConversationsNewestFirst() {
        // The cast to the implementation is needed for put, which seeds the service below.
        ConversationServiceImpl service = (ConversationServiceImpl) IMEngine.getIMService(ConversationService.class);
        MessageBuilder builder = IMEngine.getIMService(MessageBuilder.class);
        ConversationImpl older = new ConversationImpl("c1", 1, "older");
        ConversationImpl newer = new ConversationImpl("c2", 2, "newer");
        service.put(older);
        service.put(newer);
        // The message times decide the expected order, not the order of put: the text at 2000
        // makes newer sort ahead of older with its text at 1000.
        builder.buildTextMessage("a", 1000L).sendTo(older, null);
        builder.buildTextMessage("b", 2000L).sendTo(newer, null);

        final List<String> titles = new ArrayList<>();
        service.listConversations(new Callback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> result) {
                for (Conversation conversation : result) {
                    titles.add(conversation.title());
                }
            }

            @Override
            public void onException(String code, String reason) {
            }
        }, 0, 2);
        // Idling the main looper runs any posted callback before titles is compared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("newer", "older"), titles);
    }
}
