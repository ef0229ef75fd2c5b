/*
 * Debug-level android.util.Log output, always under the tag BXSDK.
 */
package com.baxa.sdk.core.tools;

import android.util.Log;

public class BXLogTools {
	private static final String TAG = "BXSDK";

	public static void DebugLog(String msg) {
		Log.d(TAG, msg);
	}
}
