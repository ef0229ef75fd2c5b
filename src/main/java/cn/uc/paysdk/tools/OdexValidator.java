/*
 * Hashes a file with MD5 and checks the digest against the one kept for its core name in private
 * SharedPreferences. The first check for a core, or any check with reset, records the new digest
 * and passes. Later checks pass only on an equal digest, and any read error fails the check.
 */
package cn.uc.paysdk.tools;

import android.content.Context;
import android.content.SharedPreferences;

import cn.uc.paysdk.common.SdkGlobals;

import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * odex完整性校验：记录每个core的odex MD5，之后比对
 */
public class OdexValidator {

    private static final String PREFS_NAME = "UCPaySDK_odex";

    /**
     * @param reset 资源已重新释放，重新记录MD5
     * @return odex是否可用
     */
    public static boolean validate(String odexPath, String coreName, boolean reset) {
        String md5;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            InputStream is = new FileInputStream(odexPath);
            try {
                byte[] buffer = new byte[1024];
                int byteCount;
                while ((byteCount = is.read(buffer)) > 0) {
                    digest.update(buffer, 0, byteCount);
                }
            } finally {
                is.close();
            }
            // toString(16) drops leading zeros, so a stored digest can be shorter than 32 hex
            // characters; equal files still give equal strings.
            md5 = new BigInteger(1, digest.digest()).toString(16);
        } catch (Exception e) {
            SdkLog.error("OdexValidator", "读取odex失败: " + e.getMessage());
            return false;
        }

        // Throws NullPointerException if SdkGlobals.context was never set.
        SharedPreferences prefs = SdkGlobals.context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        String kept = prefs.getString(coreName, null);
        if (reset || kept == null) {
            prefs.edit().putString(coreName, md5).commit();
            return true;
        }
        return kept.equals(md5);
    }
}
