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

    /** The nick as shown where the contact's real name is hidden; the plain nick when the server sends none. */
    public String sensitiveNick;

    public String getSensitiveNick() {
        return sensitiveNick != null ? sensitiveNick : nick;
    }
}
