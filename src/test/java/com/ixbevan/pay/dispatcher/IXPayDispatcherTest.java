/*
 * Drives the pay dispatcher singleton against the SDK classes on the test classpath, which log
 * each call under their own class name, and checks the calls through those logs. payListener
 * records each answer, or the failure text, into answers in call order. Robolectric creates the
 * app's Application before every test, so the dispatcher has already been started when each test
 * body runs.
 */
package com.ixbevan.pay.dispatcher;

import static com.zalbenia.htsg.Game.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.ixbevan.pay.login.IXUserGameData;
import com.ixbevan.pay.pay.IXPayListener;
import com.ixbevan.pay.pay.IXPayResult;
import com.zalbenia.htsg.Game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IXPayDispatcherTest {
    private final IXPayDispatcher dispatcher = IXPayDispatcher.getInstance();
    private final List<String> answers = new ArrayList<String>();
    private final IXPayListener payListener = new IXPayListener() {
        @Override
        public void onSuccess(IXPayResult payResult) {
            answers.add("paid");
        }

        @Override
        public void onPending(IXPayResult payResult) {
            answers.add("pending");
        }

        @Override
        public void onFail(String result) {
            answers.add(result);
        }
    };

    @Test
    public void applicationStartStartsTheSdk() {
        // No call is made here: the start-up logs come from the Application's onCreate, which ran
        // before the test.
        assertTrue(logs("IXDjswProxy").contains("applicationCreate"));
        assertTrue(logs("IXLifecycleManager").contains("start baidu"));
    }

    @Test
    public void convertPlayerDataReadsTheNewKeysElseTheOldOnes() {
        // All the new ixbevan_ keys are filled, so they win over the old roleName; balance and
        // vipLevel come out as 0, not null, on this path.
        Intent current = new Intent().putExtra("ixbevan_roleName", "Li").putExtra("ixbevan_roleId", "r1")
                .putExtra("ixbevan_roleLevel", 35).putExtra("ixbevan_roleCreateTime", 100L)
                .putExtra("ixbevan_serverId", 5).putExtra("roleName", "Old");
        assertEquals("IXUserGameData [roleId=r1, roleName=Li, roleLevel=35, roleCreateTime=100, roleLevelUpTime=0,"
                + " balance=0, vipLevel=0, zoneId=5, zoneName=null, partyName=null]",
                dispatcher.convertPlayerData(current).toString());

        // An empty ixbevan_roleName sends every field to the old keys, so roleId is r2 rather than
        // r1; the empty roleName then falls back to rolename, giving Wang.
        Intent old = new Intent().putExtra("ixbevan_roleName", "").putExtra("ixbevan_roleId", "r1")
                .putExtra("roleName", "").putExtra("rolename", "Wang").putExtra("roleId", "r2")
                .putExtra("roleLevel", "7").putExtra("zoneId", "z1").putExtra("roleCTime", 50);
        assertEquals("IXUserGameData [roleId=r2, roleName=Wang, roleLevel=7, roleCreateTime=50, roleLevelUpTime=0,"
                + " balance=null, vipLevel=null, zoneId=z1, zoneName=null, partyName=null]",
                dispatcher.convertPlayerData(old).toString());

        // Both null and an Intent without extras give a default IXUserGameData rather than an
        // exception.
        String empty = new IXUserGameData().toString();
        assertEquals(empty, dispatcher.convertPlayerData(null).toString());
        assertEquals(empty, dispatcher.convertPlayerData(new Intent()).toString());
    }

    @Test
    public void smsPayGoesToDjswWithAGoodIdElseToNormalPay() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        Intent sms = new Intent().putExtra("ixbevan_smspay", true);
        ShadowLog.clear();
        // Only the first call has both the SMS flag and a goods id, so only it goes to
        // IXDjswProxy; the empty id and the null extras both fall through to IXPayManager.
        dispatcher.pay(activity, "S1", "Gems", 600, 1, "o1", sms, payListener);
        dispatcher.pay(activity, "", "Gems", 600, 1, "o2", sms, payListener);
        dispatcher.pay(activity, "g1", "Gems", 0, 1, "o3", null, payListener);
        assertEquals("[pay S1 600Gems 1 o1]", logs("IXDjswProxy").toString());
        // A price of 0 shows as an empty field between Gems and the count.
        assertEquals("[pay  Gems 600 1 o2, pay g1 Gems  1 o3]", logs("IXPayManager").toString());
        // Every payment here gets the same default failure text, which onFail stores unchanged.
        assertEquals("[未支付, 未支付, 未支付]", answers.toString());
    }

    @Test
    public void logoutReachesTheSdkTheListenerAndTheScript() throws Exception {
        // A launched Main must exist, since logout reaches the game script through Main's engine.
        Activity main = Game.launch().get();
        dispatcher.logout(main);
        assertTrue(logs("IXUserManager").contains("logout"));
        assertTrue(logs("EgretGameEngine").contains("to script logout null"));
    }

    @Test
    public void setUserGameDataReachesTheUserManagerUnparsed() {
        IXUserGameData data = new IXUserGameData();
        data.setUserRoleName("Li");
        dispatcher.setUserGameData(Robolectric.buildActivity(Activity.class).get(), data);
        // The logged text equals the object's own toString, so the data reaches the user manager
        // as passed in.
        assertEquals("[gameData " + data + "]", logs("IXUserManager").toString());
    }
}
