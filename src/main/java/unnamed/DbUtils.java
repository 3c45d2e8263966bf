package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alibaba.doraemon.Doraemon;

import java.util.ArrayList;
import java.util.List;

/** Queries on the app's databases by name. */
public final class DbUtils {

    private DbUtils() {
    }

    /** The database, or null when it does not exist (a check creates none). */
    static SQLiteDatabase open(String db) {
        java.io.File file = Doraemon.getContext().getDatabasePath(db);
        return file.exists() ? SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE) : null;
    }

    static SQLiteDatabase openOrCreate(String db) {
        return Doraemon.getContext().openOrCreateDatabase(db, 0, null);
    }

    /** The first column of the query's first row as a number; 0 when the query gives no row or null, or there is no database. */
    public static int b(String db, String sql) {
        SQLiteDatabase database = open(db);
        if (database == null) {
            return 0;
        }
        try (Cursor cursor = database.rawQuery(sql, null)) {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getInt(0) : 0;
        } finally {
            database.close();
        }
    }

    /** The names of the database's tables that start with the prefix. */
    public static List<String> a(String db, String prefix) {
        List<String> names = new ArrayList<>();
        SQLiteDatabase database = open(db);
        if (database == null) {
            return names;
        }
        try (Cursor cursor = database.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND substr(name, 1, ?) = ?",
                new String[]{String.valueOf(prefix.length()), prefix})) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        } finally {
            database.close();
        }
        return names;
    }
}
