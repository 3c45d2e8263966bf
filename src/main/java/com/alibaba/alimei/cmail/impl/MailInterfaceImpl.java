package com.alibaba.alimei.cmail.impl;

import android.app.Activity;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.dingtalk.cmailbase.mail.MailInterface;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.Message;

import java.util.ArrayList;
import java.util.List;

import unnamed.MailNavigator;

/**
 * Plugin "module_mail_impl" of the registry: the mail module's actions that other screens start.
 */
public class MailInterfaceImpl extends MailInterface {

    /** Writes a mail that carries the chat messages, after the mail login check. */
    @Override
    public void forwardMessages(Activity activity, Conversation conversation, List<Message> messages) {
        MailNavigator.navToWriteMail(activity, conversation, new ArrayList<>(messages),
                activity instanceof DingtalkBaseActivity ? (DingtalkBaseActivity) activity : null);
    }

    /** Opens the mail login screen for the account settings. */
    @Override
    public void openMailAccountSetting(Activity activity) {
        MailNavigator.startLogin(activity, 0, false);
    }
}
