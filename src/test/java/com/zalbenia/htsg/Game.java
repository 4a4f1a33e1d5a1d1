/*
 * Shared test driver: start builds Main from the manifest's launcher intent, run takes it to
 * resumed and pumps the main looper until the engine is up, and script, sent and logs work the
 * script side and read the log. Background work such as the hot update reaches Main only through
 * the main looper, so the helpers idle it after each step. ShadowLog keeps every line since the
 * last clear, so callers clear it when older lines could match.
 */
package com.zalbenia.htsg;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.egret.egretframeworknative.engine.EgretGameEngine;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Test helpers: Main started from the manifest, the game script's side, and the app's log. */
public final class Game {

    /** Creates the manifest's launcher activity, as Android does. */
    @SuppressWarnings("unchecked")
    static ActivityController<Main> start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Looked up by name so the tests follow whichever activity the manifest marks as launcher;
        // the cast requires that to be Main.
        Class<Main> launcher = (Class<Main>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(launcher, intent).create();
    }

    /** Starts Main and waits until the hot update has ended and the engine runs. */
    public static ActivityController<Main> launch() throws Exception {
        return run(start());
    }

    /** Takes the created Main on to resumed, and waits until the hot update has ended and the engine runs. */
    static ActivityController<Main> run(ActivityController<Main> controller) throws Exception {
        controller.start().postCreate(null).resume().visible();
        // At most 1000 rounds of 10 ms, about 10 s; idling runs what the update thread posted,
        // such as runGameAfterHotUpdate, and the loop ends without failing if engineInited never
        // turns true.
        for (int i = 0; i < 1000 && !(Boolean) field(controller.get(), "engineInited"); i++) {
            Thread.sleep(10);
            idle();
        }
        return controller;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Object field(Object owner, String name) throws Exception {
        // getDeclaredField searches only the owner's own class, not its superclasses.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** The game script calls Main's runtime interface name. */
    static void script(Main main, String name, String message) throws Exception {
        ((EgretGameEngine) field(main, "gameEngine")).callFromScript(name, message);
        idle();
    }

    /** The last message that Main sent to the script under name, or null. */
    static String sent(String name) {
        String message = null;
        for (String line : logs("EgretGameEngine")) {
            // Later matches overwrite earlier ones, so the last wins; thanks to the trailing
            // space, the prefix for login does not match loginCallback lines.
            if (line.startsWith("to script " + name + " ")) {
                message = line.substring(("to script " + name + " ").length());
            }
        }
        return message;
    }

    public static List<String> logs(String tag) {
        List<String> lines = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }
}
