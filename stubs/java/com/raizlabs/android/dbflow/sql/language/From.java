/*
 * Turns a select and table into a Where; queryList runs it with no conditions.
 */
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * Stand-in for DBFlow 4's From (not served).
 */
public class From<T> {

    private final Select select;
    private final Class<T> table;

    From(Select select, Class<T> table) {
        this.select = select;
        this.table = table;
    }

    public Where<T> where(SQLOperator... conditions) {
        return new Where<>(select, table, conditions);
    }

    public List<T> queryList() {
        return where().queryList();
    }
}
