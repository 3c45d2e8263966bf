package com.alibaba.alimei.cmail.impl;

/**
 * The registry's built form of MailInterfaceImpl ("module_mail_impl").
 */
public final class MailInterfaceImpl$$Impl extends MailInterfaceImpl {
}
