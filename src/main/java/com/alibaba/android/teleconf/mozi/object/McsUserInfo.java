package com.alibaba.android.teleconf.mozi.object;

/**
 * A conference member's user info: uid, nick and avatar.
 */
public class McsUserInfo {
    public String uid;
    public String nick;
    public String avatarMediaId;

    public String getNick() {
        return nick;
    }
}
