/*
 * Small cases for the mail helpers: joining the top aliases of a mail, the system order of
 * folders, and the mail config switches. It also checks that the new-search switch sends the
 * search listener to the new search page with the account name.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.alimei.sdk.model.AddressModel;
import com.alibaba.alimei.sdk.model.FolderModel;
import com.alibaba.alimei.sdk.model.MailDetailModel;
import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalkbase.tools.CloudSettingMemCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MailUtilsTest {

    @Test
    public void topAliasesJoinUpToThreeNonEmpty() {
        MailDetailModel mail = new MailDetailModel();
        // The sender's alias comes first, then at most the given count of non-empty "to" aliases.
        // With count 2, B is taken, the empty alias is skipped, C is taken, and D is left out,
        // giving "A,B,C".
        mail.from = new AddressModel("a@x.com", "A");
        mail.to = Arrays.asList(new AddressModel("b@x.com", "B"), new AddressModel("e@x.com", ""),
                new AddressModel("c@x.com", "C"), new AddressModel("d@x.com", "D"));
        ArrayList<AddressModel> addresses = new ArrayList<>();
        assertEquals("A,B,C", MailAddressUtils.getTopAliases(mail, 2, addresses));
        // Every address is collected, sender included, empty alias or not: 1 sender + 4 recipients
        // = 5.
        assertEquals(5, addresses.size());
        mail.to = Collections.singletonList(new AddressModel("e@x.com", ""));
        // The list is not cleared between calls. With only empty recipient aliases the result is
        // just the sender, whatever the count.
        assertEquals("A", MailAddressUtils.getTopAliases(mail, 2, addresses));
        assertEquals("A", MailAddressUtils.getTopAliases(mail, 1, addresses));
    }

    @Test
    public void foldersSortSystemFoldersFirst() {
        FolderModel other = new FolderModel(1, "work", FolderModel.TYPE_OTHER);
        FolderModel junk = new FolderModel(2, "junk", FolderModel.TYPE_JUNK);
        FolderModel draft = new FolderModel(3, "draft", FolderModel.TYPE_DRAFT);
        FolderModel inbox = new FolderModel(4, "inbox", FolderModel.TYPE_INBOX);
        FolderModel sent = new FolderModel(5, "sent", FolderModel.TYPE_SENT);
        List<FolderModel> folders = new ArrayList<>(Arrays.asList(other, junk, draft, inbox, sent));
        Collections.sort(folders, new FolderOrderComparator());
        // Inbox, sent, draft and junk come in that order ahead of other folders; a folder compared
        // with itself gives 0.
        assertEquals(Arrays.asList(inbox, sent, draft, junk, other), folders);
        assertEquals(0, new FolderOrderComparator().compare(inbox, inbox));
    }

    @Test
    public void configSwitchesReadTheMailConfig() {
        GaeaConfigInterface config = GaeaConfigInterface.getInstance();
        // The big-attachment switch is off before any config is written.
        assertFalse(MailConfig.canUseBigAttachment("a@corp.com"));
        config.updateString("mail", "big_attachment_enable", "true");
        config.updateString("mail", "big_attachment_excluded_domains", "old.com");
        assertTrue(MailConfig.canUseBigAttachment("a@corp.com"));
        // Once enabled, an address whose domain is in the excluded list is still refused.
        assertFalse(MailConfig.canUseBigAttachment("a@old.com"));
        // No handwriting config is set in this test, so this is the value the code falls back to.
        assertEquals(3, MailConfig.getHandwritingMaxPages());
        MailConfig.setOrgSignature("1");
        assertEquals("1", CloudSettingMemCache.getInstance().getValue("dtmail", "mail_orgsignature_opened"));

        config.updateString("mail", "new_search_mail_v2_enable", "true");
        // With the v2 search switch on, the listener opens "/cmail/search.html" and passes the
        // account name.
        new MailSearchNavListener(RuntimeEnvironment.getApplication(), "a@corp.com").onDataReceived(null);
        Intent search = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("/cmail/search.html", search.getData().getPath());
        assertEquals("a@corp.com", search.getStringExtra("account_name"));
    }
}
