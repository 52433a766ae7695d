/*
 * Stand-in for the channel SDK's entry point (a sign-in and billing service that no registry
 * serves): the privacy prompt, init with the product code and key, and the forwarded activity
 * events, each logged in one line.
 */
package com.quicksdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.quicksdk.notifier.InitNotifier;

public class Sdk {
    private static final String TAG = "quicksdk";
    private static final Sdk instance = new Sdk();

    public static Sdk getInstance() {
        return instance;
    }

    public void showPrivace(Activity activity, final BaseCallBack callBack) {
        Log.i(TAG, "privacy prompt shown");
        new AlertDialog.Builder(activity)
                .setTitle("Privacy")
                .setMessage("Agree to the privacy policy to play.")
                .setCancelable(false)
                .setPositiveButton("Agree", (dialog, which) -> callBack.onSuccess())
                .setNegativeButton("Disagree", (dialog, which) -> callBack.onFailed())
                .show();
    }

    public void init(Activity activity, String productCode, String productKey) {
        InitNotifier notifier = QuickSDK.getInstance().getInitNotifier();
        if (TextUtils.isEmpty(productCode) || TextUtils.isEmpty(productKey)) {
            Log.i(TAG, "init failed: product_code or product_key is empty");
            notifier.onFailed("product_code or product_key is empty", "");
        } else {
            Log.i(TAG, "init " + productCode);
            notifier.onSuccess();
        }
    }

    private void event(String name, Activity activity) {
        Log.i(TAG, name + " " + activity.getClass().getSimpleName());
    }

    /**
     * In this stub each lifecycle method only writes a log line, while the real SDK passes these
     * lifecycle calls on to the channel's own SDK.
     */
    public void onCreate(Activity activity) {
        event("onCreate", activity);
    }

    public void onStart(Activity activity) {
        event("onStart", activity);
    }

    public void onResume(Activity activity) {
        event("onResume", activity);
    }

    public void onPause(Activity activity) {
        event("onPause", activity);
    }

    public void onStop(Activity activity) {
        event("onStop", activity);
    }

    public void onRestart(Activity activity) {
        event("onRestart", activity);
    }

    public void onDestroy(Activity activity) {
        event("onDestroy", activity);
    }

    public void onNewIntent(Intent intent) {
        Log.i(TAG, "onNewIntent " + intent);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode + " " + data);
    }
}
