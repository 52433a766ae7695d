/*
 * Stand-in for the channel SDK's settings reader (a sign-in and billing service that no registry
 * serves). QuickSdkApplication has it load assets/sdk_config.properties once at start.
 */
package com.quicksdk.utility;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class AppConfig {
    public static final String FILE_NAME = "sdk_config.properties";
    private static final AppConfig instance = new AppConfig();
    private final Properties values = new Properties();

    public static AppConfig getInstance() {
        return instance;
    }

    public void init(Context context) {
        try (InputStream in = context.getAssets().open(FILE_NAME)) {
            values.load(in);
        } catch (IOException e) {
            Log.e("quicksdk", "settings not read: " + e);
        }
    }

    public String getConfigValue(String key) {
        return values.getProperty(key, "");
    }
}
