package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

/**
 * Stand-in for DBFlow 4's Property (not served): a typed column that builds "column = value"
 * conditions.
 */
public class Property<T> implements IProperty {

    private final String columnName;

    /**
     * Ignores table here; DBFlow's Property keeps it.
     */
    public Property(Class<?> table, String columnName) {
        this.columnName = QueryBuilder.quoteIfNeeded(columnName);
    }

    public Operator<T> is(T value) {
        return eq(value);
    }

    public Operator<T> eq(T value) {
        return new Operator<>(columnName, value);
    }
}
