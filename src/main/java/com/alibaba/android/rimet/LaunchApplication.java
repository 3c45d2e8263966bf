package com.alibaba.android.rimet;

import android.app.Application;

/**
 * The manifest's Application: it sets the launch projects going.
 */
public class LaunchApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
