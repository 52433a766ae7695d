/*
 * Hosts the Unity player and bridges it to QuickSDK. On creation it registers SDK notifiers and
 * initializes the SDK. It then forwards every lifecycle, intent and activity-result event to Sdk.
 * Its public methods (Login, Pay, the role reports and Logout) turn game requests into SDK calls.
 * Results come back through the notifiers set in initQkNotifiers, and login and logout reach the
 * Unity GameObject named by SDKCALLBACK_GAMEOBJECT_NAME through UnitySendMessage. Calls that touch
 * UI or the SDK's screens are posted with runOnUiThread, so callers need not be on the main
 * thread.
 */
package com.example.administrator.myapplication;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.quicksdk.utility.AppConfig;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity {
    private String TAG = "quicksdk"; // 日志标签
    //用于Unity3D调用实体类UnityPlayer的函数的字符串常量
    public static final String SDKCALLBACK_GAMEOBJECT_NAME = "Singleton of SDKCallback"; //Unity3D中回调函数所在的GameObject名字
    public static final String SDKCALLBACK_LOGIN = "OnLogin";   //在Unity3D中登陆成功的回调函数名
    public static final String SDKCALLBACK_LOGOUT = "OnLogout";  //在Unity3D中注销的回调函数名
    public static final String SDKCALLBACK_ONPAY = "OnPayResult";
    private int savedServerID; //支付时传入的服务器ID
    private String savedAPPName;
    private String savedAPPDesc;
    private String savedPrice;
    private String savedExtra;



    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Log.i(TAG, "quick oncreate");
        // Set before init, so the orientation is already known when the SDK starts.
        QuickSDK.getInstance().setIsLandScape(true);
        // Notifiers are registered before Sdk.init so the init result and later login, logout and
        // exit events already have listeners.
        initQkNotifiers(); //初始化各种notifier回调函数

        // The product code and key are read from AppConfig rather than passed in by the game.
        Sdk.getInstance().init(this,
                AppConfig.getInstance().getConfigValue("product_code"),
                AppConfig.getInstance().getConfigValue("product_key"));

        // Starts the lifecycle forwarding that the other overrides continue; each of them passes
        // this same activity to the SDK.
        Sdk.getInstance().onCreate(this);
    }

    /**
     * 重启APP
     */
    public void restartApplication() {
        // Uses this package's own launch intent; if the package has no launcher activity this is
        // null and nothing is started, yet the process is still killed below.
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intent != null) {
            // CLEAR_TASK only takes effect together with NEW_TASK; it discards the current task so
            // the relaunched activity starts a clean one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        // The new activity is handed to the system before the process dies; killing the process
        // forces a fresh process with fresh static state, and System.exit follows in case
        // killProcess returns.
        finish();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }


    /**
     * 各种回调函数
     */
    private void initQkNotifiers() {
        // The setters are chained, so all five notifiers are installed in one expression.
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            public void onSuccess() {
                Log.i(TAG, "初始化成功");
            }

            public void onFailed(String message, String trace) {
                Log.i(TAG, "初始化失败");
            }
        }).setLoginNotifier(new LoginNotifier() {
            public void onSuccess(UserInfo userInfo) {
                // A null userInfo sends nothing to Unity, so the game receives no login callback
                // at all.
                if (userInfo != null) {
                    Log.i(TAG, "登录成功" + userInfo.getUID());
                    showShortText("登录成功");
                    int channelType = Extend.getInstance().getChannelType();
                    // The payload is UID@channelType,token; for example UID 123, channel 5 and
                    // token abc give "123@5,abc" as the single string passed to OnLogin.
                    UnityPlayer.UnitySendMessage(SDKCALLBACK_GAMEOBJECT_NAME, SDKCALLBACK_LOGIN, userInfo.getUID()+ "@" + channelType + "," +userInfo.getToken());
                }
            }

            // Login failures are neither logged nor forwarded, so Unity only ever hears about
            // success.
            public void onFailed(String message, String trace) {

            }

            public void onCancel() {
                Log.i(TAG, "取消登陆");
            }

        }).setLogoutNotifier(new LogoutNotifier() {
            public void onSuccess() {
                Log.i(TAG, "注销成功");
                // OnLogout receives an empty string; the call itself is the signal.
                UnityPlayer.UnitySendMessage(SDKCALLBACK_GAMEOBJECT_NAME,SDKCALLBACK_LOGOUT,"" );
            }


            public void onFailed(String message, String trace) {
                Log.i(TAG, "注销失败");
            }
        }).setSwitchAccountNotifier(new SwitchAccountNotifier() {
            // A switched account is reported exactly like a fresh login: same OnLogin method, same
            // payload format.
            public void onSuccess(UserInfo userInfo) {
                Log.i(TAG, "切换成功");
                if (userInfo != null) {
                    showShortText("登录成功");
                    int channelType = Extend.getInstance().getChannelType();
                    UnityPlayer.UnitySendMessage(SDKCALLBACK_GAMEOBJECT_NAME, SDKCALLBACK_LOGIN, userInfo.getUID()+ "@" + channelType + "," + userInfo.getToken());
                }
            }

            public void onFailed(String message, String trace) {
                // Only a toast is shown; Unity is not told that the switch failed.
                showShortText("登录失败");
            }

            public void onCancel() {
            }
        }).setExitNotifier(new ExitNotifier() {
            public void onSuccess() {
                Log.i(TAG, "退出成功");
                // A successful SDK exit ends the process immediately, without finishing the
                // activity first.
                System.exit(0);
            }

            public void onFailed(String message, String trace) {
                Log.i(TAG, "退出失败");
                // 游戏可以继续
            }
        });
    }


    /**
     * Each lifecycle override calls super first and then forwards to Sdk with this activity,
     * keeping the SDK in step with the Unity player's state.
     */
    @Override
    protected void onResume() {
        Log.e("test", "onResume called");
        super.onResume();
        Sdk.getInstance().onResume(this);
    }

    @Override
    protected void onStart() {

        super.onStart();
        Sdk.getInstance().onStart(this);
    }

    @Override
    protected void onStop() {

        super.onStop();
        Sdk.getInstance().onStop(this);
    }

    @Override
    protected void onPause() {

        Log.e("test", "onPause called");
        super.onPause();
        Sdk.getInstance().onPause(this);
    }

    @Override
    protected void onRestart() {

        super.onRestart();
        Sdk.getInstance().onRestart(this);
    }

    @Override
    protected void onDestroy() {

        Log.e("test", "onDestroy called");
        super.onDestroy();
        Sdk.getInstance().onDestroy(this);
    }


    /**
     * 点击退出游戏按钮
     * 弹出确认框，确定后结束进程
     */
    public void Logout() {
        // The dialog must be built on the UI thread; posting it lets Logout be called from any
        // thread.
        runOnUiThread(new Runnable() {
            public void run() {
                new AlertDialog.Builder(MainActivity.this)
                        .setTitle("提示")
                        .setMessage("是否退出游戏？")
                        .setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        // The dialog is dismissed before the activity finishes so
                                        // its window is not left attached to a finishing activity;
                                        // System.exit then ends the process.
                                        dialog.dismiss();
                                        MainActivity.this.finish();
                                        System.exit(0);
                                    }
                                }).setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        });

    }

    /**
     * With no call to super, Back never closes the activity, so leaving the game goes through the
     * Logout dialog or the SDK exit flow.
     */
    @Override
    public void onBackPressed() {
    }

    //----for quick
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents delivered to this already running activity are passed on, so the SDK can read
        // data that arrives after creation.
        Sdk.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from activities the SDK launched arrive here and are handed back so the SDK can
        // complete those flows.
        Sdk.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }


    public void showShortText(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
    // 角色上报的时机：角色登录游戏，创建角色，角色退出，角色升级。在对应时间调用相应的函数

    // 1、角色进入游戏，以非新建角色上报
    public void SetRoleLogin(String dataType, String roleID, String gameRoleName, String roleLevel,
                             String roleCTime, String zoneID, String zoneName,
                             String vipLevel, String professionID, String profession, String roleLevelMTime)
    {
        // eventType 2 makes updateRole report an existing role (new-role flag false).
        updateRole(2, dataType, roleID, gameRoleName, roleLevel, roleCTime, zoneID, zoneName, vipLevel, professionID, profession, roleLevelMTime);
    }

    // 2、创建游戏角色，以新建角色上报
    public void SetCreateRoleInfo(String dataType, String roleID, String gameRoleName, String roleLevel,
                                  String roleCTime, String zoneID, String zoneName, String vipLevel,
                                  String professionID, String profession, String roleLevelMTime)
    {
        // 1 is the only eventType that marks the role as newly created.
        updateRole(1, dataType, roleID, gameRoleName, roleLevel, roleCTime, zoneID, zoneName, vipLevel, professionID, profession, roleLevelMTime);
    }

    // 3、角色退出，以非新建角色上报
    public void SetRoleOnExit(String dataType, String roleID, String gameRoleName, String roleLevel,
                              String roleCTime, String zoneID, String zoneName,
                              String vipLevel, String professionID, String profession, String roleLevelMTime)
    {
        // Exit is reported the same way as login: an existing role.
        updateRole(2, dataType, roleID, gameRoleName, roleLevel, roleCTime, zoneID, zoneName, vipLevel, professionID, profession, roleLevelMTime);
    }

    // 4、角色升级，以非新建角色上报
    public void SetRoleUpLevelInfo(String dataType, String roleID, String gameRoleName, String roleLevel,
                                   String roleCTime, String zoneID, String zoneName,
                                   String vipLevel, String professionID, String profession, String roleLevelMTime)
    {
        // A level-up is also reported as an existing role, carrying the new roleLevel.
        updateRole(2, dataType, roleID, gameRoleName, roleLevel, roleCTime, zoneID, zoneName, vipLevel, professionID, profession, roleLevelMTime);
    }

    // updateRole 上报玩家角色接口，eventType为1时表示新建角色
    public void updateRole(int eventType, String dataType, String roleID, String roleName, String roleLevel,
                           String roleCreateTime, String serverID, String serverName, String vipLevel,
                           String professionID, String profession, String roleLevelMTime)
    {
        // The role record combines the caller's values with fixed party, gender, power, guild and
        // friend-list values that are identical for every role.
        GameRoleInfo gameRole = new GameRoleInfo();
        gameRole.setServerID(serverID);          //区服ID
        gameRole.setServerName(serverName);      //区服名称
        gameRole.setGameRoleName(roleName);     //角色名
        gameRole.setGameRoleID(roleID);         //角色ID
        gameRole.setGameBalance(roleLevelMTime);            //角色游戏币余额
        gameRole.setVipLevel(vipLevel);               //vip 等级
        gameRole.setGameUserLevel(roleLevel);           //角色等级
        gameRole.setPartyName("联盟");
        gameRole.setRoleCreateTime(roleCreateTime);   //角色创建时间
        gameRole.setPartyId("1000");
        gameRole.setGameRoleGender("男");
        gameRole.setGameRolePower("0");          //角色战力
        gameRole.setPartyRoleId("0");           //角色工会ID
        gameRole.setPartyRoleName("帮主");           //角色工会名称
        gameRole.setProfessionId(professionID);        //角色职业id
        gameRole.setProfession(profession);
        gameRole.setFriendlist("无");
        // Any eventType other than 1, including the 2 passed by the Set* methods, is reported with
        // the flag false.
        if (eventType == 1) {
            User.getInstance().setGameRoleInfo(this, gameRole, true);
        } else {
            User.getInstance().setGameRoleInfo(this, gameRole, false);
        }
    }

    //-------------------------------------Unity Call Start-------------------------------------------
    public void InitQUICKSDK(boolean testMode)
    {
        Log.e("test", "InitQUICKSDK called");
    }

    //登陆
    public void Login() {
        Log.e("test", "Login called");
        // The login UI must start on the UI thread; the result arrives later through the
        // LoginNotifier, not as a return value.
        runOnUiThread(new Runnable() {
            public void run() {
                User.getInstance().login(MainActivity.this);
            }
        });
    }

    public void Pay(final String txID, final String price, final int serverID, final String extraInfo, final String roleID, final int zoneID, final int productID, final String productName, final String productDec, final String extra, final String roleName, final int roleLevel)
    {
        savedAPPName = productName ;
        savedAPPDesc = productDec;
        savedPrice = price;
        savedExtra = extra;
        savedServerID = serverID;
        // The order is built inside the posted runnable, so a bad price throws on the UI thread
        // rather than in the caller.
        runOnUiThread(new Runnable() {
            public void run() {
                GameRoleInfo gameRole = new GameRoleInfo();
                // The int serverID is turned into text; for example 3 gives ID "3" and name "3区".
                gameRole.setServerID(serverID + "");          //区服ID
                gameRole.setServerName(serverID + "区");      //区服名称
                gameRole.setGameRoleName(roleName);        //角色名
                gameRole.setGameRoleID(roleID);             //角色ID
                // The create time, VIP level and balance are fixed values, not taken from the
                // caller or from earlier updateRole reports.
                gameRole.setRoleCreateTime("1473141432");   //角色创建时间
                gameRole.setGameUserLevel(roleLevel + "");           //角色等级
                gameRole.setVipLevel("1");                  //vip 等级
                gameRole.setGameBalance("5000");            //角色游戏币余额

                gameRole.setPartyName("联盟");               //工会、帮派、势力
                OrderInfo order = new OrderInfo();
                order.setCpOrderID(txID); // 订单号
                order.setGoodsName(productName); // 商品名称
                // price may be fractional: "6" gives a count of 60 and an amount and unit price of
                // 6.0, and "6.5" a count of 65 and 6.5.
                order.setCount((int) (Double.parseDouble(price) * 10)); // 购买游戏币的数量
                order.setAmount(Double.parseDouble(price)); // 金额
                order.setGoodsID(productID+"");  // 商品ID
                order.setGoodsDesc(productDec); // 商品描述
                order.setPrice(Double.parseDouble(price)); // 商品单价
                order.setExtrasParams(extra);
                // The payment is sent with the role built just above, independent of any role sent
                // earlier through updateRole.
                Payment.getInstance().pay(MainActivity.this, order, gameRole);

            }
        });
    }
    //-------------------------------------Unity Call End-------------------------------------------

}
