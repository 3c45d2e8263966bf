package unnamed;

import com.alibaba.wukong.auth.AuthService;

/**
 * The signed-in user's message database names: the old one and the new (separate) one the transfer fills.
 */
public final class DbNameProvider {

    private DbNameProvider() {
    }

    /** Null when no one is signed in. */
    public static String getDbName(boolean newDb) {
        long openId = AuthService.getInstance().getOpenId();
        if (openId == 0) {
            return null;
        }
        return newDb ? openId + "_msg.db" : openId + ".db";
    }
}
