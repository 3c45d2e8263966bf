package com.alibaba.dingtalk.cmailbase.mail;

/**
 * Smallest form of the common module type that the registry registers under "module_mail"; the common helper owns it.
 */
public class MailInterface {
}
