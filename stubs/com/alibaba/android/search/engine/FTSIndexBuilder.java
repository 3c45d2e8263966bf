// Stand-in for the native full-text search engine's index builder (not here): the databases it indexes (the
// signed-in user's message database, the shared "0.db" is checked by its callers), the message tables' prefix, and
// its full-sync modes.
package com.alibaba.android.search.engine;

import com.alibaba.wukong.im.IMEngine;

public final class FTSIndexBuilder {

    public enum FullSyncMode {
        BatchSync(1);

        private final int value;

        FullSyncMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private FTSIndexBuilder() {
    }

    /** The message tables' name prefix. */
    public static String m() {
        return "tbmsg_";
    }

    /** The signed-in user's message database; null while nobody is signed in. */
    public static String o() {
        long uid = IMEngine.getUid();
        return uid > 0 ? uid + ".db" : null;
    }

    /** The signed-in user's second message database (after the message database transfer); none here. */
    public static String p() {
        return null;
    }

    /** A database's name as the reports show it: its file name. */
    public static String a(String db) {
        return db == null ? null : db.substring(db.lastIndexOf('/') + 1);
    }
}
