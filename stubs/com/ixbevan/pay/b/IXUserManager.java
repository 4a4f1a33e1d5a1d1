/*
 * Stand-in for the ixbevan login-and-pay SDK's account manager, which no registry serves. There is
 * no sign-in server: login answers with a guest user made and kept on the device, logout answers
 * onLogout, and the player data is logged.
 */
package com.ixbevan.pay.b;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.ixbevan.pay.app.IXAppConfigs;
import com.ixbevan.pay.login.IXUser;
import com.ixbevan.pay.login.IXUserActionListener;
import com.ixbevan.pay.login.IXUserGameData;

import java.util.UUID;

public class IXUserManager {
    private static final String TAG = "IXUserManager";
    private static IXUserManager instance;
    private IXUserActionListener userActionListener;

    public static IXUserManager a() {
        if (instance == null) {
            instance = new IXUserManager();
        }
        return instance;
    }

    public void a(IXUserActionListener actionListener) {
        userActionListener = actionListener;
    }

    /** Login. */
    public void a(Activity activity) {
        Log.i(TAG, "login");
        SharedPreferences prefs = activity.getSharedPreferences("ixbevan", Context.MODE_PRIVATE);
        String userId = prefs.getString("guest", UUID.randomUUID().toString());
        prefs.edit().putString("guest", userId).apply();
        String token = UUID.randomUUID().toString();
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        userActionListener.onLoginSuccess(new IXUser(IXAppConfigs.getIxbevanPayChannel(), userId, "guest",
                token, time, Integer.toHexString((userId + token + time).hashCode())));
    }

    /** Logout. */
    public void b(Activity activity) {
        Log.i(TAG, "logout");
        userActionListener.onLogout();
    }

    public void a(Activity activity, IXUserGameData gameData) {
        Log.i(TAG, "gameData " + gameData);
    }
}
