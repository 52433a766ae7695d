/*
 * Shows the splash screen, then the SDK's privacy prompt, and starts MainActivity only after the
 * prompt is accepted and permissions are granted. Declining the prompt exits the process. If
 * permissions are missing they are requested, and onRequestPermissionsResult starts the game once
 * all of them are held.
 */
package com.example.administrator.myapplication;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.quicksdk.BaseCallBack;
import com.quicksdk.QuickSdkSplashActivity;
import com.quicksdk.Sdk;

public class SplashActivity extends QuickSdkSplashActivity {
    /**
     * With this list empty, the loop in checkGamePermission never runs and returns true, so
     * accepting the prompt goes straight to startGameActivity and nothing is requested.
     */
    private String[] mPermissionlist = new String[]{
    };

    /**
     * Runs when the splash animation ends; the game is started only from the privacy callback,
     * never directly from here.
     */
    @Override
    public void onSplashStop() {
        //开屏动画结束后显示隐私协议，同意后检查权限并进入游戏

        Sdk.getInstance().showPrivace(this, new BaseCallBack() {
            @Override
            public void onSuccess(Object... args) {
                //首先查看权限
                if (checkGamePermission()) {
                    startGameActivity();
                } else {
                    requestGamePermission();
                }
            }

            @Override
            public void onFailed(Object... args) {
                // Refusing the privacy prompt terminates the app.
                System.exit(0);
            }
        });


    }

    /*
     * 启动游戏Activity
     */
    public void startGameActivity() {
        try {
            startActivity(new Intent(this, MainActivity.class));
            // finish removes the splash from the back stack, so Back from the game cannot return
            // here.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //------------------权限 start------------------

    /**
     * 检测权限是否已经打开
     *
     * @return 全部权限已授予时为true
     */

    public boolean checkGamePermission() {
        // Every entry is checked without stopping early, and each denied one is logged; a single
        // denial makes the result false.
        boolean isOpen = true;
        for (int i = 0; i < mPermissionlist.length; i++) {
            if (ContextCompat.checkSelfPermission(this, mPermissionlist[i]) != PackageManager.PERMISSION_GRANTED) {
                Log.e("--------mole----------", mPermissionlist[i] + "  拒绝授权");
                isOpen = false;
            }
        }
        return isOpen;
    }

    //申请权限
    public boolean requestGamePermission() {
        if (!checkGamePermission()) {
            ActivityCompat.requestPermissions(this, mPermissionlist, 1);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked and requestCode is ignored. A denial re-requests just
        // permissions[0], and a grant while others are still missing starts nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            //开启成功
            if (checkGamePermission()) {
                startGameActivity();
            }
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permissions[0]}, 1);
        }
    }

    //------------------权限 end------------------

    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }

}
