// Stand-in for the mail SDK's mail snippet (a mail as a list item).
package com.alibaba.alimei.sdk.model;

import java.io.Serializable;

public class MailSnippetModel implements Serializable {
    public String serverId;
    public String subject;
    public String snippet;
}
