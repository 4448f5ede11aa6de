/*
 * Stores the application context for c_2's preferences, then loads the first interstitial; this
 * order is required.
 */
package com.brotherapps.inprofilepicturesaver.application;

import android.app.Application;
import android.content.Context;

import b.g.b.c_2;

public class ApplicationManager extends Application {

    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        c_2.a(context);
    }
}
