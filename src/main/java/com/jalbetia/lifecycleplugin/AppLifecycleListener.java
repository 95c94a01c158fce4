/*
 * Forwards reasons the app pauses to the Unity scene. register hooks this listener into the
 * application's activity callbacks and a screen-off broadcast, and each reason is sent as a string
 * to HandlePauseReason on the ScreenInputManager object. The static fields make registration a
 * one-time setup per process, so later register calls from other activities change nothing.
 */
package com.jalbetia.lifecycleplugin;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

public class AppLifecycleListener implements Application.ActivityLifecycleCallbacks {

    private static final String TAG = "AppLifecycleListener";
    /**
     * Non-null once register has run; it is the guard that keeps the callbacks and the receiver
     * from being added twice.
     */
    private static AppLifecycleListener instance;

    private static BroadcastReceiver screenLockReceiver;

    public static void register(Activity activity) {
        if (instance == null) {
            instance = new AppLifecycleListener();
            // Registering on the Application makes these callbacks fire for every activity of the
            // app, not only the one passed in.
            activity.getApplication().registerActivityLifecycleCallbacks(instance);

            // Register the BroadcastReceiver for screen lock events once
            if (screenLockReceiver == null) {
                screenLockReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                            Log.d(TAG, "Screen locked");
                            // Handle screen locked state here
                            UnityPlayer.UnitySendMessage("ScreenInputManager", "HandlePauseReason", "ScreenLocked");
                        }
                    }
                };
                IntentFilter filter = new IntentFilter();
                filter.addAction(Intent.ACTION_SCREEN_OFF);
                // Registered on the application context, so the receiver is not tied to this
                // activity's lifetime.
                activity.getApplicationContext().registerReceiver(screenLockReceiver, filter);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Log.d(TAG, "App is paused");
    }

    /**
     * Sends SentToBackground whenever any activity stops, so it can follow a HomeButtonClicked or
     * ScreenLocked message for the same pause.
     */
    @Override
    public void onActivityStopped(Activity activity) {
        Log.d(TAG, "App is sent to the background");
        // Handle background state here
        UnityPlayer.UnitySendMessage("ScreenInputManager", "HandlePauseReason", "SentToBackground");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Log.d(TAG, "App is resumed");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Leave empty
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Leave empty
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // Leave empty
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Leave empty
    }
}
