/*
 * Routes the host app's lifecycle, login, payment and extension calls to the djsw proxy and to the
 * IXLifecycleManager, IXUserManager and IXPayManager back ends, through one lazily created
 * singleton. Most lifecycle entry points call IXDjswProxy first and then the matching lifecycle
 * manager method. extFunc dispatches on an integer function code. pay reads intent extras to
 * choose between the djsw SMS route and the normal pay manager. convertPlayerData turns role data
 * carried in an intent into an IXUserGameData, which function code 1003 then hands to the user
 * manager. Apart from the singleton reference, the dispatcher keeps no state.
 */
package com.ixbevan.pay.dispatcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.ixbevan.pay.app.IXAppConfigs;
import com.ixbevan.pay.app.IXExitListener;
import com.ixbevan.pay.app.IXExtFuncListener;
import com.ixbevan.pay.b.IXLifecycleManager;
import com.ixbevan.pay.b.IXPayManager;
import com.ixbevan.pay.b.IXUserManager;
import com.ixbevan.pay.djsw.IXDjswProxy;
import com.ixbevan.pay.login.IXUser;
import com.ixbevan.pay.login.IXUserActionListener;
import com.ixbevan.pay.login.IXUserGameData;
import com.ixbevan.pay.pay.IXPayListener;
import com.ixbevan.pay.pay.IXPayResult;

public class IXPayDispatcher {
    /**
     * volatile is needed so that double-checked locking publishes a fully constructed instance to
     * threads that read it without taking the lock.
     */
    private static volatile IXPayDispatcher instance = null;

