/*
 * Replacement for the analytics library's reporter (not served): once started with a config, it
 * records each event, a name with its parameters, in order, and logs it in one line. Nothing is
 * sent over a network.
 */
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class AppLog {
    private static final String TAG = "AppLog";
    private static final List<String> events = new ArrayList<>();
    private static InitConfig config;
    private static boolean encryptAndCompress = true;

    private AppLog() {
    }

    public static void setEncryptAndCompress(boolean enable) {
        encryptAndCompress = enable;
    }

    public static void init(Context context, InitConfig initConfig) {
        config = initConfig;
        Log.i(TAG, "started " + initConfig + " encryptAndCompress=" + encryptAndCompress);
    }

    public static void onEvent(String name, Map<String, Object> params) {
        if (config == null) {
            Log.w(TAG, "not started, dropped " + name);
            return;
        }
        String event = name + " " + params;
        events.add(event);
        Log.i(TAG, event);
    }

    public static List<String> getEvents() {
        return new ArrayList<>(events);
    }
}
