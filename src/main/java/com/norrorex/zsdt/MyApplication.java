/*
 * Keeps the application context in a static field for code that has none, and initializes DBFlow
 * with AppDatabase as soon as the Application is created.
 */
package com.norrorex.zsdt;

import android.app.Application;
import android.content.Context;

import com.norrorex.zsdt.data.AppDatabase;
import com.raizlabs.android.dbflow.config.FlowManager;

public class MyApplication extends Application {
    private static Context appContext;

    /**
     * Null until onCreate has run.
     */
    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        FlowManager.init(this, new AppDatabase());
    }
}
