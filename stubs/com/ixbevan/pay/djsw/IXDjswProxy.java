/*
 * Stand-in for the ixbevan login-and-pay SDK's djsw (SMS pay) proxy, which no registry serves: it
 * logs what it is handed, and answers its bills as IXPayManager does.
 */
package com.ixbevan.pay.djsw;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.ixbevan.pay.app.IXExtFuncListener;
import com.ixbevan.pay.b.IXPayManager;
import com.ixbevan.pay.pay.IXPayListener;

public class IXDjswProxy {
    private static final String TAG = "IXDjswProxy";
    private static IXDjswProxy instance;

    public static IXDjswProxy getInstance() {
        if (instance == null) {
            instance = new IXDjswProxy();
        }
        return instance;
    }

    public void applicationCreate(Application app) {
        Log.i(TAG, "applicationCreate");
    }

    public void applicationDestroy(Activity activity) {
        Log.i(TAG, "applicationDestroy");
    }

    public void launchActivityCreate(Activity activity) {
        Log.i(TAG, "launchActivityCreate");
    }

    public void activityResume(Activity activity) {
        Log.i(TAG, "activityResume");
    }

    public void activityPause(Activity activity) {
        Log.i(TAG, "activityPause");
    }

    public void activityDestroy(Activity activity) {
        Log.i(TAG, "activityDestroy");
    }

    public void activityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "activityResult " + requestCode + " " + resultCode);
    }

    public void extFunc(Activity activity, IXExtFuncListener extFuncListener, int funcCode, Intent intent) {
        Log.i(TAG, "extFunc " + funcCode);
    }

    public void pay(Activity activity, IXPayListener payListener, String extension, String smsCode,
                    String priceAndName, int priceType) {
        Log.i(TAG, "pay " + smsCode + " " + priceAndName + " " + priceType + " " + extension);
        IXPayManager.answer(payListener);
    }
}
