/*
 * Drives Main end to end under Robolectric: each test launches it through Game, plays the game
 * script's side with script, and checks the answers through sent and the logs of the SDK classes
 * on the test classpath. The hot-update tests run a local HttpServer on a free port and point the
 * update preference at it. Preferences and files last for the whole test, which the second launch
 * in the hot-update test relies on. Tests clear ShadowLog before a step whose check could
 * otherwise match older lines.
 */
package com.zalbenia.htsg;

import static com.zalbenia.htsg.Game.logs;
import static com.zalbenia.htsg.Game.script;
import static com.zalbenia.htsg.Game.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.ixbevan.pay.b.IXPayManager;
import com.ixbevan.pay.login.IXUserActionListener;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /**
     * The engine's loader option when the game falls back to the game-code zip shipped with the
     * app.
     */
    private static final String PACKAGED_ZIP = "option egret.runtime.loaderUrl=game_code_170330180240.zip";
    /**
     * %d takes the code that picks how updatePlayerInfo reaches the SDK: 1001, 1002 or 1003.
     */
    private static final String PLAYER = "{roleId:'r1', roleName:'Li', roleLevel:35, createTime:100, levelUpTime:200,"
            + " playerBalance:60, playerVipLevel:3, serverId:5, serverName:'S5', code:%d}";

    /**
     * commit writes synchronously; the value overrides the update_url string resource in
     * HotUpdate.
     */
    private static void setUpdateUrl(String url) {
        RuntimeEnvironment.getApplication().getSharedPreferences(HotUpdate.PREFS, Context.MODE_PRIVATE)
                .edit().putString(HotUpdate.KEY_UPDATE_URL, url).commit();
    }

    @Test
    public void hotUpdateUnpacksNewGameCodeAndStartsTheEngine() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("main.min.js"));
            out.write("game();".getBytes());
        }
        final byte[] zipBytes = zip.toByteArray();
        final AtomicInteger downloads = new AtomicInteger();
        // Port 0 lets the system pick a free port, read back below for the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // version.txt names game_v2.zip, with a newline that update trims; every other path
            // gets the zip bytes, and only requests for game_v2.zip are counted.
            byte[] body = exchange.getRequestURI().getPath().equals("/version.txt")
                    ? "game_v2.zip\n".getBytes() : zipBytes;
            if (exchange.getRequestURI().getPath().equals("/game_v2.zip")) {
                downloads.incrementAndGet();
            }
            // Sending the real length lets copy compute percentages, which is why the bar ends at
            // 100.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            setUpdateUrl(url);
            ActivityController<Main> created = Game.start();
            // Fetched after create and before run pumps the update thread's posts, so the check
            // below sees what the download set.
            ProgressBar bar = created.get().findViewById(com.zalbenia.htsg.baidu.R.id.bar);
            Main main = Game.run(created).get();

            // gameId is local in this app, so the single entry was unpacked here.
            File game = new File(main.getFilesDir(), "egret/local/game/main.min.js");
            assertTrue(game.exists());
            assertEquals(100, bar.getProgress());
            assertTrue(logs("EgretGameEngine").contains("option egret.runtime.loaderUrl="));
            assertTrue(logs("EgretGameEngine").contains("option egret.runtime.updateUrl=" + url));
            ViewGroup engineView = (ViewGroup) main.findViewById(android.R.id.content);
            // Before gameStart, the engine view's third child is an ImageView; the next test shows
            // gameStart removing it.
            assertTrue(((ViewGroup) engineView.getChildAt(0)).getChildAt(2) instanceof ImageView);

            // A second launch reads version.txt again, finds game_v2.zip already recorded and
            // skips the download, so the count stays 1.
            Game.launch();
            assertEquals(1, downloads.get());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void withoutServerOrWhenTheUpdateFailsTheGameStartsFromThePackagedZip() throws Exception {
        // The preference is unset here, so the string resource decides, and the packaged zip must
        // be what loads.
        Game.launch();
        assertTrue(logs("EgretGameEngine").contains(PACKAGED_ZIP));

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // A 404 makes HttpURLConnection throw on getInputStream, so update fails at
            // version.txt.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        try {
            setUpdateUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
            // Cleared so that the checks below can only match lines from the second launch.
            ShadowLog.clear();
            Game.launch();
            assertTrue(logs("EgretGameEngine").contains(PACKAGED_ZIP));
            assertTrue(logs("EgretGameEngine").contains("init"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void gameStartRemovesTheSplash() throws Exception {
        Main main = Game.launch().get();
        ViewGroup engineView = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        script(main, "gameStart", "");
        // Two children remain and index 1 is no longer an ImageView, so the image has been taken
        // out.
        assertEquals(2, engineView.getChildCount());
        assertFalse(engineView.getChildAt(1) instanceof ImageView);
    }

    @Test
    public void loginAnswersTheUserAndASecondSignInAfterLoginSuccessLogsOut() throws Exception {
        Main main = Game.launch().get();
        script(main, "login", "");
        // The reply is JSON with error false, the channel baidu, the guest user name and non-empty
        // id, token, time and sign.
        JSONObject user = new JSONObject(sent("loginCallback"));
        assertFalse(user.getBoolean("error"));
        assertEquals("baidu", user.getString("payChannel"));
        assertEquals("guest", user.getString("channelUserName"));
        for (String key : new String[] {"channelUserId", "ixToken", "ixTime", "ixSign"}) {
            assertFalse(user.getString(key).isEmpty());
        }

        // Player data with code 1001 and then loginSuccess bind the push token to role r1, so both
        // register calls carry the same token.
        script(main, "updatePlayerInfo", String.format(PLAYER, 1001));
        script(main, "loginSuccess", "");
        String token = sent("regPushToken");
        assertEquals(token, sent("regRoleIdPushToken"));
        assertTrue(logs("htsg_log").contains("XGPushRegisterResult [token=" + token + ", account=r1]注册成功"));

        // A login after loginSuccess counts as a second sign-in: extFunc 1004 is the SDK's last
        // call and the script is told logout with null.
        script(main, "login", "");
        assertTrue(logs("IXLifecycleManager").get(logs("IXLifecycleManager").size() - 1).startsWith("extFunc 1004 "));
        assertEquals("null", sent("logout"));
    }

    @Test
    public void aFailedSignInOrANullUserAnswersAnError() throws Exception {
        Main main = Game.launch().get();
        // Taken by reflection so the SDK's answers can be given directly without a sign-in.
        IXUserActionListener listener = (IXUserActionListener) Game.field(main, "mUserActionListener");
        listener.onLoginFail("网络错误");
        assertEquals("{\"error\":true,\"message\":\"网络错误\"}", sent("loginCallback"));
        // A null user is answered as a failure with a fixed message.
        listener.onLoginSuccess(null);
        assertEquals("{\"error\":true,\"message\":\"登录失败\"}", sent("loginCallback"));
    }

    @Test
    public void payAnswersWhatTheBillingSdkAnswers() throws Exception {
        Main main = Game.launch().get();
        String order = "{goodsId:'g1', goodsName:'Gems', goodsCount:1, totalPrice:600, extraInfo:'o1'}";
        // The billing classes answer with the unpaid failure unless answerNext has set an answer.
        script(main, "pay", order);
        assertTrue(logs("IXPayManager").contains("pay g1 Gems 1 600 o1"));
        assertEquals("{\"error\":true,\"message\":\"未支付\"}", sent("payCallback"));
        IXPayManager.answerNext(IXPayManager.PAID);
        script(main, "pay", order);
        assertEquals("{\"error\":false,\"message\":\"支付成功\"}", sent("payCallback"));
        // A pending payment still answers error true, with its own message.
        IXPayManager.answerNext(IXPayManager.PENDING);
        script(main, "pay", order);
        assertEquals("{\"error\":true,\"message\":\"支付正在进行，充值稍后到账\"}", sent("payCallback"));

        // Cleared because sent returns the last match in the whole log; a missing extraInfo must
        // send nothing and call no SDK, with the JSON error as the second htsg_log line.
        ShadowLog.clear();
        script(main, "pay", "{goodsId:'g1', goodsName:'Gems', goodsCount:1, totalPrice:600}");
        assertNull(sent("payCallback"));
        assertTrue(logs("IXPayManager").isEmpty());
        assertEquals("No value for extraInfo", logs("htsg_log").get(1));
    }

    @Test
    public void updatePlayerInfoReachesTheSdkByCode() throws Exception {
        Main main = Game.launch().get();
        // Code 1003 goes to the user manager as IXUserGameData: serverId and serverName become
        // zoneId and zoneName, and partyName is filled in by Main.
        script(main, "updatePlayerInfo", String.format(PLAYER, 1003));
        assertTrue(logs("IXUserManager").contains("gameData IXUserGameData [roleId=r1, roleName=Li, roleLevel=35,"
                + " roleCreateTime=100, roleLevelUpTime=200, balance=60, vipLevel=3, zoneId=5, zoneName=S5, partyName=无]"));

        ShadowLog.clear();
        // Code 1002 goes only to the lifecycle manager, as extFunc 1002 with ixbevan_ extras.
        script(main, "updatePlayerInfo", String.format(PLAYER, 1002));
        String extras = logs("IXLifecycleManager").get(0);
        assertTrue(extras.startsWith("extFunc 1002 Bundle["));
        assertTrue(extras.contains("ixbevan_roleName=Li"));
        assertTrue(logs("IXDjswProxy").isEmpty());
        assertTrue(logs("IXUserManager").isEmpty());

        ShadowLog.clear();
        // Code 1001 reaches both IXDjswProxy and the lifecycle manager.
        script(main, "updatePlayerInfo", String.format(PLAYER, 1001));
        assertTrue(logs("IXDjswProxy").contains("extFunc 1001"));
        assertTrue(logs("IXLifecycleManager").get(0).startsWith("extFunc 1001 Bundle["));

        ShadowLog.clear();
        // A missing roleLevel stops the call before any SDK is reached.
        script(main, "updatePlayerInfo", "{roleId:'r1', roleName:'Li'}");
        assertEquals("No value for roleLevel", logs("htsg_log").get(1));
        assertTrue(logs("IXLifecycleManager").isEmpty());
        assertTrue(logs("IXDjswProxy").isEmpty());
    }

    @Test
    public void getPayChannelAnswersTheConfiguredChannel() throws Exception {
        Main main = Game.launch().get();
        script(main, "getPayChannel", "");
        assertEquals("baidu", sent("getPayChannelCallback"));
    }

    @Test
    public void getOperatorCodeAnswersBySimOperator() throws Exception {
        Main main = Game.launch().get();
        TelephonyManager telephony = main.getApplication().getSystemService(TelephonyManager.class);
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        // Each pair is a SIM operator string and the expected answer; the unlisted 46009 and an
        // empty operator give -1.
        String[][] operators = {{"46000", "0"}, {"46002", "0"}, {"46007", "0"}, {"46020", "0"}, {"46001", "1"},
                {"46006", "1"}, {"46003", "2"}, {"46005", "2"}, {"46011", "2"}, {"46009", "-1"}, {"", "-1"}};
        for (String[] operator : operators) {
            shadowOf(telephony).setSimOperator(operator[0]);
            script(main, "getOperatorCode", "");
            assertEquals(operator[0], operator[1], sent("getOperatorCodeCallback"));
        }
        shadowOf(telephony).setSimOperator("46000");
        // An absent SIM answers -1 even with an operator that would otherwise give 0.
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        script(main, "getOperatorCode", "");
        assertEquals("-1", sent("getOperatorCodeCallback"));
    }

    @Test
    public void devicePushTokenReachesTheScriptAndTheHandler() throws Exception {
        // A slow update server: the token comes before the engine starts.
        CountDownLatch registered = new CountDownLatch(1);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Holds each request, starting with version.txt, until the latch opens, keeping the update
        // thread waiting.
        server.createContext("/", exchange -> {
            try {
                registered.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        try {
            setUpdateUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
            ActivityController<Main> created = Game.start();
            // Runs what create posted, including the push registration's answer, while the update
            // is still waiting.
            Game.idle();
            // Lets the server answer 404, so the update fails and run can bring the engine up.
            registered.countDown();
            Game.run(created);
        } finally {
            server.stop(0);
        }
        String token = sent("regPushToken");
        assertNotNull(token);
        int handled = 0;
        // The success line must appear exactly twice for the token the script received.
        for (String line : logs("htsg_log")) {
            handled += line.equals("+++ register push sucess. token:" + token) ? 1 : 0;
        }
        assertEquals(2, handled);
    }

    @Test
    public void backKeyAsksBeforeLeavingAndCancelGoesOn() throws Exception {
        Main main = Game.launch().get();
        // true means Main consumed the back key instead of letting the activity finish.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(logs("IXLifecycleManager").contains("extFunc 6 null"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否确定退出游戏？", shadowOf(dialog).getMessage());
        // Cancel closes the dialog; after idle runs the dismissal, Main must still be running and
        // the engine must not have been stopped.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Game.idle();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
        assertFalse(logs("EgretGameEngine").contains("stop"));
    }

    @Test
    public void lifecycleReachesTheSdkAndTheEngine() throws Exception {
        ActivityController<Main> controller = Game.launch();
        Main main = controller.get();
        // Cleared so the list below starts with this test's first pause.
        ShadowLog.clear();
        controller.pause().stop().restart().resume();
        controller.newIntent(new Intent().putExtra("from", "push"));
        main.onWindowFocusChanged(true);
        Configuration landscape = new Configuration(main.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        main.onActivityResult(7, 9, null);
        controller.pause().stop().destroy();

        // Index 8 comes after onPause, extFunc 0, extFunc 2, extFunc 3, onResume, extFunc 1,
        // extFunc 4 and extFunc 5; its bundle is checked piece by piece and then reused in the
        // full list.
        String result = logs("IXLifecycleManager").get(8);
        assertTrue(result.startsWith("onActivityResult 7 9 ") && result.contains("ixbevan_requestCode=7")
                && result.contains("ixbevan_resultCode=9"));
        assertEquals("[onPause, extFunc 0 null, extFunc 2 null, extFunc 3 null, onResume, extFunc 1 Bundle[{from=push}], "
                + "extFunc 4 Bundle[{ixbevan_hasFocus=true}], extFunc 5 null, " + result + ", onPause, extFunc 0 null, "
                + "onDestroy]", logs("IXLifecycleManager").toString());
        // Only pause and resume reach the engine log; restart, the new intent, focus,
        // configuration, the result and destroy add nothing there.
        assertEquals("[pause, resume, pause]", logs("EgretGameEngine").toString());
    }
}
