/*
 * Stand-in for the ixbevan login-and-pay SDK's lifecycle manager, which no registry serves: it
 * starts the SDK's configuration and logs what it is handed. Exit asks the game to show its own
 * exit dialog.
 */
package com.ixbevan.pay.b;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.ixbevan.pay.app.IXAppConfigs;
import com.ixbevan.pay.app.IXExitListener;
import com.ixbevan.pay.app.IXExtFuncListener;

public class IXLifecycleManager {
    private static final String TAG = "IXLifecycleManager";
    private static IXLifecycleManager instance;

    public static IXLifecycleManager a() {
        if (instance == null) {
            instance = new IXLifecycleManager();
        }
        return instance;
    }

    /** The SDK's start. */
    public void a(Application app) {
        IXAppConfigs.load(app);
        Log.i(TAG, "start " + IXAppConfigs.getIxbevanPayChannel());
    }

    /** The SDK's end. */
    public void a(Activity activity) {
        Log.i(TAG, "destroy");
    }

    public void b(Activity activity) {
        Log.i(TAG, "onCreate");
    }

    public void c(Activity activity) {
        Log.i(TAG, "onResume");
    }

    public void d(Activity activity) {
        Log.i(TAG, "onPause");
    }

    public void e(Activity activity) {
        Log.i(TAG, "onDestroy");
    }

    public void a(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode + " " + data.getExtras());
    }

    public void a(Activity activity, IXExitListener exitListener) {
        Log.i(TAG, "exit");
        exitListener.onExit(activity, true);
    }

    public void a(Activity activity, IXExtFuncListener extFuncListener, int funcCode, Intent intent) {
        Log.i(TAG, "extFunc " + funcCode + " " + (intent == null ? null : intent.getExtras()));
    }
}
