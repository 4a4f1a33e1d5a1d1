/* Stand-in for the ixbevan login-and-pay SDK's exit listener, which no registry serves. */
package com.ixbevan.pay.app;

import android.app.Activity;

public interface IXExitListener {
    void onExit(Activity activity, boolean showGameExitUI);
}
