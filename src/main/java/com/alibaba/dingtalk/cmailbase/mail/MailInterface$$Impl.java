package com.alibaba.dingtalk.cmailbase.mail;

/**
 * The registry's built form of MailInterface ("module_mail").
 */
public final class MailInterface$$Impl extends MailInterface {
}
