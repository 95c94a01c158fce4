// Stands in for the Unity engine, which hosts this plug-in: logs each message the game would get.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    /**
     * Only logs under tag Unity, unlike Unity, which calls the named method on the named game
     * object.
     */
    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        Log.i("Unity", gameObject + "." + methodName + "(" + message + ")");
    }
}
