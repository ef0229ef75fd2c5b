/*
 * Compares dotted numeric versions one segment at a time, so 5.2.10 ranks above 5.2.9 and 5.2
 * equals 5.2.0.
 */
package cn.uc.paysdk.common.utils;

public class VersionUtils {

    /**
     * 逐段比较点分版本号，缺少的段按0计
     *
     * @return 小于0：v1较旧，0：相同，大于0：v1较新
     */
    public static int compare(String v1, String v2) {
        String[] parts1 = v1.split("\\.");
        String[] parts2 = v2.split("\\.");
        for (int i = 0; i < Math.max(parts1.length, parts2.length); i++) {
            // A segment that is not an integer throws NumberFormatException.
            int n1 = i < parts1.length ? Integer.parseInt(parts1[i]) : 0;
            int n2 = i < parts2.length ? Integer.parseInt(parts2[i]) : 0;
            if (n1 != n2) {
                return n1 < n2 ? -1 : 1;
            }
        }
        return 0;
    }
}
