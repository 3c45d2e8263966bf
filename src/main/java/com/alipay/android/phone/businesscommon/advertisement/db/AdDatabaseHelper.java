/*
 * SQLiteOpenHelper for the advertisement.db file at version 1, whose onCreate and onUpgrade leave
 * the schema as it is. getDao keeps one DAO for each entity class in a map, and both typed getters
 * go through it.
 */
package com.alipay.android.phone.businesscommon.advertisement.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alibaba.j256.ormlite.dao.Dao;
import com.alipay.android.phone.businesscommon.advertisement.db.bean.FatigueRuleTable;
import com.alipay.android.phone.businesscommon.advertisement.db.bean.SpaceInfoTable;

import java.util.HashMap;
import java.util.Map;

/**
 * The ad module's database: one DAO per table class, each making its table on first use.
 */
public class AdDatabaseHelper extends SQLiteOpenHelper {

    private final Map<Class<?>, Dao<?, Integer>> daos = new HashMap<>();

    public AdDatabaseHelper(Context context) {
        // onUpgrade is called only when this version number rises above the one stored in the
        // file.
        super(context, "advertisement.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Dao<T, Integer> getDao(Class<T> clazz) {
        Dao<?, Integer> dao = daos.get(clazz);
        if (dao == null) {
            dao = new Dao<>(this, clazz);
            daos.put(clazz, dao);
        }
        return (Dao<T, Integer>) dao;
    }

    public Dao<SpaceInfoTable, Integer> getSpaceInfoTableDao() {
        return getDao(SpaceInfoTable.class);
    }

    public Dao<FatigueRuleTable, Integer> getFatigueRuleTableDao() {
        return getDao(FatigueRuleTable.class);
    }
}
