package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for DBFlow 4's DatabaseDefinition (not served): one database and its tables. On first
 * use it copies a prepackaged database from the assets (named as the database file) when the file
 * is not there yet, as DBFlow does, then creates the tables that are missing.
 */
public abstract class DatabaseDefinition {

    private final List<ModelAdapter<?>> modelAdapters = new ArrayList<>();
    private DatabaseWrapper database;

    public abstract String getDatabaseName();

    public String getDatabaseFileName() {
        return getDatabaseName() + ".db";
    }

    protected void addModelAdapter(ModelAdapter<?> modelAdapter) {
        modelAdapters.add(modelAdapter);
    }

    public List<ModelAdapter<?>> getModelAdapters() {
        return modelAdapters;
    }

    public synchronized DatabaseWrapper getWritableDatabase() {
        if (database == null) {
            Context context = FlowManager.getContext();
            File file = context.getDatabasePath(getDatabaseFileName());
            if (!file.exists()) {
                copyPrepackagedDatabase(context, file);
            }
            final SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
            for (ModelAdapter<?> modelAdapter : modelAdapters) {
                // Each table's creation query runs on every first open in a process, not only when
                // the file is new as with DBFlow's open helper. A query that fails on an existing
                // table therefore throws here. No versions or migrations are applied.
                db.execSQL(modelAdapter.getCreationQuery());
            }
            database = new DatabaseWrapper() {
                @Override
                public FlowCursor rawQuery(String query, String[] selectionArgs) {
                    return FlowCursor.from(db.rawQuery(query, selectionArgs));
                }
            };
        }
        return database;
    }

    private void copyPrepackagedDatabase(Context context, File file) {
        file.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(getDatabaseFileName());
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // No prepackaged database: the tables are created empty.
            file.delete();
        }
    }
}
