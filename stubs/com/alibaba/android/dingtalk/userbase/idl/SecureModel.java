// Stand-in for the user module's security context of a login request.
package com.alibaba.android.dingtalk.userbase.idl;

public class SecureModel {
    public String entrance;
    public String wirelessUserAction;
    public String pdmUmidToken;
}
