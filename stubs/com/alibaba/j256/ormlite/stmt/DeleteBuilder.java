// Stand-in for the relocated ORMLite delete builder: deletes all rows, or those its where clause matches.
package com.alibaba.j256.ormlite.stmt;

import com.alibaba.j256.ormlite.dao.Dao;

public class DeleteBuilder<T, ID> {

    private final Dao<T, ID> dao;
    private final Where<T, ID> where;

    public DeleteBuilder(Dao<T, ID> dao) {
        this.dao = dao;
        where = new Where<>(dao);
    }

    public Where<T, ID> where() {
        return where;
    }

    public int delete() {
        return dao.delete(where.clause(), where.args());
    }
}
