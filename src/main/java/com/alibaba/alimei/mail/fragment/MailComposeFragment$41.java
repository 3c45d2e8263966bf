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
 * Merges the account's aliases and its POP or SMTP addresses into the sender menu, then shows it.
 * The three lists are shared with the caller and guard against duplicates.
 */
final class MailComposeFragment$41 implements SDKListener<UserSelfContactModel> {
    final MailComposeFragment fragment;
    final List aliases;
    final DingtalkMenuAdapter adapter;
    final List popAddresses;
    final List smtpAddresses;

    MailComposeFragment$41(MailComposeFragment fragment, List aliases, DingtalkMenuAdapter adapter, List popAddresses,
            List smtpAddresses) {
        this.fragment = fragment;
        this.aliases = aliases;
        this.adapter = adapter;
        this.popAddresses = popAddresses;
        this.smtpAddresses = smtpAddresses;
    }

    @Override
    public final void onSuccess(UserSelfContactModel result) {
        // A destroyed fragment returns here without ever showing the menu.
        if (fragment.isFragmentDestroyed()) {
            return;
        }
        // Aliases are added only for non-external accounts. Each new alias becomes a menu item
        // whose id is its hashCode.
        if (!MailAccountUtils.isExternalAccount(fragment.accountName) && result != null && result.aliases != null && result.aliases.size() > 0) {
            for (String alias : result.aliases) {
                if (alias != null && !aliases.contains(alias)) {
                    aliases.add(alias);
                    adapter.addItem(new DeleteMenuItem(alias.hashCode(), 0, alias), true);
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
        MailComposeFragment.showSenderMenu(fragment, adapter, aliases, popAddresses, smtpAddresses);
    }

    @Override
    public final void onException(AlimeiSdkException exp) {
        MailComposeFragment.showSenderMenu(fragment, adapter, aliases, popAddresses, smtpAddresses);
    }
}
