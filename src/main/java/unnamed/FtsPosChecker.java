package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Reads and repairs the full-text index's task positions: how far the index got through the full and delta task
 * tables (table fts_pos of the index database), the index's size, and the messages' largest row id.
 */
public final class FtsPosChecker {

    private final String db;
    private final String prefix;
    private final String ftsDb;
    private final SQLiteDatabase index;

    public FtsPosChecker(String db, String ftsDb, String msgTablePrefix) {
        this.db = db;
        this.prefix = msgTablePrefix;
        this.ftsDb = ftsDb;
        this.index = DbUtils.open(ftsDb);
    }

    /** The rows the index holds over the message tables; -1 when it has none of them (or no database). */
    public int a() {
        if (index == null) {
            return -1;
        }
        int count = -1;
        for (String table : DbUtils.a(ftsDb, prefix)) {
            count = Math.max(count, 0) + count(index, table);
        }
        return count;
    }

    /** {full position, delta position, largest message row id}; null when the index keeps no positions. */
    public int[] b() {
        if (index == null || DbUtils.a(ftsDb, "fts_pos").isEmpty()) {
            return null;
        }
        try (Cursor cursor = index.rawQuery("SELECT full_pos, delta_pos FROM fts_pos LIMIT 1", null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            int maxRowId = 0;
            for (String table : DbUtils.a(db, prefix)) {
                maxRowId = Math.max(maxRowId, DbUtils.b(db, "SELECT max(rowid) FROM " + table));
            }
            return new int[]{cursor.getInt(0), cursor.getInt(1), maxRowId};
        }
    }

    /** Sets the positions back; the rows changed. */
    public long a(int maxRowId, int fullPos, int deltaPos) {
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("full_pos", fullPos);
        values.put("delta_pos", deltaPos);
        values.put("max_rowid", maxRowId);
        return index.update("fts_pos", values, null, null);
    }

    public void c() {
        if (index != null) {
            index.close();
        }
    }

    static int count(SQLiteDatabase database, String table) {
        try (Cursor cursor = database.rawQuery("SELECT COUNT(*) FROM " + table, null)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }
}
