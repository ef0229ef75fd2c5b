package com.unity3d.player;

import android.util.Log;

/**
 * Stand-in for the Unity engine, which is not rebuilt: the messages the game would receive are written
 * to the log under the tag "Unity".
 */
public class UnityPlayer {

	public static void UnitySendMessage(String gameObject, String method, String message) {
		// Unity delivers this message to the named GameObject's method; this stub only logs it
		// under the tag Unity.
		Log.i("Unity", gameObject + "." + method + " " + message);
	}
}
