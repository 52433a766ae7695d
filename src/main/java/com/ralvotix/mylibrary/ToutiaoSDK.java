/*
 * Configures and starts the AppLog analytics SDK, then reports game registration and purchase
 * events through GameReportHelper. Initialization is an instance method and the two reporters are
 * static, so the class holds no shared state and the caller decides when each runs.
 */
package com.ralvotix.mylibrary;

import android.content.Context;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.game.GameReportHelper;

public class ToutiaoSDK {
    public void initToutiaoSDk(Context context) {
        // 2. 设置开关配置
        // 2.1 必选配置
        InitConfig config = new InitConfig("{{APP_ID}}", "{{CHANNEL}}");
        // 域名设置

        config.setUriConfig(0);
        Log.e("Unity","ActiveUri=" + config.getUriConfig().getActiveUri());

        // 2.2 可选配置
        config.setAutoStart(true);//Bool自动启动。
        config.setImeiEnable(false);//是否可以采集IMEI
        config.setAutoTrackEnabled(true);//默认为true,自动捕捉Activity的resume和pause
        config.setLogEnable(false);//向控制台打印log
        config.setEnablePlay(true);
        // This is called before AppLog.init, so the setting is already in place when the
        // configured SDK starts.
        AppLog.setEncryptAndCompress(false);
        // 3. 初始化
        AppLog.init(context, config);
        Log.e("Unity","initToutiaoSDk by android");
    }

    public static void onRegisterSuccess(){
        // Registration is always reported as successful, with the fixed method "default".
        GameReportHelper.onEventRegister("default", true);
    }

    public static  void onPay(String productType,String ProductID,int ProductNum,String payChannel,boolean success,int moneyNum){
        // The event type "gift" and the currency "rmb" are fixed. moneyNum is passed through
        // unchanged as the amount.
        GameReportHelper.onEventPurchase("gift", productType, ProductID, ProductNum, payChannel, "rmb", success, moneyNum);
    }
}
