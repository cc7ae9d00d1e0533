package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * Stand-in for DBFlow 4's SQLOperator (not served): a condition that writes itself into a query,
 * with its values as bound arguments.
 */
public interface SQLOperator {

    void appendConditionToQuery(StringBuilder query, List<String> arguments);
}
