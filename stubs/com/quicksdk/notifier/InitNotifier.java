/*
 * Stand-in for the channel SDK's InitNotifier (a sign-in and billing service that no registry serves).
 */
package com.quicksdk.notifier;

public interface InitNotifier {
    void onSuccess();

    void onFailed(String message, String trace);
}
