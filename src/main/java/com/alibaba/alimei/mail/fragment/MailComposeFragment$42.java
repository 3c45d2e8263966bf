package com.alibaba.alimei.mail.fragment;

import com.alibaba.alimei.contact.model.UserSelfContactModel;
import com.alibaba.alimei.framework.SDKListener;
import com.alibaba.alimei.framework.exception.AlimeiSdkException;
import com.alibaba.alimei.restfulapi.data.contact.PopAccounts;
import com.alibaba.alimei.restfulapi.data.contact.SmtpAccounts;
import com.alibaba.android.dingtalkbase.tools.DingtalkMenuAdapter;

import java.util.List;

import unnamed.DeleteMenuItem;
import unnamed.MailAccountUtils;

/**
 * Does the same merge as the sibling listener but never shows the menu. It only fills the shared
 * lists and adapter.
 */
final class MailComposeFragment$42 implements SDKListener<UserSelfContactModel> {
    final MailComposeFragment fragment;
    final List aliases;
    final DingtalkMenuAdapter adapter;
    final List popAddresses;
    final List smtpAddresses;

    MailComposeFragment$42(MailComposeFragment fragment, List aliases, DingtalkMenuAdapter adapter, List popAddresses,
            List smtpAddresses) {
        this.fragment = fragment;
        this.aliases = aliases;
        this.adapter = adapter;
        this.popAddresses = popAddresses;
        this.smtpAddresses = smtpAddresses;
    }

    @Override
    public final void onSuccess(UserSelfContactModel result) {
        if (fragment.isFragmentDestroyed()) {
            return;
        }
        if (!MailAccountUtils.isExternalAccount(fragment.accountName) && result != null && result.aliases != null && result.aliases.size() > 0) {
            for (String alias : result.aliases) {
                // A null or already listed alias is skipped, so repeated results add no duplicate
                // items.
                if (alias != null && !aliases.contains(alias)) {
                    adapter.addItem(new DeleteMenuItem(alias.hashCode(), 0, alias), true);
                    aliases.add(alias);
                }
            }
        }
        if (result != null && result.popAccounts != null && result.popAccounts.size() > 0) {
            for (PopAccounts tempAccount : result.popAccounts) {
                if (tempAccount != null && !popAddresses.contains(tempAccount.getPopAccount())) {
                    adapter.addItem(new DeleteMenuItem(tempAccount.getPopAccount().hashCode(), 0, tempAccount.getPopAccount()), true);
                    popAddresses.add(tempAccount.getPopAccount());
                }
            }
        } else if (result != null && result.smtpAccounts != null && result.smtpAccounts.size() > 0) {
            for (SmtpAccounts smptAccounts : result.smtpAccounts) {
                if (smptAccounts != null && !smtpAddresses.contains(smptAccounts.getSmtpAccounts())) {
                    adapter.addItem(new DeleteMenuItem(smptAccounts.getSmtpAccounts().hashCode(), 0, smptAccounts.getSmtpAccounts()), true);
                    smtpAddresses.add(smptAccounts.getSmtpAccounts());
                }
            }
        }
    }

    /**
     * Failures are ignored, and the lists and adapter keep their current contents.
     */
    @Override
    public final void onException(AlimeiSdkException exp) {
    }
}
