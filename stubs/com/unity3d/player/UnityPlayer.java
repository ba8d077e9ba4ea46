// Stand-in for the Unity engine's UnityPlayer, which is not available here: it logs each message
// that the plug-in sends to a Unity object.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String obj, String method, String msg) {
        Log.i("Unity", obj + "." + method + ": " + msg);
    }
}
