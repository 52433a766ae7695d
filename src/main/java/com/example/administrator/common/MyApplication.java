/*
 * An empty Application subclass that adds nothing to the framework's default behaviour.
 */
package com.example.administrator.common;

import android.app.Application;

public class MyApplication extends Application {
}
