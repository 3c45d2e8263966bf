// Stand-in for the contact module's avatar model: a user's avatar media id and name.
package com.alibaba.android.dingtalk.userbase.model;

public class UserIconObject {

    public String mediaId;
    public String nick;
}
