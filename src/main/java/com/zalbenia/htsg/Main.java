/*
 * Runs an Egret game engine in a full-screen activity and connects the game script to a payment
 * and login SDK (IXPayDispatcher) and to XG push. By default onCreate shows a loading layout and
 * waits for runGameAfterHotUpdate; otherwise it starts the engine at once from the bundled zip.
 * Both paths set the options, register the script-callable names through setInterfaces, initialise
 * the engine and lay a splash image over its view, which the script's "gameStart" call removes.
 * Script calls such as "pay" and "login" go to the SDK, whose results come back as JSON strings
 * through callEgretInterface. Player data lives in static fields filled by "updatePlayerInfo" and
 * sent by setPlayerExtData, and each overridden lifecycle callback is forwarded to extFunc with
 * its own code.
 */
package com.zalbenia.htsg;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.ixbevan.pay.dispatcher.IXPayDispatcher;
import com.ixbevan.pay.app.IXExitListener;
import com.ixbevan.pay.login.IXUser;
import com.ixbevan.pay.login.IXUserActionListener;
import com.ixbevan.pay.pay.IXPayListener;
import com.ixbevan.pay.pay.IXPayResult;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.zalbenia.htsg.baidu.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.egret.egretframeworknative.engine.EgretGameEngine;
import org.json.JSONObject;

public class Main extends Activity {

    private EgretGameEngine gameEngine;
    /**
     * Static so that the static HandlerExtension can use it; MessageReceiver logs under the same
     * literal.
     */
    protected static final String TAG = "htsg_log";
    private String egretRoot;
    private String gameId;
    private String loaderUrl;

    /**
     * Chooses the startup path in onCreate: true shows the loading layout and leaves engine start
     * to runGameAfterHotUpdate; false starts the engine from the bundled zip right away.
     */
    private static boolean UseCustomHotUpdate = true;  //使用自定义的热更新界面
    /**
     * Read only in getGameOptions, where true adds the plugin configuration and the gl2jniview
     * option.
     */
    private boolean bUsingPlugin = false;  //是否加载插件配置

    /**
     * The player fields are static, so they last for the whole process rather than one activity
     * instance; until the script calls updatePlayerInfo they hold these placeholders (null, 0,
     * serverId 1), and setPlayerExtData sends whatever they hold at the time.
     */
    private static String roleId = null;
    private static String roleName = null;
    private static int roleLevel = 0;
    private static long createTime = 0;
    private static long levelUpTime = 0;
    private static int playerBalance = 0;
    private static int playerVipLevel = 0;
    private static int serverId = 1;
    private static String serverName = null;
    private static String partyName = "无";

    /**
     * Set by the script's "loginSuccess" call; while it is true, a later SDK login success counts
     * as an account switch and makes the script log out instead of receiving loginCallback.
     */
    private static boolean hasLogin = false;

    /**
     * Passed to the engine as egret.runtime.updateUrl; setLoaderUrl sets it on the direct path and
     * runGameAfterHotUpdate sets it on the hot-update path.
     */
    private String updateUrl;
    /**
     * This guards the engine pause, resume and stop calls, and the push token's. On the hot-update
     * path it stays false until runGameAfterHotUpdate has run, so lifecycle callbacks before then
     * leave the engine alone.
     */
    private boolean engineInited = false;

    /**
     * Stays null on the direct-start path.
     */
    private HotUpdate hotUpdate = null;
    /**
     * Splash overlay on the engine view, removed by the script's "gameStart" call.
     */
    private ImageView startImage;
    /**
     * Registered in onCreate and unregistered in onDestroy, so it only applies tags while this
     * activity exists.
     */
    private MsgReceiver tagReceiver;
    /** The device push token, when it came before the engine was started. */
    private String pushToken;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Gives <filesDir>/egret, the root the engine uses for game files; runGameAfterHotUpdate
        // looks under the same folder for egret/local/game/main.min.js.
        egretRoot = new File(getFilesDir(), EGRET_ROOT).getAbsolutePath();
        // Also passed to HotUpdate and used in the local game-code path, so all three must agree.
        gameId = "local";

