// Stand-in for the database library's manager: runs raw SQL on the app's database of that name.
package com.alibaba.bee;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.alibaba.doraemon.Doraemon;

public final class DBManager {

    private static final DBManager INSTANCE = new DBManager();

    public static DBManager getInstance() {
        return INSTANCE;
    }

    public void execRaw(String dbName, String sql) {
        SQLiteDatabase db = Doraemon.getContext().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        try {
            db.execSQL(sql);
        } finally {
            db.close();
        }
    }
}
