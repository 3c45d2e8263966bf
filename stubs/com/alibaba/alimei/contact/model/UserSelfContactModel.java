// Stand-in for the mail SDK's own-contact model: the account's aliases and its POP and SMTP accounts.
package com.alibaba.alimei.contact.model;

import com.alibaba.alimei.restfulapi.data.contact.PopAccounts;
import com.alibaba.alimei.restfulapi.data.contact.SmtpAccounts;

import java.util.ArrayList;
import java.util.List;

public class UserSelfContactModel {
    public List<String> aliases = new ArrayList<>();
    public List<PopAccounts> popAccounts = new ArrayList<>();
    public List<SmtpAccounts> smtpAccounts = new ArrayList<>();
}
