package com.alibaba.android.user.login;

/** The last signed-in account, shown again on the password login screen. */
public class UserLoginInfoModel {
    public String mobile;
    public String name;
    public String avatarMediaId;
    public String stateCode;
}
