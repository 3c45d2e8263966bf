/*
 * Robolectric tests of MsgForwardActivity, the conversation picker used to forward a message.
 * chatWithTwoConversations puts a one-to-one conversation 1:2 holding one text message and a group
 * g42 into the engine's conversation service, and pick starts the picker with an Intent, idles the
 * main looper and clicks the row whose title matches. The Intent's extras choose one of three
 * paths. With a plain message id the picker broadcasts its choice back and finishes. With a
 * forward handler it sends the message itself and opens the picked chat. In multiple-send mode it
 * keeps preset and tapped recipients and stays open.
 */
package com.alibaba.android.dingtalkim.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.ListView;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo;
import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.android.dingtalkim.base.model.DingtalkConversation;
import com.alibaba.android.dingtalkim.base.model.MessageForwardObject;
import com.alibaba.android.dingtalkim.base.model.MessageRecipientDataObject;
import com.alibaba.android.dingtalkim.forward.MessageForwardHandler;
import com.alibaba.android.dingtalkim.forward.SpaceForwardHandlerV2;
import com.alibaba.android.dingtalkim.impls.IMInterfaceImpl;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;
import com.alibaba.wukong.im.conversation.ConversationImpl;
import com.alibaba.wukong.im.conversation.ConversationServiceImpl;
import com.alibaba.wukong.im.message.MessageImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MsgForwardActivityTest {

    /**
     * The conversation holding the message; its size is checked after forwarding to show the
     * message is still there.
     */
    private ConversationImpl source;
    private ConversationImpl team;
    /**
     * The message to forward; its id goes into the picker's Intent as a string.
     */
    private MessageImpl original;

    /**
     * Both conversations are registered before the activity is built, and the plain base activity
     * it returns stands in the chat's place for broadcasts and started activities.
     */
    private DingtalkBaseActivity chatWithTwoConversations() {
        ConversationServiceImpl service = (ConversationServiceImpl) IMEngine.getIMService(ConversationService.class);
        source = new ConversationImpl("1:2", 1, "Ann");
        original = MessageImpl.text("minutes attached", 5L);
        source.addMessage(original);
        team = new ConversationImpl("g42", 2, "Team");
        service.put(source);
        service.put(team);
        return Robolectric.buildActivity(DingtalkBaseActivity.class).setup().get();
    }

    static MsgForwardActivity pick(Intent intent, String title) {
        MsgForwardActivity picker = Robolectric.buildActivity(MsgForwardActivity.class, intent).setup().get();
        // Idling runs any work the picker posted during setup before its rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = picker.listView;
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            // Only DingtalkConversation rows are compared, by their conversation's title, and the
            // first match is clicked.
            if (item instanceof DingtalkConversation && title.equals(((DingtalkConversation) item).conversation.title())) {
                list.performItemClick(null, i, 0);
                // Idling again runs anything the click posted before the caller asserts.
                shadowOf(Looper.getMainLooper()).idle();
                return picker;
            }
        }
        // No matching row fails the test instead of returning a picker.
        throw new AssertionError("no row " + title);
    }

    private static String text(Message message) {
        return ((MessageContent.TextContent) message.messageContent()).text();
    }

    @Test
    public void theConversationPickedGoesBackToTheChatWhichForwardsTheMessageThroughTheModule() {
        final DingtalkBaseActivity chat = chatWithTwoConversations();
        // Collects each FORWARD broadcast so the test can check that exactly one arrives.
        final List<Intent> answers = new ArrayList<>();
        // What the chat's broadcast hub does with the answer: the module forwards the message to the picked chat.
        LocalBroadcastManager.getInstance(chat).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                answers.add(intent);
                MessageForwardObject forward = new MessageForwardObject();
                // The picker sends message_id back as a string, so it is parsed to a long here; a
                // non-numeric id would throw NumberFormatException.
                forward.setMid(Long.parseLong(intent.getStringExtra("message_id")));
                // The source is fixed to 1:2, and the target is whatever conversation the picker
                // put in its answer.
                forward.setFromCid("1:2");
                forward.setToCid(intent.getStringExtra("conversation_id"));
                ((IMInterfaceImpl) IMInterface.getInstance()).forwardMsg(chat, forward);
            }
        }, new IntentFilter("com.workapp.conversation.FORWARD"));

        Intent intent = new Intent(chat, MsgForwardActivity.class);
        intent.putExtra("message_id", String.valueOf(original.messageId()));
        // An arbitrary seed that the answer must carry back unchanged.
        intent.putExtra("intent_key_menu_seed", 77L);
        MsgForwardActivity picker = pick(intent, "Team");

        assertEquals(1, answers.size());
        assertEquals("g42", answers.get(0).getStringExtra("conversation_id"));
        // getLongExtra falls back to 0, so reading 77 shows the seed really came back.
        assertEquals(77L, answers.get(0).getLongExtra("intent_key_menu_seed", 0));
        assertTrue(picker.isFinishing());
        Message forwarded = team.latestMessage();
        assertEquals("minutes attached", text(forwarded));
        // The copy is sent as the current user, not as the original sender.
        assertEquals(IMEngine.getUid(), forwarded.senderId());
        // The source still holds exactly its one message, so forwarding copied it and did not move
        // it.
        assertEquals(1, source.messages().size());
    }

    @Test
    public void withAForwardHandlerThePickerSendsItselfAndOpensThePickedChat() {
        DingtalkBaseActivity chat = chatWithTwoConversations();
        Intent intent = new Intent(chat, MsgForwardActivity.class);
        // With this extra there is no receiver at all: the picker sends the message into the
        // picked conversation itself.
        intent.putExtra("intent_key_message_forward_handler", new MessageForwardHandler(String.valueOf(original.messageId()), null, 0L, null, 1, "1:2", 2));
        MsgForwardActivity picker = pick(intent, "Team");

        assertEquals("minutes attached", text(team.latestMessage()));
        // After sending, the picker opens ChatMsgActivity on the picked conversation id and
        // finishes.
        Intent opened = shadowOf(picker).getNextStartedActivity();
        assertEquals(ChatMsgActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("g42", opened.getStringExtra("conversation_id"));
        assertTrue(picker.isFinishing());

        // A space handler read back from its Intent finds its message again in the message's conversation.
        original.mConversation = source;
        intent.putExtra("intent_key_message_forward_handler", new SpaceForwardHandlerV2(true, original, null, true, new SpaceDo(), 0));
        // Writing the whole Intent to a Parcel and reading it back from position 0 hands the
        // picker a handler rebuilt from its parcelled form, not the object built above.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        pick(Intent.CREATOR.createFromParcel(parcel), "Team");
        // Two messages in g42: the one forwarded earlier in this test and this second one.
        assertEquals(2, team.messages().size());
    }

    @Test
    public void inMultipleSendModeThePresetRecipientsAreChosenAndATapAddsAnother() {
        DingtalkBaseActivity chat = chatWithTwoConversations();
        // A preset recipient for g42, passed in through the conversation list extra.
        MessageRecipientDataObject preset = new MessageRecipientDataObject();
        preset.cid = "g42";
        Intent intent = new Intent(chat, MsgForwardActivity.class);
        intent.putExtra("intent_key_message_multiple_send", true);
        intent.putParcelableArrayListExtra("conversation", new ArrayList<>(List.of(preset)));
        MsgForwardActivity picker = pick(intent, "Ann");

        // The preset g42 and the tapped Ann conversation 1:2 are both selected, keyed by cid.
        assertEquals(Set.of("g42", "1:2"), picker.selectedMap.keySet());
        // The preset stays first in the recipient holder's list.
        assertEquals("g42", picker.recipientHolder.getRecipientList().get(0).cid);
        // In this mode a tap adds to the selection instead of finishing the picker.
        assertFalse(picker.isFinishing());
    }
}
