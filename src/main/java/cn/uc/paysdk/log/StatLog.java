/*
 * Each record becomes one warn line tagged StatLog: category, event, then the map's toString.
 */
package cn.uc.paysdk.log;

import cn.uc.paysdk.tools.SdkLog;

import java.util.Map;

/**
 * 统计记录，此处没有统计服务器，写入SDK日志
 */
public class StatLog {

    public static void report(String category, String event, Map<String, String> logParam) {
        SdkLog.warn("StatLog", category + " " + event + " " + logParam);
    }
}
