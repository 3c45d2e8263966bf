package com.alibaba.alimei.cmail.impl;

import com.alibaba.dingtalk.cmailbase.mail.MailInterface;

/**
 * Plugin "module_mail_impl" of the registry; the part of the app that holds it is not in this commit.
 */
public class MailInterfaceImpl extends MailInterface {
}
