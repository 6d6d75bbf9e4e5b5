package com.fentavan.smartswitch.backup.restore;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * The app's Application: keeps the application context for the managers and helpers that have
 * no context of their own, and starts Fresco, which the home screen's promotion image needs.
 */
public class Application extends android.app.Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // getContext returns null until this line has run.
        context = getApplicationContext();
        // Started after the context is stored, so helpers reached from here already see it.
        Fresco.initialize(this);
    }

    public static Context getContext() {
        return context;
    }
}