    public static IXPayDispatcher getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (IXPayDispatcher.class) {
                if (instance == null) {
                    instance = new IXPayDispatcher();
                }
            }
        }

        return instance;
    }

    /**
     * The constructor is private, so getInstance is the only way to obtain a dispatcher.
     */
    private IXPayDispatcher() {
    }

    /**
     * 从Intent里获取用户游戏数据
     * @param intent 其中包含角色数据，新命名以 ixbevan_ 开头
     * @return 用户游戏数据
     */
    public IXUserGameData convertPlayerData(Intent intent){
        // A new object is returned even for a null intent or one without extras, so callers never
        // receive null. In those cases its fields keep the IXUserGameData defaults.
        IXUserGameData user = new IXUserGameData();

        if(intent == null){
            return user;
        }

        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            String roleName = bundle.getString("ixbevan_roleName");
            // Only a non-empty ixbevan_roleName selects the ixbevan_ keys. If it is empty, every other
            // ixbevan_ key is ignored and only the old keys are read.
            if(!TextUtils.isEmpty(roleName)) { // 如果新命名已经使用则新命名优先
                user.setUserRoleId(bundle.getString("ixbevan_roleId"));
                user.setUserRoleName(roleName);
                // New-style numbers are read with getInt or getLong, so a missing key yields 0
                // instead of null. For example, an ixbevan_roleLevel of 35 is stored as "35", and
                // an absent one is stored as "0".
                user.setUserRoleLevel(bundle.getInt("ixbevan_roleLevel")+"");
                user.setUserRoleCreateTime(bundle.getLong("ixbevan_roleCreateTime"));
                user.setUserRoleLevelUpTime(bundle.getLong("ixbevan_roleLevelUpTime"));
                user.setUserBalance(bundle.getInt("ixbevan_balance")+"");
                user.setUserVipLevel(bundle.getInt("ixbevan_vipLevel")+"");
                // The server id is read as an int and stored as the zone id text, so
                // ixbevan_serverId 7 becomes "7".
                user.setUserZoneId(bundle.getInt("ixbevan_serverId")+"");
                user.setUserZoneName(bundle.getString("ixbevan_serverName"));
                user.setUserPartyName(bundle.getString("ixbevan_partyName"));
            } else { // 如果新命名没有使用则使用老命名
                String oldRoleName = bundle.getString("roleName");
                if (TextUtils.isEmpty(oldRoleName)) // 再尝试小写的 rolename
                    oldRoleName = bundle.getString("rolename");
                user.setUserRoleId(bundle.getString("roleId"));
                user.setUserRoleName(oldRoleName);
                // Old-style values are read with getString, so absent keys leave null in the
                // object and text values pass through unchanged.
                user.setUserRoleLevel(bundle.getString("roleLevel"));
                user.setUserBalance(bundle.getString("balance"));
                user.setUserVipLevel(bundle.getString("vipLevel"));
                user.setUserPartyName(bundle.getString("partyName"));
                user.setUserZoneId(bundle.getString("zoneId"));
                user.setUserZoneName(bundle.getString("zoneName"));
                // The old time keys are read with getInt and widened to the long setter. An absent
                // key gives 0.
                user.setUserRoleCreateTime(bundle.getInt("roleCTime"));
                user.setUserRoleLevelUpTime(bundle.getInt("roleLevelMTime"));
            }
            // The log happens only when extras exist. A null intent or empty extras return
            // silently.
            Log.d("ixbevan", user.toString());
        }
        return user;
    }

    /**
     * 启动时调用的函数
     * @param app
     */
    public void applicationCreate(Application app) {
        // djsw
        IXDjswProxy.getInstance().applicationCreate(app);
        // sdk
        IXLifecycleManager.a().a(app);
    }

    /**
     * actvity destroy
     * @param activity
     */
    public void destroy(Activity activity) {
        // djsw
        IXDjswProxy.getInstance().applicationDestroy(activity);
        // sdk
        IXLifecycleManager.a().a(activity);
    }

    /**
     * Exit is delegated entirely to the lifecycle manager. Unlike destroy, the djsw proxy is not
     * told.
     */
    public void exit(Activity activity, final IXExitListener exitListener) {
        IXLifecycleManager.a().a(activity, exitListener);
    }

    /**
     * 扩展模块
     * @param activity
     * @param extFuncListener
     * @param funcCode
     * @param intent
     */
    public void extFunc(Activity activity, final IXExtFuncListener extFuncListener, final int funcCode, Intent intent) {
        // Codes 10 to 14 mirror activity lifecycle events, and each is sent to the djsw proxy
        // before the lifecycle manager. 1002 and 1003 are handled locally. Every other code goes
        // to both back ends in the same order.
        switch (funcCode) {
            case 10: // activity create
                IXDjswProxy.getInstance().launchActivityCreate(activity);
                IXLifecycleManager.a().b(activity);
                break;
            case 11: // activity resume
                // djsw
                IXDjswProxy.getInstance().activityResume(activity);
                // sdk
                IXLifecycleManager.a().c(activity);
                break;
            case 12: // activity pause
                // djsw
                IXDjswProxy.getInstance().activityPause(activity);
                // sdk
                IXLifecycleManager.a().d(activity);
                break;
            case 13: // activity destroy
                // djsw
                IXDjswProxy.getInstance().activityDestroy(activity);
                // sdk
                IXLifecycleManager.a().e(activity);
                break;
            case 14: // activity result
                if (intent != null) {
                    // Request and result codes travel as intent extras instead of parameters, and
                    // each defaults to 0 when absent. With a null intent, neither back end hears
                    // about the result.
                    int ixbevanRequestCode = intent.getIntExtra("ixbevan_requestCode", 0);
                    int ixbevanResultCode = intent.getIntExtra("ixbevan_resultCode", 0);
                    // djsw
                    IXDjswProxy.getInstance().activityResult(activity, ixbevanRequestCode, ixbevanResultCode, intent);
                    // sdk
                    IXLifecycleManager.a().a(activity, ixbevanRequestCode, ixbevanResultCode, intent);
                }
                break;
            case 1002:
            case 1003: // 用户游戏数据
                // Player data is built for both codes, but only 1003 uses it. 1002 forwards the
                // raw intent to the lifecycle manager instead. Neither code reaches the djsw
                // proxy.
                IXUserGameData player = convertPlayerData(intent);
                if(funcCode == 1003 ){
                    IXUserManager.a().a(activity, player);
                } else {
                    IXLifecycleManager.a().a(activity, extFuncListener, funcCode, intent);
                }
                break;
            default:
                // djsw
                IXDjswProxy.getInstance().extFunc(activity, extFuncListener, funcCode, intent);
                // sdk
                IXLifecycleManager.a().a(activity, extFuncListener, funcCode, intent);
                break;
        }
    }

    /**
     * 获取运营商： 移动， 联通， 电信
     * @param context
     * @return 0 移动，1 联通，2 电信，未知或无卡为 -1
     */
    public int getOperatorCode(Context context) {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        int state = tm.getSimState();
        // Only a SIM in the READY state is examined. Any other state, including no SIM, logs and
        // returns -1.
        if (TelephonyManager.SIM_STATE_READY == state) {
            // The operator string is matched exactly against fixed lists, so "46001" returns 1. An
            // empty or unlisted code logs "unknown" and falls through to -1.
            String operator = tm.getSimOperator();
            if (!TextUtils.isEmpty(operator)) {
                // 中国移动
                if (operator.equals("46000") || operator.equals("46002")
                        || operator.equals("46007") || operator.equals("46020")) {
                    return 0;
                } else
                    // 中国联通
                    if ((operator.equals("46001") || operator.equals("46006"))) {
                        return 1;
                    } else
                        // 电信
                        if ((operator.equals("46003")
                                || operator.equals("46005") || operator
                                .equals("46011"))) {
                            return 2;
                        }
            }
            Log.d("GetOperaterCode","Operater unknown!");
        } else {
            Log.d("GetOperaterCode","No sim card!");
        }
        return -1;
    }

    public String getPayChannel(Activity activity) {
        // The channel comes from IXAppConfigs, so the activity argument does not affect the
        // result.
        return IXAppConfigs.getIxbevanPayChannel();
    }

    /**
     * 拉起sdk 登录引导界面
     * @param activity
     */
    public void login(Activity activity) {
        // Login is delegated to IXUserManager. The result reaches the app through the listener
        // registered with setUserActionListener.
        IXUserManager.a().a(activity);
    }

    public void logout(Activity activity) {
        IXUserManager.a().b(activity);
    }

    /**
     * 支付  CP下订单，并拉起支付页
     * @param activity
     * @param goodId  商品ID，短信支付时为计费代码
     * @param goodName 商品名称
     * @param price  支付价格
     * @param priceType  价格类型
     * @param extension  额外字段
     * @param intent  附加参数，ixbevan_smspay 为 true 时走短信支付
     * @param callbackListener 支付结果回调
     */
    public void pay(Activity activity,
                    String goodId, String goodName, int price, int priceType, String extension, Intent intent,
                    final IXPayListener callbackListener) {
        // SMS payment is taken only when the intent carries ixbevan_smspay as true and goodId is not
        // empty. Otherwise the normal path runs. On that path, a price of 0 is passed as "" and
        // 600 is passed as "600".
        if(intent != null) {
            // The flag defaults to false when the extra is absent, so an intent without it takes
            // the normal path.
            boolean isSmsPay = intent.getBooleanExtra("ixbevan_smspay", false);
            Log.e("IXLogger", "isSmsPay:" + isSmsPay);
            if (isSmsPay) { //djsw短信支付
                if (!TextUtils.isEmpty(goodId)) {//smscode(计费代码)
                    Log.e("IXLogger", "goodsId:" + goodId);
                    // The anonymous listener forwards each of the three callbacks only when the
                    // caller supplied a listener, so the proxy always receives a non-null
                    // listener. The price is prefixed to goodName as text, so price 600 with name
                    // "Gold" is passed as "600Gold".
                    IXDjswProxy.getInstance().pay(activity,
                            new IXPayListener() {
                                @Override
                                public void onPending(IXPayResult payResult) {
                                    if (callbackListener != null) {
                                        callbackListener.onPending(payResult);
                                    }
                                }

                                @Override
                                public void onSuccess(IXPayResult payResult) {
                                    if (callbackListener != null) {
                                        callbackListener.onSuccess(payResult);
                                    }
                                }

                                @Override
                                public void onFail(String error) {
                                    if (callbackListener != null) {
                                        callbackListener.onFail(error);
                                    }
                                }
                            }, extension, goodId, price + goodName, priceType);
                    // Returning here stops the normal payment path from also running after the SMS
                    // request.
                    return;
                }else{
                    // An SMS request with an empty goodId is only logged, and then it continues to
                    // the normal payment below.
                    Log.d("SMSPay", "smscode(goodId) is empty!");
                }
            }
        }
        //正常支付
        IXPayManager.a().a(activity, goodId, goodName, price==0?"":String.valueOf(price), priceType, extension, intent, callbackListener);
    }

    public void procLoginData(IXUser user) {
    }

    public void procPayData(IXPayResult payResult, int retry) {

    }

    public void setUserActionListener(IXUserActionListener actionListener) {
        // The listener is registered with IXUserManager, which owns login and logout results.
        IXUserManager.a().a(actionListener);
    }

    public void setUserGameData(Activity activity, IXUserGameData payerData) {
        // The object is passed on unchanged. This is the same call extFunc makes for code 1003
        // after converting an intent.
        IXUserManager.a().a(activity, payerData);
    }
}
