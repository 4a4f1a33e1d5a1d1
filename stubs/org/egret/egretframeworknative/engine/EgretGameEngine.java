/*
 * Stand-in for the Egret runtime's EgretGameEngine, the native engine and renderer that runs the
 * game's script, which no registry serves. It renders nothing and runs no script: it logs what Main
 * hands it, builds the engine view that Main puts its splash on, and keeps the runtime interfaces
 * that Main registers. callFromScript plays the game script calling one of them; each message that
 * Main sends to the script with callEgretInterface is logged, or lost before init.
 */
package org.egret.egretframeworknative.engine;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class EgretGameEngine {
    private static final String TAG = "EgretGameEngine";

    private final HashMap<String, Object> runtimeInterfaces = new HashMap<String, Object>();
    private View loadingView;
    private FrameLayout engineView;

    public void game_engine_set_options(HashMap<String, Object> options) {
        for (Map.Entry<String, Object> option : options.entrySet()) {
            Log.i(TAG, "option " + option);
        }
    }

    public void game_engine_set_loading_view(View view, float seconds) {
        loadingView = view;
    }

    /** Builds the engine view: the render surface, then the loading view (an empty layer when none was set). */
    public void game_engine_init(Context context) {
        engineView = new FrameLayout(context);
        View surface = new View(context);
        surface.setBackgroundColor(Color.BLACK);
        engineView.addView(surface);
        engineView.addView(loadingView != null ? loadingView : new FrameLayout(context));
        Log.i(TAG, "init");
    }

    public View game_engine_get_view() {
        return engineView;
    }

    public void game_engine_onPause() {
        Log.i(TAG, "pause");
    }

    public void game_engine_onResume() {
        Log.i(TAG, "resume");
    }

    public void game_engine_onStop() {
        Log.i(TAG, "stop");
    }

    /** The interface object's callback(String) is what the script calls. */
    public void setRuntimeInterface(String name, Object runtimeInterface) {
        // Egret's engine takes an IRuntimeInterface here, while this stub accepts any Object, so
        // an object without a public callback(String) is caught only when callFromScript runs,
        // with NoSuchMethodException.
        runtimeInterfaces.put(name, runtimeInterface);
    }

    /** A message from Main to the game script; before init there is no script, and it is lost. */
    public void callEgretInterface(String name, String message) {
        if (engineView == null) {
            Log.w(TAG, "no script yet, lost " + name);
            return;
        }
        Log.i(TAG, "to script " + name + " " + message);
    }

    /** The game script calling the runtime interface registered under name. */
    public void callFromScript(String name, String message) throws Exception {
        Object runtimeInterface = runtimeInterfaces.get(name);
        Method callback = runtimeInterface.getClass().getMethod("callback", String.class);
        callback.setAccessible(true);
        callback.invoke(runtimeInterface, message);
    }
}
