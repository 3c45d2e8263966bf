package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.alibaba.android.search.engine.FTSIndexBuilder;
import com.alibaba.android.searchengine.models.SelfCheckResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The full-text index self-check of a database: each message table of the database against its copy in the
 * index database ("fts_" + the database's name); a table whose index holds another count of rows is a finding,
 * and a full sync rebuilds that table's index from the table.
 */
public final class FtsSelfCheckService {

    private static final FtsSelfCheckService INSTANCE = new FtsSelfCheckService();

    public static FtsSelfCheckService a() {
        return INSTANCE;
    }

    /** The findings of the database, none when the index agrees. */
    public List<SelfCheckResult> b(String db) {
        List<SelfCheckResult> results = new ArrayList<>();
        String indexDb = "fts_" + db;
        List<String> indexed = DbUtils.a(indexDb, FTSIndexBuilder.m());
        for (String table : DbUtils.a(db, FTSIndexBuilder.m())) {
            SelfCheckResult result = new SelfCheckResult();
            result.bizTypeName = "message";
            result.bizTblName = table;
            result.tblBatchSync = table;
            result.bizCnt = DbUtils.b(db, "SELECT COUNT(*) FROM " + table);
            result.ftsCnt = indexed.contains(table) ? DbUtils.b(indexDb, "SELECT COUNT(*) FROM " + table) : 0;
            if (result.bizCnt != result.ftsCnt) {
                results.add(result);
            }
        }
        return results;
    }

    /** Stops a running check of the database; the check runs to its end on the caller's thread, so 0. */
    public int c(String db) {
        return 0;
    }

    /** Rebuilds the index of one table from the table; 0 when done, -1 when it failed. */
    public int a(String db, String bizTypeName, String bizTblName, String tblBatchSync, int mode) {
        SQLiteDatabase index = DbUtils.openOrCreate("fts_" + db);
        try {
            index.execSQL("ATTACH DATABASE ? AS biz", new Object[]{com.alibaba.doraemon.Doraemon.getContext().getDatabasePath(db).getPath()});
            index.beginTransaction();
            try {
                index.execSQL("DROP TABLE IF EXISTS main." + bizTblName);
                index.execSQL("CREATE TABLE main." + bizTblName + " AS SELECT * FROM biz." + tblBatchSync);
                index.setTransactionSuccessful();
            } finally {
                index.endTransaction();
            }
            index.execSQL("DETACH DATABASE biz");
            return 0;
        } catch (RuntimeException e) {
            AvLog.error("fts_self_check", "", "fullSyncIndex failed: " + e.getMessage());
            return -1;
        } finally {
            index.close();
        }
    }
}
