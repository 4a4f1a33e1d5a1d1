/*
 * Fills its parent with one default ProgressBar, a spinner, centred at its own wrap-content size;
 * nothing here ever feeds it a progress value.
 */
package com.zalbenia.htsg;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The engine's loading view when the custom hot-update screen is not used.
 */
public class GameLoadingView extends FrameLayout {

    public GameLoadingView(Context context) {
        super(context);
        addView(new ProgressBar(context), new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
