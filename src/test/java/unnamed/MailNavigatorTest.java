/*
 * Drives MailNavigator and its listeners against stubbed mail, user and IM services, and reads the
 * activity intents they start from Robolectric shadows. The tests cover the login gate before
 * composing from chat messages, ticket login and address case, a mail sent back to a chat, picking
 * participants from profiles, reply and compose extras, clearing a chat's unread count, and org
 * config updates. Login state is shared through singletons, so a test that needs the logged-out
 * path logs out first.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.alimei.sdk.AlimeiSDK;
import com.alibaba.alimei.sdk.model.AddressModel;
import com.alibaba.alimei.sdk.model.MailDetailModel;
import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.dingtalkbase.models.dos.FloatDialogDo;
import com.alibaba.android.dingtalkbase.models.dos.mail.MailDo;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.dingtalk.cmailbase.mail.MailInterface;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MailNavigatorTest {

    /**
     * Keeps the last data or error code handed to it. A field stays null when its callback is
     * never called, so a test can check success and failure on the same object.
     */
    static final class Result implements ApiEventListener<Object> {
        Object data;
        String code;

        @Override
        public void onDataReceived(Object data) {
            this.data = data;
        }

        @Override
        public void onException(String code, String reason) {
            this.code = code;
        }
    }

    /**
     * Takes the next started activity from the application's shadow; null when none is waiting.
     */
    static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        return Shadows.shadowOf(app).getNextStartedActivity();
    }

    /**
     * Prefers the activity's own started intents and falls back to the application when the
     * activity has none, since navigation may start from either context.
     */
    static Intent nextStarted(DingtalkBaseActivity activity) {
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        return intent != null ? intent : nextStarted();
    }

    /**
     * A Conversation proxy that answers only conversationId with the given cid and
     * unreadMessageCount with 0; every other method returns null.
     */
    static Conversation conversation(final String cid) {
        return (Conversation) Proxy.newProxyInstance(Conversation.class.getClassLoader(),
                new Class<?>[] {Conversation.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "conversationId":
                            return cid;
                        case "unreadMessageCount":
                            return 0;
                        default:
                            return null;
                    }
                });
    }

    /** Chat messages as mail: the login screen first, then, once an agent mail is bound, the ticket login and compose. */
    @Test
    public void chatMessagesAsMailAfterAgentLoginAndTicket() {
        DingtalkBaseActivity activity = Robolectric.buildActivity(DingtalkBaseActivity.class).setup().get();
        // Logs out first so the first forward below takes the login path whatever earlier tests
        // left behind.
        MailLoginManager.getInstance().logout(MailNavigator.getAccountName(), null);
        List<Message> messages = new ArrayList<>();
        Conversation chat = conversation("cid1");

        MailInterface.getInstance().forwardMessages(activity, chat, messages);
        assertEquals("/mail/login.html", nextStarted(activity).getData().getPath());
        Result unknown = new Result();
        MailNavigator.bindEmail("nobody@corp.com", true, unknown, true, null);
        // Binding an address that no stub knows reports error code "2019" and no data.
        assertEquals("2019", unknown.code);

        Result agent = new Result();
        MailNavigator.loginAgentMail("agent@corp.com", "agent@corp.com", "Agent", "pw", "imap.corp.com", "993",
                null, false, agent, false, "test");
        // The agent login answers 0 but leaves the login state false; the check after the next
        // forward shows it becomes true only then.
        assertEquals(0, agent.data);
        assertFalse(LoginStateManager.getInstance().isLogin());

        MailInterface.getInstance().forwardMessages(activity, chat, messages);
        Intent compose = nextStarted(activity);
        assertTrue(LoginStateManager.getInstance().isLogin());
        assertEquals("com.alibaba.alimei.intent.action.NEW_MAIL", compose.getAction());
        assertEquals("agent@corp.com", compose.getStringExtra("account_name"));
        // The compose intent carries the same messages list that was passed to forwardMessages,
        // under "mail_message_list".
        assertEquals(messages, compose.getSerializableExtra("mail_message_list"));

        MailNavigator.navToMailDetail(activity, "m1", 1, null);
        Intent detail = nextStarted(activity);
        assertEquals("/mail/detail.html", detail.getData().getPath());
        assertEquals("m1", detail.getStringExtra("mail_id"));

        Result bind = new Result();
        UserProfileExtensionObject profile = new UserProfileExtensionObject();
        profile.nick = "Agent Nick";
        // With a profile passed in, the bind also stores the profile's nick as the SDK display
        // name for that address.
        MailNavigator.bindEmail("agent@corp.com", true, bind, false, profile);
        assertEquals(0, bind.data);
        assertEquals("Agent Nick", AlimeiSDK.getDisplayName("agent@corp.com"));

        Result auto = new Result();
        MailNavigator.tryAutoLoginAgentMail(activity, "agent@corp.com", true, true, auto);
        // No error code means the auto login for the bound agent address went through without a
        // failure callback.
        assertNull(auto.code);
    }

    /** The agent ticket login goes on through the alias check (mode 0), whether the server accepts the address or not. */
    @Test
    public void tokenLoginMarksLoggedInAfterAliasCheck() {
        Result result = new Result();
        MailNavigator.loginWithTicket(RuntimeEnvironment.getApplication(), "Token@Corp.com", "t", true, false, result);
        assertEquals(0, result.data);
        assertEquals("token@corp.com", MailNavigator.getAccountName());
        assertTrue(LoginStateManager.getInstance().isLogin());

        Result refused = new Result();
        // A second login, for another address with an empty ticket, fails with code "1001".
        MailNavigator.loginWithTicket(RuntimeEnvironment.getApplication(), "other@corp.com", "", true, false, refused);
        assertEquals("1001", refused.code);
    }

    /** A mail opened back to its chat (mode 0) is converted and offered in the chat's send bar. */
    @Test
    public void mailBackToChatIsOfferedInTheSendBar() {
        DingtalkBaseActivity activity = Robolectric.buildActivity(DingtalkBaseActivity.class).setup().get();
        MailNavigator.loginWithTicket(activity, "chat@corp.com", "t", true, false, new Result());
        MailDetailModel mail = new MailDetailModel();
        mail.serverId = "m3";
        mail.subject = "Plan";
        // The SDK stub must hold the mail under this account and server id before queryMailDetail
        // looks it up.
        AlimeiSDK.receiveMail("chat@corp.com", mail);
        MailDo mailDo = new MailDo();
        mailDo.serverId = "m3";
        MailNavigator.queryMailDetail(activity, conversation("cid3"), "chat@corp.com", mailDo, 0, new Result());
        Intent chat = nextStarted(activity);
        assertEquals("cid3", chat.getStringExtra("conversation_id"));
        // The chat intent carries the converted mail as the float dialog's send object, with the
        // subject "Plan" kept.
        FloatDialogDo offered = chat.getParcelableExtra("chat_float_dialog");
        assertEquals("Plan", ((MailDo) offered.sendMsgObject).subject);

        Result missing = new Result();
        mailDo.serverId = "gone";
        // No mail has server id "gone": no data is delivered and no activity starts.
        MailNavigator.queryMailDetail(activity, conversation("cid3"), "chat@corp.com", mailDo, 0, missing);
        assertNull(missing.data);
        assertNull(nextStarted(activity));
    }

    @Test
    public void participantsAreDedupedAndCarryTheBundle() {
        MailDetailModel mail = new MailDetailModel();
        mail.to = Arrays.asList(new AddressModel("b@corp.com"), new AddressModel("b@corp.com"));
        Bundle extras = new Bundle();
        extras.putString("mail_id", "m2");
        Result result = new Result();
        ParticipantNavListener owner = new ParticipantNavListener(mail, result,
                RuntimeEnvironment.getApplication(), extras);
        assertEquals(Collections.singletonList("b@corp.com"), AccountChecks.getRecipientEmails(mail));

        UserProfileObject first = new UserProfileObject();
        first.uid = 7;
        UserProfileObject again = new UserProfileObject();
        again.uid = 7;
        UserProfileObject none = new UserProfileObject();
        // Two profiles share uid 7 and one has no uid set; the selection page gets exactly one
        // member, and the bundle's mail_id is passed on.
        new UserProfilesReceiver(owner).onDataReceived(Arrays.asList(first, again, none));
        Intent intent = nextStarted();
        assertEquals("/mail/selected.html", intent.getData().getPath());
        List<UserIdentityObject> members = intent.getParcelableArrayListExtra("seleced_members");
        assertEquals(1, members.size());
        assertEquals("m2", intent.getStringExtra("mail_id"));

        // An empty profile list starts nothing and reports code "2017" to the same result object.
        new UserProfilesReceiver(owner).onDataReceived(Collections.emptyList());
        assertEquals("2017", result.code);
    }

    @Test
    public void replyForwardAndComposeExtras() {
        DingtalkBaseActivity activity = Robolectric.buildActivity(DingtalkBaseActivity.class).setup().get();
        // Mode 2 leads to the REPLY_ALL action, with the server id and the draft text copied into
        // extras.
        new ReplyOrForwardListener(null, 2, activity, activity, "s1", "draft").onDataReceived(null);
        Intent reply = nextStarted(activity);
        assertEquals("com.alibaba.alimei.intent.action.REPLY_ALL", reply.getAction());
        assertEquals("s1", reply.getStringExtra("server_id"));
        assertEquals("draft", reply.getStringExtra("draft_message"));

        Intent to = new WriteMailAddressIntentRewriter(
                new NavToWriteMailAddressListener(activity, "bob@corp.com", null)).onIntentRewrite(new Intent());
        AddressModel address = to.getParcelableExtra("key_addresses");
        assertEquals("bob", address.alias);
    }

    @Test
    public void chatOpenClearsUnread() {
        final int[] reset = {0};
        // Reports 2 unread messages and counts each resetUnreadCount call.
        Conversation unread = (Conversation) Proxy.newProxyInstance(Conversation.class.getClassLoader(),
                new Class<?>[] {Conversation.class}, (proxy, method, args) -> {
                    if (method.getName().equals("unreadMessageCount")) {
                        return 2;
                    }
                    if (method.getName().equals("resetUnreadCount")) {
                        reset[0]++;
                    }
                    return method.getName().equals("conversationId") ? "cid2" : null;
                });
        new FileChatCallback(RuntimeEnvironment.getApplication(), "a.pdf").onSuccess(unread);
        // Opening the chat with unread messages must reset the count exactly once.
        assertEquals(1, reset[0]);
    }

    @Test
    public void orgConfigUpdatesAnswerOne() {
        Result agent = new Result();
        // Both org config updates deliver 1 as their data.
        MailNavigator.updateOrgAgentConfig("agent_enable", "1", agent);
        assertEquals(1, agent.data);
        Result person = new Result();
        MailNavigator.updatePersonOrgMailConfig("org_mail", "1", person);
        assertEquals(1, person.data);
    }
}