        gameEngine = new EgretGameEngine();

        if (!UseCustomHotUpdate) {
            //不使用自定义的热更新界面
            //使用本地的游戏更新zip
            setLoaderUrl(0);

            // Options and script interfaces are set before game_engine_init, the same order
            // runGameAfterHotUpdate follows.
            HashMap<String, Object> options = getGameOptions();
            gameEngine.game_engine_set_options(options);
            gameEngine.game_engine_set_loading_view(new GameLoadingView(this), 5.0f);
            setInterfaces();
            gameEngine.game_engine_init(this);
            // On this path the engine is ready within onCreate, so the pause, resume and
            // push-token calls can use it at once.
            engineInited = true;
            View gameEngineView = gameEngine.game_engine_get_view();
            //添加启动界面
            startImage = new ImageView(this);
            startImage.setImageResource(R.drawable.splash_img);
            startImage.setBackgroundColor(Color.parseColor("#000000"));
            ((ViewGroup) gameEngineView).addView(startImage, 2, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            setContentView(gameEngineView);

        } else {
            // Here the engine is not initialised yet; only the loading layout and its progress bar
            // are shown until runGameAfterHotUpdate runs.
            setContentView(R.layout.loading_view);
            hotUpdate = new HotUpdate(this, gameId);
            hotUpdate.doLoadGame();

            ProgressBar progressBar = findViewById(R.id.bar);
            hotUpdate.setProgressBar(progressBar);
        }

        //添加聚合SDK
        // 设置账户登录回调接口
        IXPayDispatcher.getInstance().setUserActionListener(mUserActionListener);
        // Forwards the create step to the SDK as code 10; the other lifecycle methods below
        // forward with their own fixed codes.
        IXPayDispatcher.getInstance().extFunc(this, null, 10, null);


        //添加信鸽推送
        // 注册广播
        tagReceiver = new MsgReceiver();
        // Only the two actions that MessageReceiver.onTextMessage broadcasts are admitted, which
        // MsgReceiver relies on when it compares the action.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.zalbenia.htsg.activity.SET_TAG");
        intentFilter.addAction("com.zalbenia.htsg.activity.DEL_TAG");
        registerReceiver(tagReceiver, intentFilter);

        // Created on the main thread, so the handler uses the main looper; its only job is to log
        // the registration outcome.
        Handler handler = new HandlerExtension(this);
        // One Message is obtained here and handed to whichever callback fires.
        pushResultMessage = handler.obtainMessage();

        // This is the device-level push registration. On success the token is passed to the script
        // as "regPushToken", by runGameAfterHotUpdate when the engine is not started yet.
        XGPushManager.registerPush(getApplicationContext(), new XGIOperateCallback() {

            @Override
            public void onSuccess(Object data, int flag) {
                Log.w(TAG,"+++ register push sucess. token:" + data);
                pushResultMessage.obj = "+++ register push sucess. token:" + data;
                pushResultMessage.sendToTarget();
                // The token goes to the script at once only when the engine is ready; otherwise it
                // is kept in pushToken for runGameAfterHotUpdate.
                if (engineInited) {
                    gameEngine.callEgretInterface("regPushToken",data.toString());
                } else {
                    pushToken = data.toString();
                }
            }
            @Override
            public void onFail(Object data, int errCode, String msg) {
                Log.w(TAG,"+++ register push fail. token:" + data
                        + ", errCode:" + errCode + ",msg:" + msg);
                pushResultMessage.obj = "+++ register push fail. token:" + data + ", errCode:" + errCode + ",msg:" + msg;
                pushResultMessage.sendToTarget();
            }
        });
    }

