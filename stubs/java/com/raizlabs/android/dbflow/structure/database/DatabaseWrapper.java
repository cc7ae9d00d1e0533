package com.raizlabs.android.dbflow.structure.database;

/**
 * Stand-in for DBFlow 4's DatabaseWrapper (not served): an open database that runs queries.
 */
public interface DatabaseWrapper {

    /**
     * Only rawQuery; DBFlow's wrapper also runs statements and transactions.
     */
    FlowCursor rawQuery(String query, String[] selectionArgs);
}
