/*
 * Prints the content view tree once right after create and again after run has the engine up, with
 * ShadowLog echoing every log line in between; it asserts nothing.
 */
package com.zalbenia.htsg;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start: Main launched from the manifest as Android would, under Robolectric, with the
 * app's log on stdout. Run it with: mvn -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        // Set before start so the Application's and Main's start-up log lines are printed too.
        ShadowLog.stream = System.out;
        ActivityController<Main> controller = Game.start();
        Main main = controller.get();
        System.out.println("screen: " + describe(main.findViewById(android.R.id.content)));
        Game.run(controller);
        System.out.println("screen: " + describe(main.findViewById(android.R.id.content)));
    }

    /**
     * Depth first, each group's children in order inside brackets: a FrameLayout holding one
     * ProgressBar prints FrameLayout[ProgressBar], and a leaf prints only its class name.
     */
    private static String describe(View view) {
        String text = view.getClass().getSimpleName();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            text += "[";
            for (int i = 0; i < group.getChildCount(); i++) {
                text += (i > 0 ? ", " : "") + describe(group.getChildAt(i));
            }
            text += "]";
        }
        return text;
    }
}
