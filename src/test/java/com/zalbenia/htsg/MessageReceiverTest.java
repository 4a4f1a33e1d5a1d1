/*
 * Feeds push broadcasts to the app's receiver the way the push service would and checks what it
 * logs under htsg_log. push sends the broadcast to the app's own package and idles the main
 * looper, so the receiver has run before the checks. Tag messages need a live Main, while
 * notification and result logging also work with none launched.
 */
package com.zalbenia.htsg;

import static com.zalbenia.htsg.Game.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MessageReceiverTest {

    /** The push server's broadcast, as the push service hands it to the app. */
    private static void push(int type, Intent extras) {
        Context app = RuntimeEnvironment.getApplication();
        // setPackage keeps the broadcast to this app; the type extra picks which of the receiver's
        // callbacks runs.
        app.sendBroadcast(new Intent(XGPushManager.ACTION).setPackage(app.getPackageName())
                .putExtras(extras).putExtra("type", type));
        Game.idle();
    }

    private static Intent message(String content, String customContent) {
        return new Intent().putExtra("title", "t").putExtra("content", content).putExtra("customContent", customContent);
    }

    @Test
    public void passThroughTagMessagesSetAndDeleteThePushTagThroughMain() throws Exception {
        ActivityController<Main> main = Game.launch();
        // A pass-through text of tag:name sets that tag, after the custom content's key value has
        // been logged.
        push(XGPushBaseReceiver.TEXT_MESSAGE, message("tag:vip", "{\"key\":\"v1\"}"));
        assertTrue(logs("htsg_log").contains("get custom value:v1"));
        assertTrue(logs("htsg_log").contains("收到消息:XGPushTextMessage [title=t, content=tag:vip, customContent={\"key\":\"v1\"}]"));
        assertTrue(logs("htsg_log").contains("\"vip\"设置成功"));

        // delTag:name deletes the tag.
        push(XGPushBaseReceiver.TEXT_MESSAGE, message("delTag:vip", null));
        assertTrue(logs("htsg_log").contains("\"vip\"删除成功"));

        // An empty tag name fails with the push library's empty-tag error code.
        push(XGPushBaseReceiver.TEXT_MESSAGE, message("tag:", null));
        assertTrue(logs("htsg_log").contains("\"\"设置失败,错误码：" + XGPushManager.ERROR_EMPTY_TAG));

        // Once Main is destroyed the same kind of message sets nothing, because tags are set
        // through Main.
        main.pause().stop().destroy();
        push(XGPushBaseReceiver.TEXT_MESSAGE, message("tag:gone", null));
        assertFalse(logs("htsg_log").contains("\"gone\"设置成功"));
    }

    @Test
    public void clickedAndClearedNotificationsAreLoggedEvenWithMalformedCustomContent() {
        // actionType 0 is the clicked case and 2 below the cleared case, each logged after the
        // broadcast line with its own text.
        push(XGPushBaseReceiver.CLICKED, message("c", "{\"key\":\"v2\"}").putExtra("actionType", 0L));
        String clicked = "XGPushClickedResult [actionType=0, title=t, content=c, customContent={\"key\":\"v2\"}]";
        assertEquals("[广播接收到通知被点击:" + clicked + ", get custom value:v2, 通知被打开 :" + clicked + "]",
                logs("htsg_log").toString());

        ShadowLog.clear();
        // Malformed custom content only drops the custom-value line; everything else is still
        // logged.
        push(XGPushBaseReceiver.CLICKED, message("c", "{bad").putExtra("actionType", 2L));
        String cleared = "XGPushClickedResult [actionType=2, title=t, content=c, customContent={bad]";
        assertEquals("[广播接收到通知被点击:" + cleared + ", 通知被清除 :" + cleared + "]", logs("htsg_log").toString());
    }

    @Test
    public void resultsAreLoggedWithSuccessOrTheirCode() throws Exception {
        Game.launch();
        // Registration at launch happens before any role is known, so the account is null.
        assertTrue(logs("htsg_log").contains("XGPushRegisterResult [token=" + Game.sent("regPushToken") + ", account=null]注册成功"));
        ShadowLog.clear();
        // A non-zero code is a failure and is logged with its code; unregister with 0 is a
        // success, with 3 a failure with 3 appended, and a shown notification is logged as its
        // result.
        push(XGPushBaseReceiver.REGISTER, new Intent().putExtra("code", 10002).putExtra("token", "t1"));
        push(XGPushBaseReceiver.UNREGISTER, new Intent().putExtra("code", 0));
        push(XGPushBaseReceiver.UNREGISTER, new Intent().putExtra("code", 3));
        push(XGPushBaseReceiver.SET_TAG, new Intent().putExtra("code", 10003).putExtra("tag", "x"));
        push(XGPushBaseReceiver.DELETE_TAG, new Intent().putExtra("code", 10005).putExtra("tag", "x"));
        push(XGPushBaseReceiver.SHOWED, message("c", null));
        assertEquals("[XGPushRegisterResult [token=t1, account=null]注册失败，错误码：10002, 反注册成功, 反注册失败3, "
                + "\"x\"设置失败,错误码：10003, \"x\"删除失败,错误码：10005, "
                + "XGPushShowedResult [title=t, content=c, customContent=null]]", logs("htsg_log").toString());
    }
}
