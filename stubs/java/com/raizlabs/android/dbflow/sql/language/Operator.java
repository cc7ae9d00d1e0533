package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * Stand-in for DBFlow 4's Operator (not served): "column = ?" with its value bound.
 */
public class Operator<T> implements SQLOperator {

    private final String columnName;
    private final T value;

    public Operator(String columnName, T value) {
        this.columnName = columnName;
        this.value = value;
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<String> arguments) {
        // Binds the value via ?; DBFlow inlines it escaped.
        query.append(columnName).append("=?");
        arguments.add(String.valueOf(value));
    }
}
