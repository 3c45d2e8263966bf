// Stand-in for the relocated ORMLite query builder: all rows, or those its where clause matches.
package com.alibaba.j256.ormlite.stmt;

import com.alibaba.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

public class QueryBuilder<T, ID> {

    private final Where<T, ID> where;

    public QueryBuilder(Dao<T, ID> dao) {
        where = new Where<>(dao);
    }

    public Where<T, ID> where() {
        return where;
    }

    public List<T> query() throws SQLException {
        return where.query();
    }
}
