/*
 * Saves the application context in a static field when the process starts, so code without a
 * Context can reach it; getAppContext returns null until onCreate has run.
 */
package com.qualerel.vidz;

import android.app.Application;
import android.content.Context;

/**
 * The application: keeps its context for PreferenceHelper.
 */
public class TeluguMovie extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getAppContext() {
        return context;
    }
}
