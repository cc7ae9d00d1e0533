package com.raizlabs.android.dbflow.structure.database;

/**
 * Stand-in for DBFlow 4's DatabaseStatement (not served): the bindings the generated tables use.
 */
public interface DatabaseStatement {

    /**
     * Only two of DBFlow's DatabaseStatement bindings are declared here.
     */
    void bindLong(int index, long value);

    void bindStringOrNull(int index, String value);
}
