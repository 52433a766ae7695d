/*
 * Stand-in for the channel SDK's LogoutNotifier (a sign-in and billing service that no registry serves).
 */
package com.quicksdk.notifier;

public interface LogoutNotifier {
    void onSuccess();

    void onFailed(String message, String trace);
}
