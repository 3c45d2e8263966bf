/*
 * Robolectric tests that reach the mail compose page through three entry points: reply, forwarding
 * chat messages and a mailto uri. They then check the fragment's fields. Each test logs in the
 * same account and starts a plain activity to navigate from. It captures the intent that the entry
 * point started with started, then opens the compose activity from it through open. Mail, an alias
 * and config are seeded into the SDK and config interface before navigating.
 */
package com.alibaba.alimei.mail.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import com.alibaba.alimei.mail.activity.MailComposeActivity;
import com.alibaba.alimei.sdk.AlimeiSDK;
import com.alibaba.alimei.sdk.model.AddressModel;
import com.alibaba.alimei.sdk.model.MailDetailModel;
import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.dingtalk.cmailbase.mail.MailInterface;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.MailNavigator;

@RunWith(RobolectricTestRunner.class)
public class MailComposeFragmentTest {
    static final String ME = "me@corp.com";

    static final ApiEventListener<Object> IGNORE = new ApiEventListener<Object>() {
        @Override
        public void onDataReceived(Object data) {
        }

        @Override
        public void onException(String code, String reason) {
        }
    };

    /**
     * Builds an interface proxy from name/value pairs: a call whose method name matches an
     * even-index entry returns the entry after it, and the first match wins. Other methods return
     * 0 when they return int and null otherwise. For example, proxy(Message.class,
     * "messageContent", text) answers messageContent() with text.
     */
    static <T> T proxy(Class<T> type, Object... namesAndValues) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, method, args) -> {
            for (int i = 0; i < namesAndValues.length; i += 2) {
                if (method.getName().equals(namesAndValues[i])) {
                    return namesAndValues[i + 1];
                }
            }
            return method.getReturnType() == int.class ? 0 : null;
        }));
    }

    static MailComposeFragment open(Intent intent) {
        // setup drives create, start and resume before the fragment is looked up in the content
        // container.
        MailComposeActivity page = Robolectric.buildActivity(MailComposeActivity.class, intent).setup().get();
        return (MailComposeFragment) page.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    static Intent started(DingtalkBaseActivity activity) {
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        // The page may be started from the activity or from the application context, so both
        // shadows are checked; each read consumes the recorded intent.
        return intent != null ? intent : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Reply-all: recipients from the server, quoted body loaded; the sender menu picks an alias; leaving saves a draft. */
    @Test
    public void replyAllFillsRecipientsQuoteAndSender() {
        MailNavigator.loginWithTicket(RuntimeEnvironment.getApplication(), ME, "t", true, false, IGNORE);
        MailDetailModel mail = new MailDetailModel();
        mail.serverId = "m9";
        mail.from = new AddressModel("ann@x.com", "Ann");
        mail.to = Arrays.asList(new AddressModel(ME), new AddressModel("bob@x.com"));
        mail.cc = Arrays.asList(new AddressModel("carl@x.com"));
        mail.htmlContent = "<p>hello</p>";
        AlimeiSDK.receiveMail(ME, mail);
        AlimeiSDK.addAlias(ME, "alias@corp.com");
        GaeaConfigInterface.getInstance().updateString("mail", "org_mail_domains", "corp.com");
        DingtalkBaseActivity activity = Robolectric.buildActivity(DingtalkBaseActivity.class).setup().get();

        MailNavigator.navToReplyOrForward(null, 2, activity, activity, "m9", null);
        MailComposeFragment compose = open(started(activity));
        assertEquals("ann@x.com", compose.recipientsPanel.getAddresses().get(0).address);
        // Reply-all must give two cc entries, the extra to-address and the cc, with the account's
        // own address left out.
        assertEquals(2, compose.ccPanel.getAddresses().size());
        assertEquals("hello", compose.quotedContentView.getText().toString().trim());
        assertEquals(0, compose.quotedBar.status);
        assertTrue(compose.htmlBodyReady);

        compose.senderView.performClick();
        ListView senders = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The sender list holds the account and its one alias, so position 1 picks the alias,
        // which must reach both the label and the compose model.
        assertEquals(2, senders.getCount());
        senders.performItemClick(senders, 1, 1);
        assertEquals("alias@corp.com", compose.senderView.getText().toString());
        assertEquals("alias@corp.com", compose.composeModel.fromAddress.address);

        compose.getActivity().onBackPressed();
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The first option of the leave dialog is chosen, and the page must then be finishing.
        options.performItemClick(options, 0, 0);
        assertTrue(compose.getActivity().isFinishing());
    }

    /** A mail from chat messages: the conversation's title as subject, the text messages as body. */
    @Test
    public void chatMessagesBecomeTheMailBody() {
        MailNavigator.loginWithTicket(RuntimeEnvironment.getApplication(), ME, "t", true, false, IGNORE);
        DingtalkBaseActivity activity = Robolectric.buildActivity(DingtalkBaseActivity.class).setup().get();
        // Conversation and text content are proxies, so only the named getters return data and
        // everything else gives 0 or null.
        Conversation chat = proxy(Conversation.class, "conversationId", "cid9", "title", "Team");
        MessageContent text = proxy(MessageContent.TextContent.class, "text", "see you at 5");
        List<Message> messages = new ArrayList<>(Arrays.asList(proxy(Message.class, "messageContent", text)));

        MailInterface.getInstance().forwardMessages(activity, chat, messages);
        MailComposeFragment compose = open(started(activity));
        assertEquals("Team", compose.subjectView.getText().toString());
        // The editor is read as a TextView, and its trimmed text must equal the forwarded message
        // text.
        assertEquals("see you at 5", ((android.widget.TextView) compose.editor).getText().toString().trim());
    }

    /** A mailto: uri reaches the compose page, which takes its recipient and subject. */
    @Test
    public void aMailtoUriGivesRecipientAndSubject() {
        MailNavigator.loginWithTicket(RuntimeEnvironment.getApplication(), ME, "t", true, false, IGNORE);
        DingtalkBaseActivity activity = Robolectric.buildActivity(DingtalkBaseActivity.class).setup().get();
        MailNavigator.navToWriteMail(activity, Uri.parse("mailto:ana@example.com?subject=Hi"));
        Intent intent = started(activity);
        // Resolving the started intent confirms it targets the compose activity before the page is
        // opened with it.
        assertEquals(MailComposeActivity.class.getName(),
                activity.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        MailComposeFragment compose = open(intent);
        assertEquals("ana@example.com", compose.recipientsPanel.getAddresses().get(0).address);
        // The recipient must come from the uri's address and the subject from its query parameter.
        assertEquals("Hi", compose.subjectView.getText().toString());
    }
}
