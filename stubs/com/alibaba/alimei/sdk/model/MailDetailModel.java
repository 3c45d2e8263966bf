// Stand-in for the mail SDK's mail detail: sender, recipients, subject and the html body.
package com.alibaba.alimei.sdk.model;

import java.io.Serializable;
import java.util.List;

public class MailDetailModel implements Serializable {
    public String serverId;
    public String subject;
    public AddressModel from;
    public List<AddressModel> to;
    public List<AddressModel> cc;
    public String htmlContent;
    public boolean hasMailHtmlBodyLoaded;
}
