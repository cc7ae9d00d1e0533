package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for DBFlow 4's Where (not served): runs the query with its values bound and loads the
 * rows through the table's adapter.
 */
public class Where<T> {

    private final Select select;
    private final ModelAdapter<T> modelAdapter;
    private final OperatorGroup conditions = OperatorGroup.clause();

    Where(Select select, Class<T> table, SQLOperator... conditions) {
        this.select = select;
        this.modelAdapter = FlowManager.getModelAdapter(table);
        for (SQLOperator condition : conditions) {
            this.conditions.and(condition);
        }
    }

    private FlowCursor query(DatabaseWrapper wrapper) {
        StringBuilder query = new StringBuilder("SELECT ").append(select.columns)
                .append(" FROM ").append(modelAdapter.getTableName());
        List<String> arguments = new ArrayList<>();
        if (!conditions.isEmpty()) {
            query.append(" WHERE ");
            conditions.appendConditionToQuery(query, arguments);
        }
        return wrapper.rawQuery(query.toString(), arguments.toArray(new String[0]));
    }

    /**
     * Returns an ArrayList, which callers may cast to.
     */
    public List<T> queryList() {
        List<T> models = new ArrayList<>();
        FlowCursor cursor = query(modelAdapter.getDatabaseDefinition().getWritableDatabase());
        try {
            while (cursor.moveToNext()) {
                T model = modelAdapter.newInstance();
                modelAdapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        } finally {
            cursor.close();
        }
        return models;
    }

    /**
     * True when the first column of the first row is above 0, e.g. a COUNT(*) that found rows.
     */
    public boolean hasData(DatabaseWrapper wrapper) {
        FlowCursor cursor = query(wrapper);
        try {
            return cursor.moveToFirst() && cursor.getLong(0) > 0;
        } finally {
            cursor.close();
        }
    }
}
