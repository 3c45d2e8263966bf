// Stand-in for the user profile's agent mail settings (an org mailbox used for the user).
package com.alibaba.android.dingtalk.userbase.idl;

import java.io.Serializable;

public class AgentSettingsModel implements Serializable {
    public String email;
    public String serverHost;
    public String serverPort;
}
