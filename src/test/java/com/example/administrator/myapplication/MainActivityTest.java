/*
 * Drives MainActivity under Robolectric and checks what it passes to the channel SDK classes and
 * what it sends to the game. Each test starts from a freshly set-up activity with the log cleared.
 * Tests act as the SDK by firing the notifiers registered with QuickSDK. They read results from
 * toasts, from SDK singletons and from log lines: tag Unity for messages to the game, tag quicksdk
 * for SDK calls.
 */
package com.example.administrator.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.User;
import com.quicksdk.entity.UserInfo;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void startGame() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Setup has already logged SDK init and lifecycle lines; clearing them keeps message
        // counts and emptiness checks down to what each test causes.
        ShadowLog.clear();
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    private static List<String> unityMessages() {
        return logs("Unity");
    }

    /**
     * The login dialog's view is a single EditText. After the click, draining the main looper lets
     * its callbacks, toasts and messages happen before the caller asserts.
     */
    private void login(String account, int button) {
        activity.Login();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(account);
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static UserInfo user(String uid, String token) {
        UserInfo user = new UserInfo();
        user.setUID(uid);
        user.setToken(token);
        return user;
    }

    @Test
    public void gameStartShowsPlayerInitsSdkAndForwardsEvents() {
        // The activity is built again here because the one from startGame had its start-up log
        // lines cleared, and this test needs them.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        assertTrue(QuickSDK.getInstance().isLandScape());
        assertNotNull(QuickSDK.getInstance().getExitNotifier());
        // Expected init success line; Sdk.init reports success to the registered init notifier
        // only when product code and key are both non-empty.
        assertTrue(logs("quicksdk").contains("初始化成功"));

        controller.newIntent(new Intent("game.data"));
        Intent sdkScreen = new Intent("sdk.screen");
        activity.startActivityForResult(sdkScreen, 5);
        // Delivers the result as if the started screen returned RESULT_OK, which is -1, giving the
        // expected onActivityResult 5 -1 line.
        shadowOf(activity).receiveResult(sdkScreen, Activity.RESULT_OK, new Intent("result"));
        controller.pause().stop().restart().destroy();
        String forwarded = String.join("\n", logs("quicksdk"));
        // Matched as substrings because Sdk appends the activity's simple name, or the whole
        // Intent text, to each event name.
        for (String event : new String[]{"onCreate MainActivity", "onStart MainActivity",
                "onResume MainActivity", "onNewIntent Intent { act=game.data", "onActivityResult 5 -1",
                "onPause MainActivity", "onStop MainActivity", "onRestart MainActivity",
                "onDestroy MainActivity"}) {
            assertTrue(event, forwarded.contains(event));
        }
    }

    @Test
    public void loginWithAnAccountSendsUidChannelAndToken() {
        // One OnLogin message is expected: the account, @ and channel 1, then a token of 36 hex
        // digits and dashes, the length of a UUID string.
        login("player7", AlertDialog.BUTTON_POSITIVE);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, unityMessages().size());
        assertTrue(unityMessages().get(0),
                unityMessages().get(0).matches("UnitySendMessage Singleton of SDKCallback\\.OnLogin\\(player7@1,[0-9a-f-]{36}\\)"));
    }

    @Test
    public void loginCancelFailureAndNullUserSendNothing() {
        login("player7", AlertDialog.BUTTON_NEGATIVE);
        assertTrue(logs("quicksdk").contains("取消登陆"));
        // A blank account on the positive button, and a success with a null user, must send
        // nothing to the game either.
        login("  ", AlertDialog.BUTTON_POSITIVE);
        QuickSDK.getInstance().getLoginNotifier().onSuccess(null);
        assertTrue(unityMessages().isEmpty());
    }

    @Test
    public void switchAccountSendsLoginAndFailureToasts() {
        // Switching account reports like login: uid 42 and channel 1 become 42@1, and the SDK's
        // token passes through unchanged.
        QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(user("42", "tok"));
        assertEquals("UnitySendMessage Singleton of SDKCallback.OnLogin(42@1,tok)", unityMessages().get(0));
        QuickSDK.getInstance().getSwitchAccountNotifier().onFailed("bad", "");
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertEquals(1, unityMessages().size());
    }

    @Test
    public void sdkLogoutSendsOnLogoutAndExitFailureKeepsTheGame() {
        QuickSDK.getInstance().getLogoutNotifier().onSuccess();
        assertEquals("UnitySendMessage Singleton of SDKCallback.OnLogout()", unityMessages().get(0));
        QuickSDK.getInstance().getExitNotifier().onFailed("no", "");
        assertTrue(logs("quicksdk").contains("退出失败"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void roleReportsFlagOnlyTheCreatedRoleAsNew() {
        // Argument order is type, role id, role name, level, creation time, server id, server
        // name, VIP level, profession id, profession, balance. The expected string shows where
        // each lands, e.g. 777 as gameBalance; the first argument does not appear in it.
        String[] args = {"type", "r9", "Hero", "12", "1600000000", "s3", "Zone 3", "2", "p1", "Mage", "777"};
        activity.SetRoleLogin(args[0], args[1], args[2], args[3], args[4], args[5], args[6], args[7], args[8], args[9], args[10]);
        // Only SetCreateRoleInfo raises the create-role flag; the login, exit and level-up reports
        // leave it lowered.
        assertFalse(User.getInstance().isCreateRole());
        activity.SetCreateRoleInfo(args[0], args[1], args[2], args[3], args[4], args[5], args[6], args[7], args[8], args[9], args[10]);
        assertTrue(User.getInstance().isCreateRole());
        // Party, gender, power and friend-list fields do not come from any argument.
        assertEquals("{serverID=s3, serverName=Zone 3, gameRoleName=Hero, gameRoleID=r9, gameBalance=777, "
                        + "vipLevel=2, gameUserLevel=12, partyName=联盟, roleCreateTime=1600000000, partyId=1000, "
                        + "gameRoleGender=男, gameRolePower=0, partyRoleId=0, partyRoleName=帮主, professionId=p1, "
                        + "profession=Mage, friendlist=无}",
                User.getInstance().getGameRoleInfo().toString());
        activity.SetRoleOnExit(args[0], args[1], args[2], args[3], args[4], args[5], args[6], args[7], args[8], args[9], args[10]);
        assertFalse(User.getInstance().isCreateRole());
        activity.SetCreateRoleInfo(args[0], args[1], args[2], args[3], args[4], args[5], args[6], args[7], args[8], args[9], args[10]);
        // Level-up replaces the stored role, so the level reads 13, and it lowers the flag raised
        // just before.
        activity.SetRoleUpLevelInfo(args[0], args[1], args[2], "13", args[4], args[5], args[6], args[7], args[8], args[9], args[10]);
        assertFalse(User.getInstance().isCreateRole());
        assertTrue(User.getInstance().getGameRoleInfo().toString().contains("gameUserLevel=13"));
    }

    @Test
    public void payHandsBillingTheOrderAndRoleAndStaysUnpaid() {
        // The price string is parsed, and count is ten times it: 6 gives amount and price 6.0 with
        // count 60, and 6.5 gives count 65.
        activity.Pay("tx1", "6", 3, "info", "r9", 4, 7, "Gems", "60 gems", "extra", "Hero", 12);
        assertEquals("{cpOrderID=tx1, goodsName=Gems, count=60, amount=6.0, goodsID=7, goodsDesc=60 gems, "
                + "price=6.0, extrasParams=extra}", Payment.getInstance().getOrderInfo().toString());
        // The billing role takes server number 3 and the role name and id from the arguments, but
        // uses a fixed balance, VIP level and creation time.
        String role = Payment.getInstance().getGameRoleInfo().toString();
        assertTrue(role, role.startsWith("{serverID=3, serverName=3区, gameRoleName=Hero, gameRoleID=r9, "
                + "gameBalance=5000, vipLevel=1, gameUserLevel=12, partyName=联盟, roleCreateTime=1473141432"));
        // Payment.pay only stores and logs an unpaid order, so no message reaches the game.
        assertTrue(String.join("\n", logs("quicksdk")).contains("unpaid"));
        assertTrue(unityMessages().isEmpty());
        activity.Pay("tx2", "6.5", 3, "info", "r9", 4, 7, "Gems", "65 gems", "extra", "Hero", 12);
        assertTrue(Payment.getInstance().getOrderInfo().toString().contains("count=65, amount=6.5,"));
    }

    @Test
    public void logoutDialogCancelAndBackKeepTheGame() {
        // Logout() asks for confirmation first. Cancelling must close the dialog, and a back press
        // must not finish the activity.
        activity.Logout();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("提示", shadowOf(dialog).getTitle().toString());
        assertEquals("是否退出游戏？", shadowOf(dialog).getMessage().toString());
        assertEquals("确定", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void initQuickSdkOnlyLogs() {
        // SDK init already ran when the activity started; this call only logs under tag test.
        activity.InitQUICKSDK(true);
        assertEquals("InitQUICKSDK called", logs("test").get(0));
        assertTrue(logs("quicksdk").isEmpty());
    }
}
