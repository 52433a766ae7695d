/*
 * Stand-in for the channel SDK's Application (a sign-in and billing service that no registry
 * serves): it has AppConfig load the SDK's settings.
 */
package com.quicksdk;

import android.app.Application;

import com.quicksdk.utility.AppConfig;

public class QuickSdkApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppConfig.getInstance().init(this);
    }
}
