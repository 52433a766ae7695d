/*
 * Stand-in for the channel SDK's BaseCallBack (a sign-in and billing service that no registry serves).
 */
package com.quicksdk;

public interface BaseCallBack {
    void onSuccess(Object... args);

    void onFailed(Object... args);
}
