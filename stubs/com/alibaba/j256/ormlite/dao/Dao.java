// Stand-in for the relocated ORMLite DAO: one table per row class over the helper's SQLite database; every instance
// field is a column, "id" the generated key.
package com.alibaba.j256.ormlite.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alibaba.j256.ormlite.stmt.DeleteBuilder;
import com.alibaba.j256.ormlite.stmt.QueryBuilder;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps every non-static, non-synthetic field of the row class to a column, with the field named
 * "id" as the generated key, and runs CREATE TABLE IF NOT EXISTS on each database access. In
 * ORMLite, by contrast, Dao is an interface, columns are only the fields annotated with
 * DatabaseField, and tables are made through TableUtils.
 */
public class Dao<T, ID> {

    private final SQLiteOpenHelper helper;
    private final Class<T> type;
    private final List<Field> fields = new ArrayList<>();
    private final String createSql;

    public Dao(SQLiteOpenHelper helper, Class<T> type) {
        this.helper = helper;
        this.type = type;
        StringBuilder columns = new StringBuilder("id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : type.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                field.setAccessible(true);
                fields.add(field);
                if (!"id".equals(field.getName())) {
                    columns.append(", ").append(field.getName());
                }
            }
        }
        createSql = "CREATE TABLE IF NOT EXISTS " + type.getSimpleName() + " (" + columns + ")";
    }

    /** The table is made on first use of each database file. */
    private SQLiteDatabase db() {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL(createSql);
        return db;
    }

    public QueryBuilder<T, ID> queryBuilder() {
        return new QueryBuilder<>(this);
    }

    public DeleteBuilder<T, ID> deleteBuilder() {
        return new DeleteBuilder<>(this);
    }

    public int create(T row) throws SQLException {
        long id = db().insert(type.getSimpleName(), null, values(row));
        if (id < 0) {
            throw new SQLException("insert into " + type.getSimpleName() + " failed");
        }
        set(row, "id", (int) id);
        return 1;
    }

    public int update(T row) throws SQLException {
        return db().update(type.getSimpleName(), values(row), "id = ?",
                new String[]{String.valueOf(get(row, "id"))});
    }

    public List<T> query(String where, String[] args) throws SQLException {
        List<T> rows = new ArrayList<>();
        // Rows come back ordered by id, whereas an ORMLite query without orderBy sets no order.
        try (Cursor cursor = db().query(type.getSimpleName(), null, where, args, null, null,
                "id")) {
            while (cursor.moveToNext()) {
                T row = type.getDeclaredConstructor().newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (!cursor.isNull(index)) {
                        Class<?> t = field.getType();
                        field.set(row, t == int.class || t == Integer.class ? (Object) cursor.getInt(index)
                                : t == long.class || t == Long.class ? (Object) cursor.getLong(index)
                                : t == boolean.class || t == Boolean.class ? (Object) (cursor.getInt(index) != 0)
                                : cursor.getString(index));
                    }
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new SQLException(e);
        }
        return rows;
    }

    public int delete(String where, String[] args) {
        return db().delete(type.getSimpleName(), where, args);
    }

    private ContentValues values(T row) throws SQLException {
        ContentValues values = new ContentValues();
        for (Field field : fields) {
            Object value = get(row, field.getName());
            if ("id".equals(field.getName()) || value == null) {
                continue;
            }
            if (value instanceof Boolean) {
                values.put(field.getName(), (Boolean) value ? 1 : 0);
            } else if (value instanceof Number) {
                values.put(field.getName(), ((Number) value).longValue());
            } else {
                values.put(field.getName(), value.toString());
            }
        }
        return values;
    }

    private Object get(T row, String name) throws SQLException {
        try {
            return type.getDeclaredField(name).get(row);
        } catch (ReflectiveOperationException e) {
            throw new SQLException(e);
        }
    }

    private void set(T row, String name, int value) throws SQLException {
        try {
            type.getDeclaredField(name).set(row, value);
        } catch (ReflectiveOperationException e) {
            throw new SQLException(e);
        }
    }
}
