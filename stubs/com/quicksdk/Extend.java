/*
 * Stand-in for the channel SDK's extras (a sign-in and billing service that no registry serves):
 * the channel type from the settings.
 */
package com.quicksdk;

import com.quicksdk.utility.AppConfig;

public class Extend {
    private static final Extend instance = new Extend();

    public static Extend getInstance() {
        return instance;
    }

    public int getChannelType() {
        return Integer.parseInt(AppConfig.getInstance().getConfigValue("channel_type"));
    }
}
