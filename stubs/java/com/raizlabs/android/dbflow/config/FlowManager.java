package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for DBFlow 4's FlowManager (not served): holds the application context and the table
 * adapters of the databases the application registers.
 */
public class FlowManager {

    private static Context context;
    private static final Map<Class<?>, ModelAdapter<?>> modelAdapters = new HashMap<>();

    public static void init(Context context, DatabaseDefinition... databases) {
        FlowManager.context = context.getApplicationContext();
        modelAdapters.clear();
        for (DatabaseDefinition database : databases) {
            for (ModelAdapter<?> modelAdapter : database.getModelAdapters()) {
                modelAdapters.put(modelAdapter.getModelClass(), modelAdapter);
            }
        }
    }

    public static Context getContext() {
        return context;
    }

    @SuppressWarnings("unchecked")
    public static <TModel> ModelAdapter<TModel> getModelAdapter(Class<TModel> modelClass) {
        ModelAdapter<TModel> modelAdapter = (ModelAdapter<TModel>) modelAdapters.get(modelClass);
        if (modelAdapter == null) {
            // Throws IllegalArgumentException for a class no database registered, where DBFlow
            // throws its InvalidDBConfiguration.
            throw new IllegalArgumentException("No table registered for " + modelClass.getName());
        }
        return modelAdapter;
    }
}