    /**
     * Starts the engine once the hot update is done. loaderUrl stays empty when
     * <filesDir>/egret/local/game/main.min.js already exists, so the engine uses the code on disk;
     * if that file is missing, loaderUrl becomes the bundled zip name and the engine loads from
     * it. The given URL becomes the engine's update URL.
     */
    public void runGameAfterHotUpdate(String _updateUrl) {
        //更新结束后，如果本地没有游戏代码则读一次zip文件
        loaderUrl = "";
        File file = new File(getFilesDir().getAbsolutePath() + "/egret/" + gameId + "/game/main.min.js");
        if (!file.exists()) {
            loaderUrl = EGRET_PUBLISH_ZIP;
        }
        updateUrl = _updateUrl;

        HashMap<String, Object> options = getGameOptions();
        gameEngine.game_engine_set_options(options);
        setInterfaces();
        gameEngine.game_engine_init(this);
        // Must be set before the buffered token is delivered, because from now on the push
        // callback talks to the engine directly.
        engineInited = true;
        // Delivers a push token that arrived while the engine was still waiting for the hot
        // update.
        if (pushToken != null) {
            gameEngine.callEgretInterface("regPushToken", pushToken);
        }
        View gameEngineView = gameEngine.game_engine_get_view();
        //添加启动界面
        startImage = new ImageView(this);
        startImage.setImageResource(R.drawable.splash_img);
        startImage.setBackgroundColor(Color.parseColor("#000000"));
        ((ViewGroup) gameEngineView).addView(startImage, 2, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(gameEngineView);
    }

    /**
     * Registers every name the script can call; it has to run before game_engine_init on both
     * startup paths. Each handler logs the raw message first.
     */
    private void setInterfaces() {

        gameEngine.setRuntimeInterface("updatePlayerInfo", new IRuntimeInterface() {
            @Override
            public void callback(String message) {
                Log.d(TAG, message);
                // All ten keys must be present with the right types; if one is missing, the
                // exception skips the rest, so fields before it keep their new values, fields
                // after it keep their old ones, and setPlayerExtData is not called.
                try {
                    JSONObject playerInfo = new JSONObject(message);
                    roleId = playerInfo.getString("roleId");
                    roleName = playerInfo.getString("roleName");
                    roleLevel = playerInfo.getInt("roleLevel");
                    createTime = playerInfo.getLong("createTime");
                    levelUpTime = playerInfo.getLong("levelUpTime");
                    playerBalance = playerInfo.getInt("playerBalance");
                    playerVipLevel = playerInfo.getInt("playerVipLevel");
                    serverId = playerInfo.getInt("serverId");
                    serverName = playerInfo.getString("serverName");
                    // The script's "code" becomes the extFunc code passed by setPlayerExtData.
                    int code = playerInfo.getInt("code");
                    setPlayerExtData(code);

                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());
                }
            }
        });

        gameEngine.setRuntimeInterface("login", new IRuntimeInterface() {
            @Override
            public void callback(String message) {
                Log.d(TAG, message);
                // The result comes back asynchronously through mUserActionListener, not as a
                // return value.
                IXPayDispatcher.getInstance().login(Main.this);
            }
        });
        gameEngine.setRuntimeInterface("pay", new IRuntimeInterface() {
            @Override
            public void callback(String message) {
                Log.d(TAG, message);
                try {
                    JSONObject payInfo = new JSONObject(message);
                    // The outcome is delivered later through mPayListener as "payCallback"; a
                    // malformed message is only logged and no callback is sent.
                    IXPayDispatcher.getInstance().pay(Main.this,
                            payInfo.getString("goodsId"),
                            payInfo.getString("goodsName"),
                            payInfo.getInt("goodsCount"),
                            payInfo.getInt("totalPrice"),
                            payInfo.getString("extraInfo"),
                            null, mPayListener);
                } catch (Exception e) {
                    Log.d(TAG, e.getMessage());
                }
            }
        });

        gameEngine.setRuntimeInterface("getPayChannel", new IRuntimeInterface() {
            @Override
            public void callback(String message) {
                Log.d(TAG, message);
                // The script gets its answer as a separate call to "getPayChannelCallback".
                gameEngine.callEgretInterface("getPayChannelCallback", IXPayDispatcher.getInstance().getPayChannel(Main.this));
            }
        });
        gameEngine.setRuntimeInterface("getOperatorCode", new IRuntimeInterface() {
            @Override
            public void callback(String message) {
                Log.d(TAG, message);
                // Concatenating with the empty string turns the SDK's value into the String that
                // callEgretInterface takes.
                gameEngine.callEgretInterface("getOperatorCodeCallback", "" + IXPayDispatcher.getInstance().getOperatorCode(getApplication()));
            }
        });
        gameEngine.setRuntimeInterface("loginSuccess", new IRuntimeInterface() {
            @Override
            public void callback(String message) {
                //游戏回调用于标识是否登陆
                hasLogin = true;

                //以角色Id注册推送，获取绑定的token
                XGPushManager.registerPush(getApplicationContext(),roleId, new XGIOperateCallback() {

                    @Override
                    public void onSuccess(Object data, int flag) {
                        Log.w(TAG,"+++ register push sucess. token:" + data);
                        // The token bound to the role is sent to the script separately from the
                        // device token sent as "regPushToken".
                        gameEngine.callEgretInterface("regRoleIdPushToken",data.toString());

                    }

                    @Override
                    public void onFail(Object data, int errCode, String msg) {
                        Log.w(TAG,"+++ register push fail. token:" + data
                                + ", errCode:" + errCode + ",msg:" + msg);

                    }
                });

            }
        });
        gameEngine.setRuntimeInterface("gameStart", new IRuntimeInterface() {
            @Override
            public void callback(String message) {
                Log.d(TAG, message);
                ((ViewGroup) startImage.getParent()).removeView(startImage);
            }
        });
    }

