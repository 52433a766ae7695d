/*
 * Stand-in for the channel SDK's LoginNotifier (a sign-in and billing service that no registry serves).
 */
package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

public interface LoginNotifier {
    void onSuccess(UserInfo userInfo);

    void onFailed(String message, String trace);

    void onCancel();
}
