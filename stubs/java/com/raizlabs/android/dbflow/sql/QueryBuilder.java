package com.raizlabs.android.dbflow.sql;

/**
 * Stand-in for DBFlow 4's QueryBuilder (not served): quoting of column names.
 */
public class QueryBuilder {

    /**
     * Puts backticks around a name that has none, e.g. ID becomes `ID`.
     */
    public static String quoteIfNeeded(String name) {
        if (name != null && !(name.startsWith("`") && name.endsWith("`"))) {
            return "`" + name + "`";
        }
        return name;
    }
}
