/*
 * Checks that the full text search self check rebuilds an index table that has fewer rows than its
 * message table. It creates a message database with three rows and an index database with one,
 * then starts the check. It polls until the index holds all three rows, then expects the list
 * returned for the message database to be empty, where it held one entry before.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FtsSelfCheckerTest {

    @Test
    public void aMessageTableWhoseIndexFellBehindIsRebuiltByTheSelfCheck() throws InterruptedException {
        SQLiteDatabase messages = DbUtils.openOrCreate("0.db");
        messages.execSQL("CREATE TABLE tbmsg_1 (mid INTEGER, text TEXT)");
        for (int i = 1; i <= 3; i++) {
            messages.execSQL("INSERT INTO tbmsg_1 VALUES (?, ?)", new Object[]{i, "message " + i});
        }
        messages.close();
        SQLiteDatabase index = DbUtils.openOrCreate("fts_0.db");
        index.execSQL("CREATE TABLE tbmsg_1 (mid INTEGER, text TEXT)");
        index.execSQL("INSERT INTO tbmsg_1 VALUES (1, 'message 1')");
        index.close();
        assertEquals(1, FtsSelfCheckService.a().b("0.db").size());
        LocalStorage.b("last_fts_self_check_time", 0L);
        LocalStorage.b("last_fts_repair_time", 0L);

        FtsSelfChecker.startSelfCheck();

        // The work may finish after startSelfCheck returns, so the count is polled up to 100 times
        // 50 ms apart, about five seconds, before the final assertions.
        for (int i = 0; i < 100 && DbUtils.b("fts_0.db", "SELECT COUNT(*) FROM tbmsg_1") != 3; i++) {
            Thread.sleep(50);
        }
        assertEquals(3, DbUtils.b("fts_0.db", "SELECT COUNT(*) FROM tbmsg_1"));
        assertEquals(0, FtsSelfCheckService.a().b("0.db").size());
    }
}
