/*
 * Hands the Application to the pay dispatcher's start-up hook as the process starts, before any
 * activity is created.
 */
package com.zalbenia.htsg;

import android.app.Application;

import com.ixbevan.pay.dispatcher.IXPayDispatcher;

/**
 * The app's Application: starts the login-and-pay SDK when the process starts.
 */
public class GameApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        IXPayDispatcher.getInstance().applicationCreate(this);
    }
}