    /**
     * Builds a fresh map on each call from the current fields, so loaderUrl and updateUrl must be
     * set before it is called.
     */
    private HashMap<String, Object> getGameOptions() {
        HashMap<String, Object> options = new HashMap<String, Object>();

        options.put("egret.runtime.egretRoot", egretRoot);
        options.put("egret.runtime.gameId", gameId);
        options.put("egret.runtime.loaderUrl", loaderUrl);
        options.put("egret.runtime.updateUrl", updateUrl);

        if (bUsingPlugin) {
            // Names the plugin class and its artefact types as a JSON-like string with single
            // quotes; it is only used when bUsingPlugin is true.
            String pluginConf = "{\'plugins\':[{\'name\':\'androidca\',\'class\':\'org.egret.egretframeworknative.CameraAudio\',\'types\':\'jar,so\'}]}";
            options.put("egret.runtime.gl2jniview", "true");
            options.put("egret.runtime.pluginconfiguration", pluginConf);
        }

        return options;
    }

    /**
     * Mode 1 points both URLs at a fixed network server, mode 2 empties both, and any other value
     * uses the bundled zip with no update URL; onCreate only passes 0.
     */
    private void setLoaderUrl(int mode) {
        switch (mode) {
            case 1:
                loaderUrl = "http://192.168.11.187/" + EGRET_PUBLISH_ZIP;
                updateUrl = "http://192.168.11.187/";
                break;
            case 2:
                loaderUrl = "";
                updateUrl = "";
                break;
            default:
                loaderUrl = EGRET_PUBLISH_ZIP;
                updateUrl = "";
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The SDK is told in every case; the engine is paused only once it has been initialised.
        IXPayDispatcher.getInstance().extFunc(this, null, 12, null);
        if (engineInited) {
            gameEngine.game_engine_onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Mirrors onPause: the SDK hook always runs, and the engine resumes only after
        // initialisation.
        IXPayDispatcher.getInstance().extFunc(this, null, 11, null);
        if (engineInited) {
            gameEngine.game_engine_onResume();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Returning true consumes the back key, so the activity never closes by default; the
            // SDK's exit listener decides whether the game shows its own confirmation dialog.
            case KeyEvent.KEYCODE_BACK:
                // 退出游戏
                IXPayDispatcher.getInstance().extFunc(this, null, 6, null);
                // 调用退出游戏接口
                IXPayDispatcher.getInstance().exit(this, new IXExitListener() {
                    @Override
                    public void onExit(Activity activity, boolean showGameExitUI) {
                        if (showGameExitUI) {
                            new AlertDialog.Builder(Main.this).setTitle("提示").setMessage("是否确定退出游戏？")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Exit order: report code 1004 with the player data,
                                            // destroy the SDK, stop the engine if it was started,
                                            // then finish and end the process.
                                            setPlayerExtData(1004);
                                            IXPayDispatcher.getInstance().destroy(Main.this);
                                            if (engineInited) {
                                                gameEngine.game_engine_onStop();
                                            }
                                            finish();
                                            android.os.Process.killProcess(android.os.Process.myPid());
                                            System.exit(0);
                                        }
                                    }).setNegativeButton("取消", null).show();
                        } else {
                            // Same exit sequence without a confirmation, used when the SDK does
                            // not ask the game to show its own exit dialog.
                            setPlayerExtData(1004);
                            IXPayDispatcher.getInstance().destroy(Main.this);
                            if (engineInited) {
                                gameEngine.game_engine_onStop();
                            }
                            finish();
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(0);
                        }
                    }
                });
                return true;
        }
        // Keys other than back keep the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStart() {
        super.onStart();
        IXPayDispatcher.getInstance().extFunc(this, null, 3, null);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        IXPayDispatcher.getInstance().extFunc(this, null, 1, intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        IXPayDispatcher.getInstance().extFunc(this, null, 2, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        IXPayDispatcher.getInstance().extFunc(this, null, 0, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate.
        unregisterReceiver(tagReceiver);
        IXPayDispatcher.getInstance().extFunc(this, null, 13, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The focus state reaches the SDK only as the "ixbevan_hasFocus" extra.
        Intent intent = new Intent().putExtra("ixbevan_hasFocus", hasFocus);
        IXPayDispatcher.getInstance().extFunc(this, null, 4, intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        IXPayDispatcher.getInstance().extFunc(this, null, 5, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result Intent is replaced so the request and result codes can always be added as
        // extras.
        if (data == null) {
            data = new Intent();
        }
        data.putExtra("ixbevan_requestCode", requestCode);
        data.putExtra("ixbevan_resultCode", resultCode);
        IXPayDispatcher.getInstance().extFunc(this, null, 14, data);
    }

    /**
     * Copies the static player fields into a Bundle under the "ixbevan_" keys and passes it to
     * extFunc as Intent extras, with the given code as the function code; it is called with the
     * script's code from updatePlayerInfo and with 1004 on logout and exit.
     */
    private void setPlayerExtData(int code) {
        Bundle playerData = new Bundle();

        // 角色Id
        playerData.putString("ixbevan_roleId", roleId);
        // 角色名称
        playerData.putString("ixbevan_roleName", roleName);
        // 角色等级
        playerData.putInt("ixbevan_roleLevel", roleLevel);
        // 创建游戏角色时间
        playerData.putLong("ixbevan_roleCreateTime", createTime);
        // 游戏角色最后一次升级时间
        playerData.putLong("ixbevan_roleLevelUpTime", levelUpTime);
        // 玩家余额
        playerData.putInt("ixbevan_balance", playerBalance);
        // 玩家VIP等级
        playerData.putInt("ixbevan_vipLevel", playerVipLevel);
        // 游戏服务器Id
        playerData.putInt("ixbevan_serverId", serverId);
        // 游戏服务器名称
        playerData.putString("ixbevan_serverName", serverName);
        // 角色的帮会名称
        playerData.putString("ixbevan_partyName", partyName);
        Log.d(TAG, "设置玩家信息" + code);
        IXPayDispatcher.getInstance().extFunc(this, null, code,
                new Intent().putExtras(playerData));

    }

    /**
     * Receives the SDK's login outcomes and turns each one into a script call: "logout" or
     * "loginCallback".
     */
    private IXUserActionListener mUserActionListener = new IXUserActionListener() {

        @Override
        public void onLoginSuccess(IXUser loginResult) {
            // A success after the script confirmed a login means the account changed, so the old
            // role is reported with 1004 and the script is told to log out instead of getting
            // login data.
            if (hasLogin) {
                //通知游戏重新登陆
                hasLogin = false;
                //上传角色下线等消息
                setPlayerExtData(1004);
                gameEngine.callEgretInterface("logout", null);
            } else {
                // A null result is handled as a failure and reported to the script through
                // onLoginFail.
                if (loginResult != null) {
                    JSONObject result = new JSONObject();
                    try {
                        result.put("error", false);
                        result.put("payChannel", loginResult.getPayChannel());
                        result.put("channelUserId", loginResult.getChannelUserId());
                        result.put("channelUserName", loginResult.getChannelUserName());
                        result.put("ixToken", loginResult.getIXToken());
                        result.put("ixTime", loginResult.getIXTime());
                        result.put("ixSign", loginResult.getIXSign());
                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage());
                    }
                    // Sends e.g. {"error":false,"payChannel":…,"channelUserId":…,…}; if building
                    // the JSON throws, whatever keys were added so far are still sent.
                    gameEngine.callEgretInterface("loginCallback", result.toString());
                } else {
                    onLoginFail("登录失败");
                }
            }
        }

        @Override
        public void onLogout() {
            // The same sequence as the account-switch branch of onLoginSuccess: clear the flag,
            // report 1004, tell the script to log out.
            hasLogin = false;
            setPlayerExtData(1004);
            gameEngine.callEgretInterface("logout", null);
        }

        @Override
        public void onLoginFail(String result) {
            // Failures reach the script as {"error":true,"message":<result>} on the same
            // "loginCallback" name as successes.
            JSONObject json = new JSONObject();
            try {
                json.put("error", true);
                json.put("message", result);
            } catch (Exception e) {

            }
            gameEngine.callEgretInterface("loginCallback", json.toString());
        }
    };

    /**
     * Every pay outcome goes to "payCallback"; the script tells them apart only by "error" and
     * "message".
     */
    private IXPayListener mPayListener = new IXPayListener() {

        @Override
        public void onSuccess(IXPayResult payResult) {
            JSONObject result = new JSONObject();

            try {
                result.put("error", false);
                result.put("message", "支付成功");
            } catch (Exception e) {

            }
            gameEngine.callEgretInterface("payCallback", result.toString());
        }

        @Override
        public void onPending(IXPayResult payResult) {
            JSONObject result = new JSONObject();

            try {
                // A pending payment is reported with error true, so the script handles it like a
                // failure while showing its own message.
                result.put("error", true);
                result.put("message", "支付正在进行，充值稍后到账");
            } catch (Exception e) {

            }
            gameEngine.callEgretInterface("payCallback", result.toString());
        }

        @Override
        public void onFail(String result) {
            JSONObject json = new JSONObject();

            try {
                json.put("error", true);
                json.put("message", result);
            } catch (Exception e) {

            }
            gameEngine.callEgretInterface("payCallback", json.toString());
        }
    };




    /**
     * Static nested class holding the activity through a WeakReference, so queued messages do not
     * keep the activity strongly reachable; it only logs msg.obj.
     */
    private static class HandlerExtension extends Handler {
        WeakReference<Main> mActivity;

        HandlerExtension(Main activity) {
            mActivity = new WeakReference<Main>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg!=null){
                Log.w(TAG,msg.obj.toString());
            }
        }
    }

    /**
     * Obtained once in onCreate from HandlerExtension and sent by the device push registration
     * callbacks.
     */
    Message pushResultMessage = null;
    /**
     * The shape of each script callback: one String message per call from the script.
     */
    private interface IRuntimeInterface {
        void callback(String message);
    }

    /**
     * Applies the tag change named in the "tag" extra to this device's push registration.
     */
    public class MsgReceiver extends BroadcastReceiver {


        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.zalbenia.htsg.activity.SET_TAG")) {
                XGPushManager.setTag(context, intent.getStringExtra("tag"));
            } else if (action.equals("com.zalbenia.htsg.activity.DEL_TAG")) {
                XGPushManager.deleteTag(context, intent.getStringExtra("tag"));
            }
        }
    }


    /**
     * Folder name under the app's files directory that is used as the engine root.
     */
    private static final String EGRET_ROOT = "egret";
    /**
     * Name of the bundled game-code archive, used as loaderUrl when no local main.min.js exists or
     * on the direct-start path.
     */
    private static final String EGRET_PUBLISH_ZIP = "game_code_170330180240.zip";
}
