/*
 * Registers QuickSDK's application class as the app's Application, adding no behavior.
 */
package com.example.administrator.myapplication;

import com.quicksdk.QuickSdkApplication;

public class GameApplication extends QuickSdkApplication {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
