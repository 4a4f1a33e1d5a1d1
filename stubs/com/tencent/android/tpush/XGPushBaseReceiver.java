/*
 * Stand-in for Tencent XG push's XGPushBaseReceiver, which no registry serves: it turns the push
 * service's broadcast (XGPushManager.ACTION) into the matching callback and its result object.
 * Extras: "type", "code", and by type "token", "account", "tag", "title", "content",
 * "customContent", "actionType".
 */
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    public static final int TEXT_MESSAGE = 1;
    public static final int CLICKED = 2;
    public static final int SHOWED = 3;
    public static final int REGISTER = 4;
    public static final int UNREGISTER = 5;
    public static final int SET_TAG = 6;
    public static final int DELETE_TAG = 7;

    @Override
    public final void onReceive(Context context, Intent intent) {
        int code = intent.getIntExtra("code", 0);
        String title = intent.getStringExtra("title");
        String content = intent.getStringExtra("content");
        String customContent = intent.getStringExtra("customContent");
        switch (intent.getIntExtra("type", 0)) {
            case TEXT_MESSAGE:
                onTextMessage(context, new XGPushTextMessage(title, content, customContent));
                break;
            case CLICKED:
                onNotifactionClickedResult(context, new XGPushClickedResult(
                        intent.getLongExtra("actionType", 0), title, content, customContent));
                break;
            case SHOWED:
                onNotifactionShowedResult(context, new XGPushShowedResult(title, content, customContent));
                break;
            case REGISTER:
                onRegisterResult(context, code, new XGPushRegisterResult(
                        intent.getStringExtra("token"), intent.getStringExtra("account")));
                break;
            case UNREGISTER:
                onUnregisterResult(context, code);
                break;
            case SET_TAG:
                onSetTagResult(context, code, intent.getStringExtra("tag"));
                break;
            case DELETE_TAG:
                onDeleteTagResult(context, code, intent.getStringExtra("tag"));
                break;
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult message);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult notifiShowedRlt);
}
