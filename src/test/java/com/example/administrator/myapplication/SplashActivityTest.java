/*
 * Follows the launch path under Robolectric: the application class, the launcher intent resolving
 * to SplashActivity, its white splash view, then the privacy prompt once the splash delay passes.
 * Agreeing must start MainActivity and finish the splash. The second test feeds permission results
 * straight into onRequestPermissionsResult.
 */
package com.example.administrator.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;

import com.quicksdk.QuickSdkSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void launcherShowsSplashThenPrivacyAndAgreeStartsTheGame() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof GameApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        // QuickSdkSplashActivity gives its splash view the colour that SplashActivity returns from
        // getBackgroundColor.
        assertEquals(Color.WHITE, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());
        // No prompt yet: onSplashStop is posted with a SPLASH_MILLIS delay, and that time has not
        // yet passed on the main looper.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(QuickSdkSplashActivity.SPLASH_MILLIS));
        // Agree is the prompt's positive button; idle() then runs whatever the agreement posted
        // before the started activity is read.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void permissionResultStartsTheGameOnGrantAndAsksAgainOnDenial() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        String[] asked = {"android.permission.READ_PHONE_STATE", "android.permission.CAMERA"};

        // A denial asks again, and only for READ_PHONE_STATE, not for both permissions named in
        // the result.
        splash.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("android.permission.READ_PHONE_STATE",
                String.join(",", shadowOf(splash).getLastRequestedPermission().requestedPermissions));
        // Clearing leaves only an activity started by the grant to satisfy the check below.
        shadowOf(splash).clearNextStartedActivities();

        splash.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
