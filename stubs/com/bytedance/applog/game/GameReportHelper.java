/*
 * Replacement for the analytics library's game events (not served): it turns the values given into
 * an event that AppLog records.
 */
package com.bytedance.applog.game;

import com.bytedance.applog.AppLog;

import java.util.LinkedHashMap;
import java.util.Map;

public final class GameReportHelper {
    private GameReportHelper() {
    }

    public static void onEventRegister(String method, boolean success) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("method", method);
        params.put("success", success);
        AppLog.onEvent("register", params);
    }

    public static void onEventPurchase(String type, String name, String id, int number,
                                       String channel, String currency, boolean success, int amount) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("type", type);
        params.put("name", name);
        params.put("id", id);
        params.put("number", number);
        params.put("channel", channel);
        params.put("currency", currency);
        params.put("success", success);
        params.put("amount", amount);
        AppLog.onEvent("purchase", params);
    }
}
