/*
 * Extends Unity's player activity to set up the lifecycle listener and to report a Home-style exit
 * to the Unity scene as HomeButtonClicked.
 */
package com.jalbetia.lifecycleplugin;

import android.os.Bundle;
import android.util.Log;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class CustomUnityPlayerActivity extends UnityPlayerActivity {

    private static final String TAG = "CustomUnityPlayerActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate; only the first call in the process takes effect.
        AppLifecycleListener.register(this);
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        Log.d(TAG, "Home button pressed or similar - UnitySendMessage called");
        UnityPlayer.UnitySendMessage("ScreenInputManager", "HandlePauseReason", "HomeButtonClicked");
    }
}
