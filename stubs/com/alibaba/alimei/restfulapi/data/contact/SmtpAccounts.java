// Stand-in for the mail server's SMTP account of a user.
package com.alibaba.alimei.restfulapi.data.contact;

public class SmtpAccounts {
    private final String smtpAccounts;

    public SmtpAccounts(String smtpAccounts) {
        this.smtpAccounts = smtpAccounts;
    }

    public String getSmtpAccounts() {
        return smtpAccounts;
    }
}
