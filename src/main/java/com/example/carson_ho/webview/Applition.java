package com.example.carson_ho.webview;

import android.app.Application;

/**
 * The application class named in the manifest; FirstActivity hands {@link #application} to the
 * ad SDK's init.
 */
public class Applition extends Application {
    public static Applition application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }
}
