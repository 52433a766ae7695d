/*
 * Checks that ToutiaoSDK, once initialised, turns a registration and a purchase into events
 * recorded by AppLog. Counts start from what AppLog already holds, because its event list is
 * static and may carry events from earlier tests.
 */
package com.ralvotix.mylibrary;

import static org.junit.Assert.assertEquals;

import com.bytedance.applog.AppLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ToutiaoSDKTest {
    @Test
    public void registerAndPurchaseAreRecordedWithTheirValues() {
        // This must come first: AppLog drops events until init gives it a config.
        new ToutiaoSDK().initToutiaoSDk(RuntimeEnvironment.getApplication());
        int before = AppLog.getEvents().size();
        ToutiaoSDK.onRegisterSuccess();
        ToutiaoSDK.onPay("coins", "pack_60", 2, "alipay", false, 12);
        List<String> events = AppLog.getEvents();
        assertEquals(before + 2, events.size());
        assertEquals("register {method=default, success=true}", events.get(before));
        assertEquals("purchase {type=gift, name=coins, id=pack_60, number=2, channel=alipay, currency=rmb, "
                + "success=false, amount=12}", events.get(before + 1));
    }
}
