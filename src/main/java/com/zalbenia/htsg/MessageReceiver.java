/*
 * Handles the push service's broadcast callbacks; apart from one case it only logs them. Each
 * result callback builds a status text, logs it and passes it to show, which does nothing.
 * onTextMessage is the only one with an effect: a pass-through message whose content starts with
 * "tag:" or "delTag:" becomes a SET_TAG or DEL_TAG broadcast with the remainder in the "tag"
 * extra, which Main's MsgReceiver applies while it is registered.
 */
package com.zalbenia.htsg;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageReceiver extends XGPushBaseReceiver {
    /**
     * The same tag as Main.TAG, so both classes' logs show under one filter.
     */
    public static final String LogTag = "htsg_log";

    // 目前不做任何显示
    private void show(Context context, String text) {
    }

    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult notifiShowedRlt) {
        // Null inputs are ignored, and each callback below guards the same way before logging.
        if (context == null || notifiShowedRlt == null) {
            return;
        }
        Log.d(LogTag, notifiShowedRlt.toString());
        show(context, notifiShowedRlt.toString());
    }

    // 接收反注册结果
    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        if (context == null) {
            return;
        }
        String text = "";
        // An errorCode of 0 selects the success text; any other value is appended to the failure
        // text.
        if (errorCode == 0) {
            text = "反注册成功";
        } else {
            text = "反注册失败" + errorCode;
        }
        Log.d(LogTag, text);
        show(context, text);
    }

    // 设置tag接口回调接口
    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "\"" + tagName + "\"设置成功";
        } else {
            text = "\"" + tagName + "\"设置失败,错误码：" + errorCode;
        }
        Log.d(LogTag, text);
        show(context, text);

    }

    // 删除tag接口回调接口
    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "\"" + tagName + "\"删除成功";
        } else {
            text = "\"" + tagName + "\"删除失败,错误码：" + errorCode;
        }
        Log.d(LogTag, text);
        show(context, text);

    }

    // 通知点击回调
    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult message) {
        if (context == null || message == null) {
            return;
        }
        String text = "";
        // Action type 0 is a click and 2 is a clear; any other type leaves text empty, so an empty
        // line is logged below.
        if (message.getActionType() == 0L) {
            // 通知在通知栏被点击
            text = "通知被打开 :" + message;
        } else if (message.getActionType() == 2L) {
            // 通知被清除
            text = "通知被清除 :" + message;
        }
        // 获取自定义key-value
        Log.d(LogTag,"广播接收到通知被点击:"+message.toString());
        String customContent = message.getCustomContent();
        // Custom content is read as a JSON object and only its "key" entry is logged; malformed
        // JSON prints a stack trace and the callback goes on.
        if (customContent != null && customContent.length() != 0) {
            try {
                JSONObject obj = new JSONObject(customContent);
                if (!obj.isNull("key")) {
                    String value = obj.getString("key");
                    Log.d(LogTag, "get custom value:" + value);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.d(LogTag, text);
        show(context, text);

    }

    // 注册回调
    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
        if (context == null || message == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            // The token read below is not stored or passed on; Main receives its token through the
            // registerPush callback instead.
            text = message + "注册成功";
            // 在这里拿token
            message.getToken();
        } else {
            text = message + "注册失败，错误码：" + errorCode;
        }

        Log.d(LogTag, text);
        show(context, text);
    }


    // 消息透传回调
    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        String text = "收到消息:" + message.toString();

        // 获取自定义key-value
        String customContent = message.getCustomContent();
        if (customContent != null && customContent.length() != 0) {
            try {
                JSONObject obj = new JSONObject(customContent);
                if (!obj.isNull("key")) {
                    String value = obj.getString("key");
                    Log.d(LogTag, "get custom value:" + value);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.d(LogTag, text);
        show(context, text);
        // 以 "tag:" / "delTag:" 开头的消息用于设置或删除tag
        Intent intent = null;
        text = message.getContent();
        // E.g. content "tag:vip" sends SET_TAG with tag "vip", and "delTag:vip" sends DEL_TAG with
        // "vip"; any other content sends nothing.
        if (text.startsWith("tag:")) {
            intent = new Intent("com.zalbenia.htsg.activity.SET_TAG");
            intent.putExtra("tag", text.replace("tag:", ""));
        } else if (text.startsWith("delTag:")) {
            intent = new Intent("com.zalbenia.htsg.activity.DEL_TAG");
            intent.putExtra("tag", text.replace("delTag:", ""));
        }
        if (intent != null) {
            // This is a plain broadcast, and it only takes effect while Main's receiver is
            // registered.
            context.sendBroadcast(intent);
        }
    }

}
