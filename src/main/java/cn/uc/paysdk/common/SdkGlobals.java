/*
 * Process-wide mutable statics: the host Context, which stays null until assigned, and a shared
 * log-field map that starts empty.
 */
package cn.uc.paysdk.common;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SdkGlobals {

    /**
     * 宿主的Context
     */
    public static Context context = null;

    /**
     * 每条统计记录都带的公共字段
     */
    public static Map<String, String> logParam = new HashMap<String, String>();
}
