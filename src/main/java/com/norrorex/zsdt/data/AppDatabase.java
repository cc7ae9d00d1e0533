/*
 * Registers the question and user tables with DBFlow under the name future_5; MyApplication passes
 * an instance to FlowManager.init at startup.
 */
package com.norrorex.zsdt.data;

import com.norrorex.zsdt.data.model.QuestionInfo_Table;
import com.norrorex.zsdt.data.model.UserInfo_Table;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;

/**
 * The app's database, as DBFlow generates its definition: the name and the two tables. The
 * question data ships as a prepackaged copy in the assets, future_5.db.
 */
public class AppDatabase extends DatabaseDefinition {
    public static final String NAME = "future_5";

    public AppDatabase() {
        // The generated _Table adapters map each model class to its table.
        addModelAdapter(new QuestionInfo_Table(this));
        addModelAdapter(new UserInfo_Table(this));
    }

    @Override
    public String getDatabaseName() {
        return NAME;
    }
}
