package unnamed;

import com.alibaba.wukong.im.IMEngine;

/** The IM databases of the signed-in user: the message database and its full-text index database. */
public final class DbContext {

    private DbContext() {
    }

    /** The message database (its index task tables and message tables). */
    public static String b() {
        return IMEngine.getUid() + ".db";
    }

    /** The full-text index database of the messages. */
    public static String c() {
        return "fts_" + b();
    }
}
