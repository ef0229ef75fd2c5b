/*
 * Thin static wrappers over android.util.Log; the coded error form puts the code and a space
 * before the message.
 */
package cn.uc.paysdk.tools;

import android.util.Log;

public class SdkLog {

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String tag, int code, String msg) {
        Log.e(tag, code + " " + msg);
    }
}
