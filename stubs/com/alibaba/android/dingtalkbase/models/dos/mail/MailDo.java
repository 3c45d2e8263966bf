// Stand-in for the base library's mail model as a chat message carries it.
package com.alibaba.android.dingtalkbase.models.dos.mail;

import java.io.Serializable;

public class MailDo implements Serializable {
    public String serverId;
    public String accountName;
    public String subject;
}
