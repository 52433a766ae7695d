/*
 * Stand-in for the channel SDK's sign-in (a sign-in and billing service that no registry serves):
 * a login dialog with an account field, and the role reports, kept and logged.
 */
package com.quicksdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;
import android.widget.EditText;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.LoginNotifier;

import java.util.UUID;

public class User {
    private static final User instance = new User();
    private GameRoleInfo gameRoleInfo;
    private boolean createRole;

    public static User getInstance() {
        return instance;
    }

    public void login(Activity activity) {
        final LoginNotifier notifier = QuickSDK.getInstance().getLoginNotifier();
        final EditText account = new EditText(activity);
        account.setHint("Account");
        new AlertDialog.Builder(activity)
                .setTitle("Login")
                .setView(account)
                .setPositiveButton("Login", (dialog, which) -> {
                    String uid = account.getText().toString().trim();
                    if (uid.isEmpty()) {
                        notifier.onFailed("account is empty", "");
                        return;
                    }
                    UserInfo userInfo = new UserInfo();
                    userInfo.setUID(uid);
                    // The token here is a random UUID made on the device, unlike the real SDK,
                    // whose login returns a token issued by its service for the game server to
                    // verify.
                    userInfo.setToken(UUID.randomUUID().toString());
                    notifier.onSuccess(userInfo);
                })
                .setNegativeButton("Cancel", (dialog, which) -> notifier.onCancel())
                .setOnCancelListener(dialog -> notifier.onCancel())
                .show();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreate) {
        gameRoleInfo = roleInfo;
        createRole = isCreate;
        Log.i("quicksdk", "role report new=" + isCreate + " " + roleInfo);
    }

    public GameRoleInfo getGameRoleInfo() {
        return gameRoleInfo;
    }

    public boolean isCreateRole() {
        return createRole;
    }
}
