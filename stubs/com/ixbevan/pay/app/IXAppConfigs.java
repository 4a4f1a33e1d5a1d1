/*
 * Stand-in for the ixbevan login-and-pay SDK's app configuration, which no registry serves: the pay
 * channel is the manifest's meta-data IXBEVAN_PAY_CHANNEL, read when the SDK starts.
 */
package com.ixbevan.pay.app;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public class IXAppConfigs {
    private static String payChannel;

    public static String getIxbevanPayChannel() {
        return payChannel;
    }

    public static void load(Context context) {
        try {
            payChannel = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("IXBEVAN_PAY_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("IXAppConfigs", e.toString());
        }
    }
}
