// Stand-in for the user module's org invite model: the invite card and red-packet invite of an org.
package com.alibaba.android.user.model;

public class OrgInviteObject {
    public boolean toggle;
    public String url;
    public String title;
    public String msg;
    public String redPacketTitle;
    public String redPacketContent;
    public String redPacketInviteUrl;
    public String antWxRedPacketInviteUrl;
}
