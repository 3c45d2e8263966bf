// Stand-in for the relocated ORMLite where clause: equality terms joined by AND, run by the builder that made it.
package com.alibaba.j256.ormlite.stmt;

import com.alibaba.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class Where<T, ID> {

    private final Dao<T, ID> dao;
    private final StringBuilder clause = new StringBuilder();
    private final List<String> args = new ArrayList<>();

    Where(Dao<T, ID> dao) {
        this.dao = dao;
    }

    public Where<T, ID> eq(String column, Object value) {
        clause.append(clause.length() == 0 ? "" : " AND ").append(column).append(" = ?");
        args.add(String.valueOf(value));
        return this;
    }

    public List<T> query() throws SQLException {
        return dao.query(clause(), args());
    }

    String clause() {
        return clause.length() == 0 ? null : clause.toString();
    }

    String[] args() {
        return args.isEmpty() ? null : args.toArray(new String[0]);
    }
}
