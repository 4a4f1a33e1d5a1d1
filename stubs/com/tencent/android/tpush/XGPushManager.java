/*
 * Stand-in for Tencent XG push's XGPushManager, which no registry serves, and whose push server
 * can't be had. The device token is made on the device and kept; tags are kept on the device too.
 * Every result reaches the app's XGPushBaseReceiver as the ACTION broadcast, and a registration's
 * also the caller's callback on the main thread.
 */
package com.tencent.android.tpush;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class XGPushManager {
    /** The push service's broadcast; its int extra "type" is one of XGPushBaseReceiver's types. */
    public static final String ACTION = "com.tencent.android.tpush.action.PUSH_MESSAGE";
    /** The code of a tag operation with an empty tag. */
    public static final int ERROR_EMPTY_TAG = 10004;

    public static void registerPush(Context context, XGIOperateCallback callback) {
        registerPush(context, null, callback);
    }

    /** Registers the device, with account bound to its token when it is given. */
    public static void registerPush(Context context, String account, final XGIOperateCallback callback) {
        SharedPreferences prefs = prefs(context);
        final String token = prefs.getString("token", UUID.randomUUID().toString().replace("-", ""));
        prefs.edit().putString("token", token).putString("account", account).apply();
        // Unlike XG push, where registration can fail and answer onFail, this stub has no failing
        // path: the callback always gets onSuccess with the kept token and flag 0.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(token, 0);
            }
        });
        send(context, XGPushBaseReceiver.REGISTER, 0, new Intent().putExtra("token", token).putExtra("account", account));
    }

    public static void setTag(Context context, String tag) {
        changeTag(context, XGPushBaseReceiver.SET_TAG, tag, true);
    }

    public static void deleteTag(Context context, String tag) {
        changeTag(context, XGPushBaseReceiver.DELETE_TAG, tag, false);
    }

    private static void changeTag(Context context, int type, String tag, boolean set) {
        int code = ERROR_EMPTY_TAG;
        if (!TextUtils.isEmpty(tag)) {
            Set<String> tags = new HashSet<String>(prefs(context).getStringSet("tags", new HashSet<String>()));
            if (set) {
                tags.add(tag);
            } else {
                tags.remove(tag);
            }
            prefs(context).edit().putStringSet("tags", tags).apply();
            code = 0;
        }
        send(context, type, code, new Intent().putExtra("tag", tag));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("xgpush", Context.MODE_PRIVATE);
    }

    private static void send(Context context, int type, int code, Intent extras) {
        context.sendBroadcast(new Intent(ACTION).setPackage(context.getPackageName())
                .putExtras(extras).putExtra("type", type).putExtra("code", code));
    }
}
